/*
 * Pairs the top banner advertisement, read from the JSON key "top_banner", with the list of
 * coupons in a single response object.
 */
package com.calvetec.lib.cache;

import com.calvetec.lib.network.bean.AdvertisementBean;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class CouponData {

    @SerializedName("top_banner")
    private final AdvertisementBean advertisement;

    private final List<CouponBean> list;

    public CouponData(AdvertisementBean advertisement, List<CouponBean> list) {
        this.advertisement = advertisement;
        this.list = list;
    }

    public final AdvertisementBean getAdvertisement() {
        return advertisement;
    }

    public final List<CouponBean> getList() {
        return list;
    }
}
