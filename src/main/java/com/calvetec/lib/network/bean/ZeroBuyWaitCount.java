/*
 * Holds three counters, for upload, check and over, fixed at construction.
 */
package com.calvetec.lib.network.bean;

public final class ZeroBuyWaitCount {
    private final int check_count;
    private final int over_count;
    private final int upload_count;

    /**
     * Argument order upload, check, over differs from the field order; all three are ints, so a
     * swap still compiles.
     */
    public ZeroBuyWaitCount(int upload_count, int check_count, int over_count) {
        this.upload_count = upload_count;
        this.check_count = check_count;
        this.over_count = over_count;
    }

    public final int getCheck_count() {
        return this.check_count;
    }

    public final int getOver_count() {
        return this.over_count;
    }

    public final int getUpload_count() {
        return this.upload_count;
    }

}
