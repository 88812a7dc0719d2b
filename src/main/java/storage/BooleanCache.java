/*
 * Subclasses supply the key and the default. Reads and writes go straight to BaseCache's shared
 * preferences. Writes use apply, so they return before the value reaches disk.
 */
package storage;

import cache.BaseCache;

/** A flag kept under its key; reads getDefaultValue() until one is stored or after clear. */
public abstract class BooleanCache {
    public abstract String getKey();

    public abstract boolean getDefaultValue();

    public boolean getValue() {
        return BaseCache.preferences().getBoolean(getKey(), getDefaultValue());
    }

    public void setValue(boolean value) {
        BaseCache.preferences().edit().putBoolean(getKey(), value).apply();
    }

    public void clear() {
        BaseCache.preferences().edit().remove(getKey()).apply();
    }
}
