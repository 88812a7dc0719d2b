/*
 * Read-only pair of shop photo addresses, filled by Gson.
 */
package com.calvetec.lib.network.bean;

/**
 * The shop's two photos: the front and the inside of the store.
 */
public final class ShopImageBean {
    private String shopFrontPhoto;
    private String storePhotos;

    public final String getShopFrontPhoto() {
        return shopFrontPhoto;
    }

    public final String getStorePhotos() {
        return storePhotos;
    }
}
