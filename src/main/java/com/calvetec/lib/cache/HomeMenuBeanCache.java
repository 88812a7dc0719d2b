/*
 * Stores the home page menu under one fixed key and rebuilds it from its stored JSON through
 * JsonUtil when it is read back.
 */
package com.calvetec.lib.cache;

import com.calvetec.lib.network.bean.HomeMenuBean;
import json.JsonUtil;
import cache.BeanCache;

/**
 * The home page menu as last fetched.
 */
public final class HomeMenuBeanCache extends BeanCache<HomeMenuBean> {
    @Override
    public String getKey() {
        // Values already stored under this key are lost to reads if the string changes.
        return "app_cache_com.calvetec.lib.cache.HomeMenuBeanCache";
    }

    @Override
    public HomeMenuBean json2any(String valueJson) {
        return JsonUtil.getInstance().fromJson(valueJson, HomeMenuBean.class);
    }
}
