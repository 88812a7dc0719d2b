/*
 * Holds a country value and its banner list, read from the JSON key "modelImg". The list is the
 * only field that setBanner can replace after construction.
 */
package com.calvetec.lib.network.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class HomeBanner {
    private final String country;
    @SerializedName("modelImg")
    private List<ShopBannerBean> banner;

    public HomeBanner(String country, List<ShopBannerBean> banner) {
        this.country = country;
        this.banner = banner;
    }

    public final List<ShopBannerBean> getBanner() {
        return banner;
    }

    public final String getCountry() {
        return country;
    }

    public final void setBanner(List<ShopBannerBean> banner) {
        this.banner = banner;
    }
}
