/*
 * Works out what a cart costs after its discount and at most one coupon. The constructor stores
 * the inputs and then runs check, which recomputes payPrice, splits coupons into two lists by
 * state and applies the first qualifying coupon. The K getters only format the stored strings. The
 * setters change fields without rerunning check, so swapping payCoupon does not update payPrice.
 */
package com.calvetec.lib.network.bean;

import com.calvetec.lib.cache.CouponBean;

import java.util.ArrayList;
import java.util.List;

import app.util.DecimalMath;
import app.util.NumberFormatter;

public final class CartPrice {

    private final String totalPrice;

    private List<CouponBean> applyCoupons;

    private final List<CouponBean> coupons;

    private List<CouponBean> noApplyCoupons;

    private String payPrice;

    private CouponBean payCoupon;

    private final String offPrice;

    public CartPrice(String totalPrice, List<CouponBean> coupons, String payPrice, String offPrice) {
        this.totalPrice = totalPrice;
        this.coupons = coupons;
        this.payPrice = payPrice;
        this.offPrice = offPrice;

        check();
    }

    public final void check() {
        // payPrice always restarts from totalPrice minus offPrice, replacing whatever it held
        // before: "100" and "10" give 90.
        String total = DecimalMath.INSTANCE.subtract2(totalPrice, offPrice).toString();
        payPrice = total;

        if (coupons == null || coupons.isEmpty()) return;
        for (CouponBean coupon : coupons) {
            // State 0 goes to noApplyCoupons and state 1 to applyCoupons, and any other state
            // lands in neither list. The lists are created on first use and only appended to, so a
            // second call to check adds each coupon again.
            switch (coupon.getState()) {
                case 0:
                    if (noApplyCoupons == null) {
                        noApplyCoupons = new ArrayList<>();
                    }

                    List<CouponBean> c = noApplyCoupons;
                    if (c != null) {
                        c.add(coupon);
                    }
                    break;
                case 1:
                    if (applyCoupons == null) {
                        applyCoupons = new ArrayList<>();
                    }

                    List<CouponBean> s = applyCoupons;
                    if (s != null) {
                        s.add(coupon);
                    }
                    break;
            }
        }
        List<CouponBean> coupons = applyCoupons;
        if (coupons == null) return;

        // the first usable coupon whose threshold is reached is applied
        for (CouponBean coupon : coupons) {
            Long needMoney = coupon.getNeedMoney();
            // A null needMoney counts as 0. Example: with payPrice 90 and coupons needing 120 and
            // then 50, with cutMoney 5, the first coupon is skipped, the second is applied, and
            // payPrice becomes 85.
            if (NumberFormatter.instance.toDouble(payPrice) >= (needMoney != null ? needMoney.longValue() : 0L)) {
                payCoupon = coupon;
                payPrice = DecimalMath.INSTANCE.subtract2(payPrice, getCutMoney()).toString();
                return;
            }
        }
    }

    public final List<CouponBean> getApplyCoupons() {
        return applyCoupons;
    }

    public final List<CouponBean> getCoupons() {
        return coupons;
    }

    public final String getCutMoney() {
        // Returns "0" when no coupon was applied; otherwise returns the coupon's cutMoney as text,
        // which check subtracts from payPrice.
        return payCoupon == null ? "0" : String.valueOf(payCoupon != null ? payCoupon.getCutMoney() : null);
    }

    public final String getCutMoneyK() {
        return NumberFormatter.instance.formatString(getCutMoney());
    }

    public final List<CouponBean> getNoApplyCoupons() {
        return noApplyCoupons;
    }

    public final String getOffPrice() {
        return offPrice;
    }

    public final String getOffPriceK() {
        return NumberFormatter.instance.formatString(offPrice);
    }

    public final CouponBean getPayCoupon() {
        return payCoupon;
    }

    public final String getPayPrice() {
        return payPrice;
    }

    public final String getPayPriceK() {
        return NumberFormatter.instance.formatString(payPrice);
    }

    public final String getTotalPrice() {
        return totalPrice;
    }

    public final String getTotalPriceK() {
        return NumberFormatter.instance.formatString(totalPrice);
    }

    /**
     * True only when both state lists are null or empty, which also holds when every coupon had a
     * state other than 0 or 1.
     */
    public final boolean isNotCoupon() {
        List<CouponBean> c = noApplyCoupons;
        boolean payCouponNon = (c == null || c.isEmpty());
        List<CouponBean> d = applyCoupons;
        boolean applyCouponNon = (d == null || d.isEmpty());
        return payCouponNon && applyCouponNon;
    }

    public final void setApplyCoupons(List<CouponBean> list) {
        applyCoupons = list;
    }

    public final void setNoApplyCoupons(List<CouponBean> list) {
        noApplyCoupons = list;
    }

    public final void setPayCoupon(CouponBean couponBean) {
        payCoupon = couponBean;
    }

    public final void setPayPrice(String str) {
        payPrice = str;
    }
}
