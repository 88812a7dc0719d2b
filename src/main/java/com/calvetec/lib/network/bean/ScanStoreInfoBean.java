/*
 * The scanned shop's details, filled by Gson. The boss shop is read from "boss_shop" as a full
 * ShopBean, and the is_boss flag is turned into a boolean.
 */
package com.calvetec.lib.network.bean;

import com.google.gson.annotations.SerializedName;

/**
 * The shop behind a scanned QR code. A branch shop also carries its boss shop; is_boss counts only
 * when it is 1.
 */
public final class ScanStoreInfoBean {
    private String id;
    private String shopName;
    private String city;
    private String countryName;
    private String phoneNumber;
    /**
     * The JSON key is "boss_shop"; the field stays null when the key is missing.
     */
    @SerializedName("boss_shop")
    private ShopBean bossShop;
    private int is_boss;

    public final String getId() {
        return id;
    }

    public final String getShopName() {
        return shopName;
    }

    public final String getCity() {
        return city;
    }

    public final String getCountryName() {
        return countryName;
    }

    public final String getPhoneNumber() {
        return phoneNumber;
    }

    public final ShopBean getBossShop() {
        return bossShop;
    }

    public final boolean isBoss() {
        // Exactly 1 means boss; the default 0 and any other number read as not boss.
        return is_boss == 1;
    }
}
