/*
 * Stores the platform sales staff under a fixed key and rebuilds them from JSON into a typed List
 * of PlatformStaff.
 */
package com.calvetec.lib.cache;

import com.calvetec.lib.network.bean.PlatformStaff;
import com.google.gson.reflect.TypeToken;
import java.util.List;
import json.JsonUtil;
import cache.BeanCache;

/**
 * The platform's sales staff as last fetched.
 */
public final class PlatformStaffCache extends BeanCache<List<PlatformStaff>> {
    @Override
    public String getKey() {
        return "app_cache_com.calvetec.lib.cache.PlatformStaffCache";
    }

    @Override
    public List<PlatformStaff> json2any(String valueJson) {
        // The anonymous TypeToken subclass keeps the element type, so every element is built as a
        // PlatformStaff.
        return JsonUtil.getInstance().fromJson(valueJson, new TypeToken<List<PlatformStaff>>() {}.getType());
    }
}
