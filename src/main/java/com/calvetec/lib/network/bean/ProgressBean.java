/*
 * Immutable, serializable pair of a current and a max int; neither value is checked against the
 * other.
 */
package com.calvetec.lib.network.bean;

import java.io.Serializable;

public final class ProgressBean implements Serializable {
    private final int current;

    private final int max;

    public ProgressBean(int current, int max) {
        this.current = current;
        this.max = max;
    }

    public final int getCurrent() {
        return current;
    }

    public final int getMax() {
        return max;
    }
}
