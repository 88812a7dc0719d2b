/*
 * Holds the registration form's account details as JSON under its own key. It reuses
 * UserAccountBeanCache.UserAccountBean, so both caches store the same shape.
 */
package com.calvetec.lib.cache;

import json.JsonUtil;
import storage.JsonCache;

/**
 * Account details typed in during registration; cleared once registration succeeds.
 */
public final class RegisterUserAccountBeanCache extends JsonCache<UserAccountBeanCache.UserAccountBean> {
    @Override
    public String getKey() {
        return "app_cache_com.calvetec.lib.cache.RegisterUserAccountBeanCache";
    }

    @Override
    public UserAccountBeanCache.UserAccountBean json2any(String valueJson) {
        // Parses with the shared Gson instance from JsonUtil.INSTANCE, not through
        // JsonUtil.getInstance().fromJson as the other caches do.
        return JsonUtil.INSTANCE.getGson().fromJson(valueJson, UserAccountBeanCache.UserAccountBean.class);
    }
}
