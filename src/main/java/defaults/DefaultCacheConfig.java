/*
 * Supplies the preferences store behind the cache. Each call asks the held context for the private
 * file app_cache, and Android returns the same SharedPreferences instance for one name within a
 * process.
 */
package defaults;

import android.content.Context;
import android.content.SharedPreferences;

import cache.CacheConfig;

/**
 * The built-in cache config: the private SharedPreferences file "app_cache" of the given context.
 */
public final class DefaultCacheConfig implements CacheConfig {

    private final Context context;

    public DefaultCacheConfig(Context context) {
        this.context = context;
    }

    @Override
    public SharedPreferences getPreferences() {
        return context.getSharedPreferences("app_cache", Context.MODE_PRIVATE);
    }
}
