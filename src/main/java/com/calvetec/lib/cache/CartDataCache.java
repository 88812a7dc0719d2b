/*
 * Persists the shopping cart as a JSON bean. No shared instance is created here, so each caller
 * constructs its own.
 */
package com.calvetec.lib.cache;

import android.util.Log;

import androidx.annotation.NonNull;

import com.calvetec.lib.network.bean.CartData;

import dalvito.base.util.LogUtil;

import org.jetbrains.annotations.NotNull;

import json.JsonUtil;

import cache.BeanCache;

public final class CartDataCache extends BeanCache<CartData> {

    @Override
    public CartData json2any(String json) {
        return JsonUtil.Companion.getInstance().fromJson( json,CartData.class);
    }

    @Override
    public void setValue(@NonNull CartData value) {
        super.setValue(value);
        // The JSON is serialized only inside this debug check, so release builds skip the extra
        // toJson work on every save.
        if(LogUtil.INSTANCE.isDebugEnabled()){
            Log.d("appLog","保存购物车数据：" + JsonUtil.Companion.getInstance().toJson(value));
        }
    }

    @NotNull
    @Override
    public String getKey() {
        return "app_cache_com.calvetec.lib.cache.CartDataCache";
    }
}
