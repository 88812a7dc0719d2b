/*
 * Keeps the goods picked for an unsent sell order as a typed List of ClassProductBean under its
 * own key. It is separate from the stock entry list, which uses a different key.
 */
package com.calvetec.lib.cache;

import com.calvetec.lib.network.bean.ClassProductBean;
import com.google.gson.reflect.TypeToken;
import java.util.List;
import json.JsonUtil;
import cache.BeanCache;

/**
 * Goods picked for a sell order that is not submitted yet.
 */
public final class SellOrderPreCache extends BeanCache<List<ClassProductBean>> {
    @Override
    public String getKey() {
        return "app_cache_com.calvetec.lib.cache.SellOrderPreCache";
    }

    @Override
    public List<ClassProductBean> json2any(String valueJson) {
        // The anonymous TypeToken subclass keeps the element type, so each element comes back as a
        // ClassProductBean.
        return JsonUtil.getInstance().fromJson(valueJson, new TypeToken<List<ClassProductBean>>() {}.getType());
    }
}
