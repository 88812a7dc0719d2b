/*
 * getValue asks getInt with the default as fallback. A non-int value already stored under the same
 * key makes getInt throw ClassCastException.
 */
package storage;

import cache.BaseCache;

/** A number kept under its key; reads getDefaultValue() until one is stored or after clear. */
public abstract class IntCache {
    public abstract String getKey();

    public abstract int getDefaultValue();

    public int getValue() {
        return BaseCache.preferences().getInt(getKey(), getDefaultValue());
    }

    public void setValue(int value) {
        BaseCache.preferences().edit().putInt(getKey(), value).apply();
    }

    public void clear() {
        BaseCache.preferences().edit().remove(getKey()).apply();
    }
}
