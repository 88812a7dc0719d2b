/*
 * Stores the offline goods list under a fixed key and rebuilds it from JSON into a typed List of
 * ProductBean.
 */
package com.calvetec.lib.cache;

import com.calvetec.lib.network.bean.ProductBean;
import com.google.gson.reflect.TypeToken;
import java.util.List;
import json.JsonUtil;
import cache.BeanCache;

/**
 * The offline goods list as last fetched.
 */
public final class OfflineGoodsCache extends BeanCache<List<ProductBean>> {
    @Override
    public String getKey() {
        return "app_cache_com.calvetec.lib.cache.OfflineGoodsCache";
    }

    @Override
    public List<ProductBean> json2any(String valueJson) {
        // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
        // ProductBean elements rather than plain maps.
        return JsonUtil.getInstance().fromJson(valueJson, new TypeToken<List<ProductBean>>() {}.getType());
    }
}
