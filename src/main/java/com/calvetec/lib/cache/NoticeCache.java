/*
 * Singleton boolean flag under a fixed key that defaults to true, unlike the other boolean caches
 * here; the private constructor leaves INSTANCE as the only way to reach it.
 */
package com.calvetec.lib.cache;

import storage.BooleanCache;

public final class NoticeCache extends BooleanCache {
    public static final NoticeCache INSTANCE = new NoticeCache();
    private final String key = "app_cache_com.calvetec.lib.cache.NoticeCache";
    private final boolean defaultValue = true;

    @Override
    public boolean getDefaultValue() {
        return defaultValue;
    }

    @Override
    public String getKey() {
        return key;
    }

    private NoticeCache() {
    }
}
