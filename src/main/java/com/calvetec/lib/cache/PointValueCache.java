/*
 * Stores the user's reward point value under a fixed key and rebuilds it from JSON as a
 * PointValue.
 */
package com.calvetec.lib.cache;

import com.calvetec.lib.network.bean.PointValue;
import json.JsonUtil;
import cache.BeanCache;

/**
 * The user's reward point value as last fetched.
 */
public final class PointValueCache extends BeanCache<PointValue> {
    @Override
    public String getKey() {
        return "app_cache_com.calvetec.lib.cache.PointValueCache";
    }

    @Override
    public PointValue json2any(String valueJson) {
        // Gson fills PointValue's fields from the stored text.
        return JsonUtil.getInstance().fromJson(valueJson, PointValue.class);
    }
}
