/*
 * Keeps the zero-buy activity status as an int under a fixed key, with 0 returned before any value
 * is stored.
 */
package com.calvetec.lib.cache;

import storage.IntCache;

/**
 * Status of the zero-buy activity as last fetched; 0 until known.
 */
public final class LygActivityStatusCache extends IntCache {
    @Override
    public String getKey() {
        return "app_cache_com.calvetec.lib.cache.LygActivityStatusCache";
    }

    @Override
    public int getDefaultValue() {
        // 0 here also stands for "not yet fetched", so callers cannot tell it apart from a fetched
        // 0.
        return 0;
    }
}
