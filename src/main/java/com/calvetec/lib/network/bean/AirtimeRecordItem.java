/*
 * Immutable record of seven values fixed at construction, plus a mutable viewType that starts at 0
 * and changes only through setViewType. The mask-taking constructor supplies defaults for any
 * argument whose bit is set.
 */
package com.calvetec.lib.network.bean;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class AirtimeRecordItem {

    private final long create_time_str;

    private final int my_type;

    private final String my_type_cn;

    private final String content;

    private final int telephoneFee;

    private final String currency;

    private final int is_read;

    public AirtimeRecordItem() {
        // Mask 127 sets all seven low bits (1+2+4+8+16+32+64), so every field takes its default: 0
        // for the numbers and null for the strings.
        this(0, 0, null, null, 0, null, 0, 127, null);
    }

    public AirtimeRecordItem(long create_time_str, int my_type, String my_type_cn, String content, int telephoneFee, String currency, int is_read) {
        this.create_time_str = create_time_str;
        this.my_type = my_type;
        this.my_type_cn = my_type_cn;
        this.content = content;
        this.telephoneFee = telephoneFee;
        this.currency = currency;
        this.is_read = is_read;
    }

    /* synthetic */ public AirtimeRecordItem(long create_time_str, int my_type, String my_type_cn, String content, int telephoneFee, String currency, int is_read, int mask, DefaultConstructorMarker constructorMarker) {
        // Each bit picks one argument in declaration order: 1 is create_time_str, 2 is my_type, 4
        // is my_type_cn, and so on up to 64 for is_read. A set bit replaces the passed value with
        // 0, 0L or null, and the marker argument is ignored. For example, mask 40 (8+32) nulls
        // content and currency and keeps the rest.
        this((mask & 1) != 0 ? 0L : create_time_str, (mask & 2) != 0 ? 0 : my_type, (mask & 4) != 0 ? null : my_type_cn, (mask & 8) != 0 ? null : content, (mask & 16) != 0 ? 0 : telephoneFee, (mask & 32) != 0 ? null : currency, (mask & 64) != 0 ? 0 : is_read);
    }

    public final String getContent() {
        return content;
    }

    public final long getCreate_time_str() {
        return create_time_str;
    }

    public final String getCurrency() {
        return currency;
    }

    public final int getMy_type() {
        return my_type;
    }

    public final String getMy_type_cn() {
        return my_type_cn;
    }

    public final int getTelephoneFee() {
        return telephoneFee;
    }

    private int viewType;

    public final int getViewType() {
        return viewType;
    }

    public final void setViewType(int i) {
        viewType = i;
    }

    /**
     * The only accessor for is_read, and it has no get prefix.
     */
    public final int is_read() {
        return is_read;
    }
}
