/*
 * Wraps one read-only integer, returnCount, which is set once in the constructor and exposed
 * through its getter.
 */
package com.calvetec.lib.network.bean;

public final class ShopMessageBean {
    private final int returnCount;

    public ShopMessageBean(int returnCount) {
        this.returnCount = returnCount;
    }

    public final int getReturnCount() {
        return this.returnCount;
    }
}
