/*
 * Holds a shop's top and dialog adverts, which Gson maps from the snake_case keys "top_banner" and
 * "dialog_banner".
 */
package com.calvetec.lib.network.bean;

import com.google.gson.annotations.SerializedName;

/**
 * A shop's adverts: the banner on top of the shop home and the one shown in a dialog; either may be
 * missing.
 */
public final class ShopAdvertisementBean {
    /**
     * Each advert stays null when its key is missing, so callers check both before showing.
     */
    @SerializedName("top_banner")
    private AdvertisementBean topBanner;
    @SerializedName("dialog_banner")
    private AdvertisementBean dialogBanner;

    public final AdvertisementBean getTopBanner() {
        return topBanner;
    }

    public final AdvertisementBean getDialogBanner() {
        return dialogBanner;
    }
}
