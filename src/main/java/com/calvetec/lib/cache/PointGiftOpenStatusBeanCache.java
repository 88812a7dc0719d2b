/*
 * Stores the whole server reply about the reward gift activity and answers isOpen from it. The
 * stored BaseResponse is parsed from JSON, and its data is turned into an int by NumberFormatter
 * before the compare.
 */
package com.calvetec.lib.cache;

import app.util.NumberFormatter;

import com.calvetec.lib.network.BaseResponse;

import cache.BeanCache;
import json.JsonUtil;

/**
 * The last reply to "is the reward gift activity open"; its data 1 means open.
 */
public final class PointGiftOpenStatusBeanCache extends BeanCache<BaseResponse> {
    @Override
    public String getKey() {
        return "app_cache_com.calvetec.lib.cache.PointGiftOpenStatusBeanCache";
    }

    @Override
    public BaseResponse json2any(String valueJson) {
        return JsonUtil.getInstance().fromJson(valueJson, BaseResponse.class);
    }

    /** False when nothing is stored yet. */
    public boolean isOpen() {
        BaseResponse response = getValue();
        // NumberFormatter receives 0 as its default for this call. The activity counts as open
        // only when data converts to exactly 1, so data of 2, 0 or absent reads as closed.
        return response != null && NumberFormatter.instance.toInt(response.getData(), 0) == 1;
    }
}
