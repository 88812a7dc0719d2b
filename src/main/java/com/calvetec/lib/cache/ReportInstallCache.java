/*
 * Singleton boolean flag under a fixed key, defaulting to false, reachable only through INSTANCE;
 * it is not among the caches that UserCacheManager.clear resets.
 */
package com.calvetec.lib.cache;

import storage.BooleanCache;

public final class ReportInstallCache extends BooleanCache {
    public static final ReportInstallCache INSTANCE = new ReportInstallCache();

    private final String key = "app_cache_com.calvetec.lib.cache.ReportInstallCache";
    private final boolean defaultValue = false;

    @Override
    public boolean getDefaultValue() {
        return defaultValue;
    }

    @Override
    public String getKey() {
        return key;
    }

    private ReportInstallCache() {
    }
}
