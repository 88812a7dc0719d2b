/*
 * An immutable coupon record that Gson fills from JSON. SerializedName maps the snake_case keys,
 * and the other fields use their own names. Derived getters turn the raw fields into flags:
 * getAvailable checks state, and isFormOrder checks isGift. The Companion builds a stub holding
 * only a QR token and tests whether a message text mentions a coupon.
 */
package com.calvetec.lib.cache;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import app.util.NumberFormatter;

import kotlin.text.StringsKt;

public final class CouponBean implements Serializable {

    @SerializedName("need_money")
    private final Long needMoney;

    @SerializedName("cut_money")
    private final Long cutMoney;

    /**
     * Formats needMoney through NumberFormatter; how a null amount is shown depends on that
     * formatter.
     */
    public final String getNeedMoneyK(){
        return NumberFormatter.instance.formatNumber(needMoney);
    }


    public final boolean getAvailable(){
        // Only state 1 counts as available. The stub from create has state 0, so it is never
        // available.
        return state == 1;
    }

    @SerializedName("shop_id")
    private final String shopId;

    /**
     * 优惠券状态 1可用
     * */
    private final int state;

    @SerializedName("coupon_box_id")
    private final long id;

    private final String currency;

    @SerializedName("qr_img")
    private final String qrImg;

    private final String endTime;

    @SerializedName("banner")
    private final String thumbnailImg;

    private final String shopName;

    private final String phoneNumber;

    private final String imid;

    @SerializedName("qr_token")
    private final String qrToken;

    @SerializedName("is_gift")
    private final Integer isGift;

    public CouponBean(long id, Long needMoney, Long cutMoney, String currency, String endTime, int state, String qrImg,
                      String qrToken, String shopId, String thumbnailImg, Integer isGift, String shopName, String phoneNumber,
                      String imid) {
        this.needMoney = needMoney;
        this.cutMoney = cutMoney;
        this.shopId = shopId;
        this.state = state;
        this.id = id;
        this.currency = currency;
        this.qrImg = qrImg;
        this.endTime = endTime;
        this.thumbnailImg = thumbnailImg;
        this.shopName = shopName;
        this.phoneNumber = phoneNumber;
        this.imid = imid;
        this.qrToken = qrToken;
        this.isGift = isGift;
    }

    public final String getCurrency() {
        return currency;
    }

    public final String getEndTime() {
        return endTime;
    }

    public final String getPhoneNumber() {
        return phoneNumber;
    }

    public final String getImid() {
        return imid;
    }

    public final String getQrImg() {
        return qrImg;
    }

    public final String getQrToken() {
        return qrToken;
    }

    public final Integer isGift() {
        return isGift;
    }

    public final Long getCutMoney() {
        return cutMoney;
    }

    public final Long getNeedMoney() {
        return needMoney;
    }

    public final long getId() {
        return id;
    }

    public final int getState() {
        return state;
    }

    public final String getShopId() {
        return shopId;
    }

    public final String getShopName() {
        return shopName;
    }

    public final String getThumbnailImg() {
        return thumbnailImg;
    }

    public final boolean isFormOrder(){
        // The null check comes before unboxing, so a coupon whose JSON lacks is_gift gives false
        // instead of throwing.
        return isGift != null && isGift == 1;
    }

    public static final Companion Companion = new Companion();
    public static final class Companion {

        private Companion() {
        }

        /**
         * Builds a placeholder that carries only qrToken. All ids and amounts are 0, and isGift is
         * 0, so isFormOrder returns false.
         */
        public final CouponBean create(String qrToken){
            return new CouponBean(0,0L,0L,
                    null,null,0,null,qrToken,null,
                    null,0,null,null,null);
        }

        /**
         * 判断某内容是否是优惠券
         * */
        public final boolean isCoupon(String msg){
            // The match is case-sensitive: "my coupon" gives true, while "Coupon" and null give
            // false.
            return msg != null && StringsKt.contains(msg, "coupon", false);
        }
    }
}
