/*
 * Singleton string cache under a fixed key, reachable only through INSTANCE because the
 * constructor is private; UserCacheManager.clear resets it along with the other user data.
 */
package com.calvetec.lib.cache;

import storage.StringCache;

public final class GoogleLocationKeyCache extends StringCache {
    public static final GoogleLocationKeyCache INSTANCE = new GoogleLocationKeyCache();
    private final String key = "app_cache_com.calvetec.lib.cache.GoogleLocationKeyCache";
    private final String defaultValue = "";

    @Override
    public String getDefaultValue() {
        return defaultValue;
    }

    @Override
    public String getKey() {
        return key;
    }

    private GoogleLocationKeyCache() {
    }
}
