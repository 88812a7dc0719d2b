/*
 * Stores the home page banners under one fixed key and rebuilds them from JSON with JsonUtil.
 * BeanCache decides when this runs.
 */
package com.calvetec.lib.cache;

import com.calvetec.lib.network.bean.HomeBanner;
import json.JsonUtil;
import cache.BeanCache;

/**
 * The home page banners as last fetched.
 */
public final class HomeBannerCache extends BeanCache<HomeBanner> {
    @Override
    public String getKey() {
        // Values already stored under this key are lost to reads if the string changes.
        return "app_cache_com.calvetec.lib.cache.HomeBannerCache";
    }

    @Override
    public HomeBanner json2any(String valueJson) {
        return JsonUtil.getInstance().fromJson(valueJson, HomeBanner.class);
    }
}
