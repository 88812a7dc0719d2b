/*
 * Carries the result of a coupon settlement query: a list of CouponOrderItem rows, the currency,
 * begin and end values, a pay-allowed flag, and a picture read from "done_pic". Every field is
 * final and there are no setters. The list is stored by reference rather than copied, so changes
 * made to it elsewhere still show through.
 */
package com.calvetec.lib.network.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class CouponOrderDone {
    private final String company_pay_agent;
    private final String currency;
    private final String begin;
    private final String end;
    private final int is_allow_pay;
    private final List<CouponOrderItem> list;
    @SerializedName("done_pic")
    private final String picture;

    public CouponOrderDone(String company_pay_agent, String currency, String begin, String end, int is_allow_pay, List<CouponOrderItem> list, String picture) {
        this.company_pay_agent = company_pay_agent;
        this.currency = currency;
        this.begin = begin;
        this.end = end;
        this.is_allow_pay = is_allow_pay;
        this.list = list;
        this.picture = picture;
    }

    public String getBegin() {
        return begin;
    }

    public String getCompany_pay_agent() {
        return company_pay_agent;
    }

    public String getCurrency() {
        return currency;
    }

    public String getEnd() {
        return end;
    }

    public List<CouponOrderItem> getList() {
        return list;
    }

    public String getPicture() {
        return picture;
    }

    /**
     * Returns the raw int, not a boolean, so callers must compare the value themselves.
     */
    public int is_allow_pay() {
        return is_allow_pay;
    }
}
