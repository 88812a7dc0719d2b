/*
 * Stores a CartData as JSON under a fixed key, parses it back with the shared Gson from JsonUtil,
 * and logs each saved cart while debugging is on.
 */
package com.calvetec.lib.cache;

import android.util.Log;

import com.calvetec.lib.network.bean.CartData;

import dalvito.base.util.LogUtil;

import json.JsonUtil;

import storage.JsonCache;

import kotlin.jvm.internal.Intrinsics;

public final class TouristCartDataCache extends JsonCache<CartData> {
    private final String key = "app_cache_com.calvetec.lib.cache.TouristCartDataCache";

    @Override
    public CartData json2any(String valueJson) {
        Intrinsics.checkNotNullParameter(valueJson, "valueJson");
        return JsonUtil.INSTANCE.getGson().fromJson(valueJson, CartData.class);
    }

    @Override
    public void setValue(CartData value) {
        Intrinsics.checkNotNullParameter(value, "value");
        super.setValue(value);
        // The cart is serialized a second time only for this log, so when debug logging is off the
        // extra toJson call is skipped.
        if(LogUtil.INSTANCE.isDebugEnabled()){
            Log.d("appLog", "保存购物车数据：" + JsonUtil.INSTANCE.getGson().toJson(value));
        }
    }

    @Override
    public String getKey() {
        return key;
    }
}
