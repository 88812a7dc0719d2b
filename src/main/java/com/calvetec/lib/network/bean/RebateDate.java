/*
 * Read-only holder for the rebate period text and its remaining seconds, filled by Gson.
 */
package com.calvetec.lib.network.bean;

/**
 * The current rebate period: its date text and the seconds left until it ends.
 */
public final class RebateDate {
    private String date;
    private long time;

    public final String getDate() {
        return date;
    }

    public final long getTime() {
        return time;
    }
}
