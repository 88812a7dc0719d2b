/*
 * Holds three integers fixed at construction and read back through getters, with no validation or
 * derived values.
 */
package com.calvetec.lib.network.bean;

public final class ApplyRewardResult {

    private final int may_change_num;

    private final int need_change_num;

    private final int left_fans;

    public ApplyRewardResult(int may_change_num, int need_change_num, int left_fans) {
        this.may_change_num = may_change_num;
        this.need_change_num = need_change_num;
        this.left_fans = left_fans;
    }

    public final int getLeft_fans() {
        return left_fans;
    }

    public final int getMay_change_num() {
        return may_change_num;
    }

    public final int getNeed_change_num() {
        return need_change_num;
    }
}
