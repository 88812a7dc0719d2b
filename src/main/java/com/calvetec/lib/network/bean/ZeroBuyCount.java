/*
 * Holds the zero-buy count from the app settings reply.
 */
package com.calvetec.lib.network.bean;

/**
 * Body of the app settings call: HomeViewModel reads num as the zero-buy count.
 */
public class ZeroBuyCount {
    /**
     * Boxed, so a missing "num" key gives null rather than 0.
     */
    private Integer num;

    public Integer getNum() {
        return num;
    }
}
