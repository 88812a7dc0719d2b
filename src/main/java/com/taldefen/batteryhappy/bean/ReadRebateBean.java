/*
 * Wraps a single int named bool, which defaults to 0.
 */
package com.taldefen.batteryhappy.bean;

public class ReadRebateBean {
    private int bool;

    public int getBool() {
        return bool;
    }

    public void setBool(int bool) {
        this.bool = bool;
    }

}
