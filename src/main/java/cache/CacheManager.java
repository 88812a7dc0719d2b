/*
 * Holds the single CacheConfig shared by all caches; until one is set, BaseCache falls back to its
 * own preferences file.
 */
package cache;

/**
 * Holds the cache config AppInitializer installs; BaseCache reads and writes through it.
 */
public final class CacheManager {

    public static final CacheManager instance = new CacheManager();

    private volatile CacheConfig config;

    private CacheManager() {
    }

    public void setConfig(CacheConfig config) {
        this.config = config;
    }

    /** Null until AppInitializer has run. */
    public CacheConfig getConfig() {
        return config;
    }
}
