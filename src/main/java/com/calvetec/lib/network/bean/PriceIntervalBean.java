/*
 * Mutable price range of start, end and off values, all kept as strings with getters and setters.
 * Any of the three may be null.
 */
package com.calvetec.lib.network.bean;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class PriceIntervalBean {
    private String end;
    private String off;
    private String start;

    public PriceIntervalBean() {
        // Mask 7 sets bits 1, 2 and 4, so all three fields start as null.
        this(null, null, null, 7, null);
    }

    public PriceIntervalBean(String start, String end, String off) {
        this.start = start;
        this.end = end;
        this.off = off;
    }

    public PriceIntervalBean(String start, String end, String off, int mask, DefaultConstructorMarker marker) {
        // Bit 1 clears start, bit 2 clears end and bit 4 clears off; for example, mask 5 keeps
        // only end.
        this((mask & 1) != 0 ? null : start, (mask & 2) != 0 ? null : end, (mask & 4) != 0 ? null : off);
    }

    public final String getEnd() {
        return this.end;
    }

    public final String getOff() {
        return this.off;
    }

    public final String getStart() {
        return this.start;
    }

    public final void setEnd(String end) {
        this.end = end;
    }

    public final void setOff(String off) {
        this.off = off;
    }

    public final void setStart(String start) {
        this.start = start;
    }
}
