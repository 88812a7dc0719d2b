/*
 * Singleton cache that stores a StoreInfoBean as JSON under a fixed key and rebuilds it with the
 * shared Gson from JsonUtil; UserCacheManager.clear resets it through INSTANCE.
 */
package com.calvetec.lib.cache;

import com.calvetec.lib.network.bean.StoreInfoBean;

import json.JsonUtil;

import storage.JsonCache;

import kotlin.jvm.internal.Intrinsics;

public final class StoreInfoBeanCache extends JsonCache<StoreInfoBean> {
    public static final StoreInfoBeanCache INSTANCE = new StoreInfoBeanCache();
    private final String key = "app_cache_com.calvetec.lib.cache.StoreInfoBeanCache";

    @Override
    public StoreInfoBean json2any(String valueJson) {
        // A null string fails here with a NullPointerException before Gson is reached.
        Intrinsics.checkNotNullParameter(valueJson, "valueJson");
        return JsonUtil.INSTANCE.getGson().fromJson(valueJson, StoreInfoBean.class);
    }

    @Override
    public String getKey() {
        return key;
    }

    private StoreInfoBeanCache() {
    }
}
