/*
 * Holds two picture strings fixed at construction and only read back; nothing here rejects null
 * for either.
 */
package com.calvetec.lib.network.bean;

public final class CheckPicture {

    private final String send_pic;

    private final String pay_pic;

    public CheckPicture(String send_pic, String pay_pic) {
        this.send_pic = send_pic;
        this.pay_pic = pay_pic;
    }

    public final String getPay_pic() {
        return pay_pic;
    }

    public final String getSend_pic() {
        return send_pic;
    }
}
