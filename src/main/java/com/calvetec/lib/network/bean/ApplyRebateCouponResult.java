/*
 * Carries a status code and message fixed at construction, plus coupon detail strings that Gson
 * fills by field name or that setters change later. isSuccess reduces the code to a yes/no answer.
 */
package com.calvetec.lib.network.bean;

import com.google.gson.annotations.SerializedName;

public final class ApplyRebateCouponResult {

    /**
     * The JSON key res feeds code and msg feeds content, so renaming these fields leaves the wire
     * format unchanged, while editing the annotation values does not.
     */
    @SerializedName("res")
    private final int code;

    @SerializedName("msg")
    private final String content;

    private String get_time;

    private String issue;

    private String msg_cn;

    private String qr_img;

    private String rand_num;

    /**
     * rebate_id and valid_date have getters but no setters, so they hold only what Gson wrote into
     * them, or null.
     */
    private String rebate_id;

    private String shop_id;

    private String valid_date;

    private String voucher;

    public ApplyRebateCouponResult(int code, String content) {
        this.code = code;
        this.content = content;
    }

    public final int getCode() {
        return code;
    }

    public final String getContent() {
        return content;
    }

    public final String getGet_time() {
        return get_time;
    }

    public final String getIssue() {
        return issue;
    }

    public final String getMsg_cn() {
        return msg_cn;
    }

    public final String getQr_img() {
        return qr_img;
    }

    public final String getRand_num() {
        return rand_num;
    }

    public final String getRebate_id() {
        return rebate_id;
    }

    public final String getShop_id() {
        return shop_id;
    }

    public final String getValid_date() {
        return valid_date;
    }

    public final String getVoucher() {
        return voucher;
    }

    /**
     * Success means exactly code 1; 0, negative or any other value counts as failure.
     */
    public final boolean isSuccess() {
        return code == 1;
    }

    public final void setGet_time(String str) {
        get_time = str;
    }

    public final void setIssue(String str) {
        issue = str;
    }

    public final void setMsg_cn(String str) {
        msg_cn = str;
    }

    public final void setQr_img(String str) {
        qr_img = str;
    }

    public final void setRand_num(String str) {
        rand_num = str;
    }

    public final void setShop_id(String str) {
        shop_id = str;
    }

    public final void setVoucher(String str) {
        voucher = str;
    }
}
