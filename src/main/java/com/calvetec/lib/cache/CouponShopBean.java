/*
 * Immutable shop record for a coupon list, filled by Gson from JSON in which "shopName" and
 * "coupon_status" feed the name and status code. The status code drives both the label from
 * getSummary and the isAuth flag, while getItemType lets a multi-item adapter mix these rows with
 * others such as ScanShopItem.
 */
package com.calvetec.lib.cache;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import com.google.gson.annotations.SerializedName;

public final class CouponShopBean implements MultiItemEntity {
    private final long id;
    @SerializedName("shopName")
    private final String name;
    private final String shopFrontPhoto;
    private final String storePhotos;
    @SerializedName("coupon_status")
    private final int code;
    /**
     * No code here assigns this field, so a constructed instance reports item type 0.
     */
    private int itemType;

    public CouponShopBean(long id, String name, String shopFrontPhoto, String storePhotos, int code) {
        this.id = id;
        this.name = name;
        this.shopFrontPhoto = shopFrontPhoto;
        this.storePhotos = storePhotos;
        this.code = code;
    }

    public final int getCode() {
        return code;
    }

    public final long getId() {
        return id;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public final String getName() {
        return name;
    }

    public final String getShopFrontPhoto() {
        return shopFrontPhoto;
    }

    public final String getStorePhotos() {
        return storePhotos;
    }

    public final String getSummary() {
        // Codes 1 and 2 each have their own label, and any other code, for example 0 or 3, yields
        // "Other".
        return switch (code) {
            case 1 -> "Excellent Promotion Shop";
            case 2 -> "Excellent";
            default -> "Other";
        };
    }

    public final boolean isAuth() {
        return code == 2;
    }
}
