/*
 * Boolean flag under a fixed key, defaulting to false, with no shared instance;
 * UserCacheManager.clear resets it through a new object.
 */
package com.calvetec.lib.cache;

import storage.BooleanCache;

public final class FirstOpenPointGiftHomePageCache extends BooleanCache {
    private final String key = "app_cache_com.calvetec.lib.cache.FirstOpenPointGiftHomePageCache";
    private boolean defaultValue = false;

    @Override
    public boolean getDefaultValue() {
        return defaultValue;
    }

    @Override
    public String getKey() {
        return key;
    }
}
