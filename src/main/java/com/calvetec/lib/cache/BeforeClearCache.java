/*
 * A persisted string under its own key that defaults to the empty string.
 */
package com.calvetec.lib.cache;

import org.jetbrains.annotations.NotNull;

import storage.StringCache;

public final class BeforeClearCache extends StringCache {

    public static final BeforeClearCache INSTANCE = new BeforeClearCache();

    private BeforeClearCache() {
    }

    @NotNull
    @Override
    public String getKey() {
        return "app_cache_com.calvetec.lib.cache.BeforeClearCache";
    }

    @NotNull
    @Override
    public String getDefaultValue() {
        return "";
    }
}
