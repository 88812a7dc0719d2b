/*
 * Subclasses supply the key and the default, and writes go through apply. setValue(null) removes
 * the key, the same as clear, after which reads return the default again.
 */
package storage;

import cache.BaseCache;

/** A text kept under its key; reads getDefaultValue() until one is stored or after clear. */
public abstract class StringCache {
    public abstract String getKey();

    public abstract String getDefaultValue();

    public String getValue() {
        // Reading with null as the fallback means getDefaultValue runs only when nothing is
        // stored.
        String value = BaseCache.preferences().getString(getKey(), null);
        return value == null ? getDefaultValue() : value;
    }

    public void setValue(String value) {
        BaseCache.preferences().edit().putString(getKey(), value).apply();
    }

    public void clear() {
        BaseCache.preferences().edit().remove(getKey()).apply();
    }
}
