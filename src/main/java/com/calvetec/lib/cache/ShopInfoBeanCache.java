/*
 * Stores the shop's information under a fixed key and rebuilds it from JSON as a ShopInfoBean.
 */
package com.calvetec.lib.cache;

import com.calvetec.lib.network.bean.ShopInfoBean;
import json.JsonUtil;
import cache.BeanCache;

/**
 * The shop's information as last fetched.
 */
public final class ShopInfoBeanCache extends BeanCache<ShopInfoBean> {
    @Override
    public String getKey() {
        return "app_cache_com.calvetec.lib.cache.ShopInfoBeanCache";
    }

    @Override
    public ShopInfoBean json2any(String valueJson) {
        // Gson fills ShopInfoBean's fields from the stored text.
        return JsonUtil.getInstance().fromJson(valueJson, ShopInfoBean.class);
    }
}
