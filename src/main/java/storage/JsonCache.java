package storage;

import cache.BeanCache;

/**
 * A value kept on the device as JSON text under its key; the same cache as cache.BeanCache, under
 * the name some caches extend.
 */
public abstract class JsonCache<T> extends BeanCache<T> {
}
