/*
 * Persists a list of GoodsBean as JSON under a fixed key and rebuilds the list through Gson;
 * UserCacheManager.clear empties it.
 */
package com.calvetec.lib.cache;

import com.calvetec.lib.network.bean.GoodsBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import storage.JsonCache;

import kotlin.jvm.internal.Intrinsics;

public final class OnlineGoodsDataCache extends JsonCache<List<GoodsBean>> {
    private final String key = "app_cache_com.calvetec.lib.cache.OnlineGoodsDataCache";

    @Override
    public List<GoodsBean> json2any(String valueJson) {
        Intrinsics.checkNotNullParameter(valueJson, "valueJson");
        // The TypeToken keeps the element type, which a plain List.class would lose, so Gson
        // builds GoodsBean elements instead of generic maps.
        Type type = new TypeToken<List<? extends GoodsBean>>() {}.getType();
         return new Gson().fromJson(valueJson, type);
    }

    @Override
    public String getKey() {
        return key;
    }
}
