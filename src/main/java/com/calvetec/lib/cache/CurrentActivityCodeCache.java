/*
 * Stores one int under a fixed key for IntCache and reports 0 as its default; there is no shared
 * instance, so callers create one per use.
 */
package com.calvetec.lib.cache;

import storage.IntCache;

public final class CurrentActivityCodeCache extends IntCache {
    private final String key = "app_cache_com.calvetec.lib.cache.CurrentActivityCodeCache";
    private int defaultValue = 0;

    @Override
    public int getDefaultValue() {
        return defaultValue;
    }

    @Override
    public String getKey() {
        return key;
    }
}
