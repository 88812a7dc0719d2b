/*
 * Bundles a store shop, a boss shop read from "boss_shop" and auth image strings from "auth_img",
 * plus a helper that picks one shop name from the two shops.
 */
package com.calvetec.lib.network.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class StoreHomeBean {
    @SerializedName("auth_img")
    private final List<String> authImage;
    @SerializedName("boss_shop")
    private final ShopBean bossShop;
    private final ShopBean store;

    public StoreHomeBean(List<String> list, ShopBean store, ShopBean bossShop) {
        this.authImage = list;
        this.store = store;
        this.bossShop = bossShop;
    }

    public final List<String> getAuthImage() {
        return this.authImage;
    }

    public final ShopBean getBossShop() {
        return this.bossShop;
    }

    /**
     * Prefers the boss shop's name, then the store's. If the boss shop is absent or its name is
     * null, the store's name is returned even when it is null. "" comes back only when store
     * itself is null.
     */
    public final String getGetStoreName() {
        String shopName;
        ShopBean bossShop = this.bossShop;
        if (bossShop != null && (shopName = bossShop.getShopName()) != null) {
            return shopName;
        }
        ShopBean store = this.store;
        if (store != null) {
            return store.getShopName();
        }
        return "";
    }

    public final ShopBean getStore() {
        return this.store;
    }
}
