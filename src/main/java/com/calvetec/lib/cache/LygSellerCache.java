/*
 * Keeps the zero-buy seller flag as a boolean under a fixed key, with false returned before any
 * value is stored.
 */
package com.calvetec.lib.cache;

import storage.BooleanCache;

/**
 * Whether the shop applied as a zero-buy seller (apply type 2); false until known.
 */
public final class LygSellerCache extends BooleanCache {
    @Override
    public String getKey() {
        return "app_cache_com.calvetec.lib.cache.LygSellerCache";
    }

    @Override
    public boolean getDefaultValue() {
        // false also stands for "not yet fetched", so a fetched false and no value read the same.
        return false;
    }
}
