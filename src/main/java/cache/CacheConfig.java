/*
 * Supplies the SharedPreferences that BaseCache and BeanCache read and write.
 */
package cache;

import android.content.SharedPreferences;

/**
 * Where the caches keep their values; installed once through CacheManager.setConfig.
 */
public interface CacheConfig {

    SharedPreferences getPreferences();
}
