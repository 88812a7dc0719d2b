package cache;

/**
 * An object kept on the device as JSON text under its key; the same cache as BeanCache, under the
 * name some caches extend.
 */
public abstract class ObjectCache<T> extends BeanCache<T> {
}
