/*
 * Immutable holder for three price strings and a coupon, set once in the constructor. It does no
 * arithmetic, so the strings stay exactly as the caller formatted them.
 */
package com.calvetec.lib.network.bean;

import com.calvetec.lib.cache.CouponBean;

public final class CartDataPay {

    //总价
    private final String totalPrice;

    //支付金额
    private final String payPrice;

    //已优惠的钱
    private final String offPrice;

    //使用的优惠劵
    private final CouponBean coupon;

    public CartDataPay(String totalPrice, String payPrice, String offPrice, CouponBean coupon) {
        this.totalPrice = totalPrice;
        this.payPrice = payPrice;
        this.offPrice = offPrice;
        this.coupon = coupon;
    }

    public final CouponBean getCoupon() {
        return coupon;
    }

    public final String getOffPrice() {
        return offPrice;
    }

    public final String getPayPrice() {
        return payPrice;
    }

    public final String getTotalPrice() {
        return totalPrice;
    }
}
