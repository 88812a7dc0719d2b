/*
 * Carries a user or shop profile: identifiers, shop name, location, contact details, photo fields,
 * a PlatformStaff record and several counts. country is read from the JSON key "countryName" and
 * imId from "imid". Only platformStaff can be replaced after construction, through
 * setPlatformStaff.
 */
package com.calvetec.lib.network.bean;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class OpUserDetail {
    private final String id;
    @SerializedName("imid")
    private final String imId;
    private final String shopName;
    @SerializedName("countryName")
    private final String country;
    private final String city;
    private final String phoneNumber;
    private final String email;
    private final String password;
    private final String shopFrontPhoto;
    private final String storePhotos;
    /**
     * The only non-final field; getPlatformStaff returns whatever was last set, which may be null.
     */
    private PlatformStaff platformStaff;
    /**
     * This and the other count fields are strings, so a numeric use needs parsing and must handle
     * null or non-numeric text.
     */
    private final String resumeCount;
    private final String onlineGoodsCount;
    private final String offlineGoodsCount;
    private final String orderCount;
    private final String fansCount;

    /**
     * Only id is null-checked, and a null id throws a NullPointerException; every other argument,
     * including platformStaff, may be null.
     */
    public OpUserDetail(String id, String imId, String shopName, String country, String city, String phoneNumber, String email, String password, String shopFrontPhoto, String storePhotos, PlatformStaff platformStaff, String resumeCount, String onlineGoodsCount, String offlineGoodsCount, String orderCount, String fansCount) {
        Intrinsics.checkNotNullParameter(id, "id");

        this.id = id;
        this.imId = imId;
        this.shopName = shopName;
        this.country = country;
        this.city = city;
        this.phoneNumber = phoneNumber;
        this.email = email;
        this.password = password;
        this.shopFrontPhoto = shopFrontPhoto;
        this.storePhotos = storePhotos;
        this.platformStaff = platformStaff;
        this.resumeCount = resumeCount;
        this.onlineGoodsCount = onlineGoodsCount;
        this.offlineGoodsCount = offlineGoodsCount;
        this.orderCount = orderCount;
        this.fansCount = fansCount;
    }

    public final String getCity() {
        return city;
    }

    public final String getCountry() {
        return country;
    }

    public final String getEmail() {
        return email;
    }

    public final String getFansCount() {
        return fansCount;
    }

    public final String getId() {
        return id;
    }

    public final String getImId() {
        return imId;
    }

    public final String getOfflineGoodsCount() {
        return offlineGoodsCount;
    }

    public final String getOnlineGoodsCount() {
        return onlineGoodsCount;
    }

    public final String getOrderCount() {
        return orderCount;
    }

    public final String getPassword() {
        return password;
    }

    public final String getPhoneNumber() {
        return phoneNumber;
    }

    public final PlatformStaff getPlatformStaff() {
        return platformStaff;
    }

    public final String getResumeCount() {
        return resumeCount;
    }

    public final String getShopFrontPhoto() {
        return shopFrontPhoto;
    }

    public final String getShopName() {
        return shopName;
    }

    public final String getStorePhotos() {
        return storePhotos;
    }

    public final void setPlatformStaff(PlatformStaff platformStaff) {
        this.platformStaff = platformStaff;
    }
}
