/*
 * A shop as parsed by Gson, with some snake_case keys mapped to camelCase fields. The int flags
 * are exposed as booleans, and followed is the only method that changes the object after parsing.
 */
package com.calvetec.lib.network.bean;

import com.google.gson.annotations.SerializedName;

/**
 * A shop as the server sends it (store_info shop / boss_shop, store home, fans list, scanned shop).
 * Flags arrive as ints: is_follow and is_boss count only when they are 1.
 */
public final class ShopBean {
    private long id;
    private String shopName;
    /**
     * Kept boxed, so a missing shop_role stays null instead of becoming 0.
     */
    private Integer shop_role;
    private String imid;
    private String countryId;
    private int level;
    private String sign_en;
    private String shopFrontPhoto;
    private String storePhotos;
    /**
     * The JSON key is "qr_img"; the next annotations map "fans_count", "total_activation",
     * "salesman_imid" and "salesman_name" the same way.
     */
    @SerializedName("qr_img")
    private String qrCodeUrl;
    @SerializedName("fans_count")
    private int fansCount;
    @SerializedName("total_activation")
    private String totalActivation;
    @SerializedName("salesman_imid")
    private String salesmanImId;
    @SerializedName("salesman_name")
    private String salesmanName;
    /**
     * Both flags are ints in JSON, and the getters below compare them with 1.
     */
    private int is_boss;
    private int is_follow;

    public final long getId() {
        return id;
    }

    /**
     * The same id, boxed.
     */
    public final Long getGetId() {
        // Autoboxes the primitive id, so the result is never null; a missing id gives 0L.
        return id;
    }

    public final String getShopName() {
        return shopName;
    }

    public final Integer getShop_role() {
        return shop_role;
    }

    public final String getImid() {
        return imid;
    }

    public final String getCountryId() {
        return countryId;
    }

    public final int getLevel() {
        return level;
    }

    public final String getSign_en() {
        return sign_en;
    }

    public final String getShopFrontPhoto() {
        return shopFrontPhoto;
    }

    public final String getStorePhotos() {
        return storePhotos;
    }

    public final String getQrCodeUrl() {
        return qrCodeUrl;
    }

    /**
     * The shop's QR image, the same address as getQrCodeUrl.
     */
    public final String getGetShopQRCodeUrl() {
        return qrCodeUrl;
    }

    /**
     * fansCount is an int, so a missing "fans_count" reads as 0.
     */
    public final int getGetFansCount() {
        return fansCount;
    }

    public final String getTotalActivation() {
        return totalActivation;
    }

    public final String getSalesmanImId() {
        return salesmanImId;
    }

    public final String getSalesmanName() {
        return salesmanName;
    }

    public final boolean getGetIsBoss() {
        // Only 1 means boss; 0 and any other number read as false.
        return is_boss == 1;
    }

    public final boolean isFollowed() {
        return is_follow == 1;
    }

    /**
     * Records a follow or unfollow made in the app, so the bean shows it without a reload.
     */
    public final void followed(boolean followed) {
        // Only this object's is_follow is changed, so isFollowed returns the new state at once.
        is_follow = followed ? 1 : 0;
    }
}
