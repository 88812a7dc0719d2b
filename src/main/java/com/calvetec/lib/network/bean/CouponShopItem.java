/*
 * Holds one shop in a coupon list: its id, name and front photo, the count of orders waiting for
 * pre-settlement, and a notice setting status, all set once through the constructor.
 */
package com.calvetec.lib.network.bean;

public final class CouponShopItem {
    public CouponShopItem(String id, String shopName, String shopFrontPhoto, int wait_do_num, int over_status) {
        this.id = id;
        this.shopName = shopName;
        this.shopFrontPhoto = shopFrontPhoto;
        this.wait_do_num = wait_do_num;
        this.over_status = over_status;
    }

    /**
     * 店铺id
     */
    private final String id;
    /**
     * 店铺名
     */
    private final String shopName;
    /**
     * 门头照
     */
    private final String shopFrontPhoto;
    /**
     * 可预结算数量
     */
    private final int wait_do_num;
    /**
     * 公告设置状态
     */
    private final int over_status;


    public String getId() {
        return id;
    }

    /**
     * over_status comes back as a raw int; this class gives no meaning to any value.
     */
    public int getOver_status() {
        return over_status;
    }

    public String getShopFrontPhoto() {
        return shopFrontPhoto;
    }

    public String getShopName() {
        return shopName;
    }

    public int getWait_do_num() {
        return wait_do_num;
    }
}
