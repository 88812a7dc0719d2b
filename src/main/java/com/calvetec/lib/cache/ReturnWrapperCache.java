/*
 * Keeps the return being prepared, with its shop and goods, as a ReturnWrapper under a fixed key.
 * It is rebuilt from JSON on read.
 */
package com.calvetec.lib.cache;

import com.calvetec.lib.network.bean.ReturnWrapper;
import json.JsonUtil;
import cache.ObjectCache;

/**
 * The return being collected (shop and goods) until it is submitted.
 */
public final class ReturnWrapperCache extends ObjectCache<ReturnWrapper> {
    @Override
    public String getKey() {
        return "app_cache_com.calvetec.lib.cache.ReturnWrapperCache";
    }

    @Override
    public ReturnWrapper json2any(String valueJson) {
        // Gson rebuilds the nested shop and salesman objects along with the wrapper.
        return JsonUtil.getInstance().fromJson(valueJson, ReturnWrapper.class);
    }
}
