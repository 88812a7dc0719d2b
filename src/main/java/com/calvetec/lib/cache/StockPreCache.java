/*
 * Keeps the goods picked for an unsaved stock entry as a typed List of ClassProductBean under its
 * own key. This stays apart from the sell order list, which is stored under a different key.
 */
package com.calvetec.lib.cache;

import com.calvetec.lib.network.bean.ClassProductBean;
import com.google.gson.reflect.TypeToken;
import java.util.List;
import json.JsonUtil;
import cache.BeanCache;

/**
 * Goods picked for a stock entry that is not saved yet.
 */
public final class StockPreCache extends BeanCache<List<ClassProductBean>> {
    @Override
    public String getKey() {
        return "app_cache_com.calvetec.lib.cache.StockPreCache";
    }

    @Override
    public List<ClassProductBean> json2any(String valueJson) {
        // The anonymous TypeToken subclass keeps the element type, so each element comes back as a
        // ClassProductBean.
        return JsonUtil.getInstance().fromJson(valueJson, new TypeToken<List<ClassProductBean>>() {}.getType());
    }
}
