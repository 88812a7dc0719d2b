/*
 * Stores the country phone areas under a fixed key and rebuilds them from JSON into a typed List
 * of PhoneAreaBean.
 */
package com.calvetec.lib.cache;

import com.calvetec.lib.network.bean.PhoneAreaBean;
import com.google.gson.reflect.TypeToken;
import java.util.List;
import json.JsonUtil;
import cache.BeanCache;

/**
 * The country phone areas; the splash clears it once a day.
 */
public final class PhoneAreaCache extends BeanCache<List<PhoneAreaBean>> {
    @Override
    public String getKey() {
        return "app_cache_com.calvetec.lib.cache.PhoneAreaCache";
    }

    @Override
    public List<PhoneAreaBean> json2any(String valueJson) {
        // The anonymous TypeToken subclass keeps the element type, so Gson yields PhoneAreaBean
        // objects rather than plain maps.
        return JsonUtil.getInstance().fromJson(valueJson, new TypeToken<List<PhoneAreaBean>>() {}.getType());
    }
}
