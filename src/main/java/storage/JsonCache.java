package storage;

import cache.BaseCache;

import json.JsonUtil;

/**
 * A value kept on the device as JSON text under its key (see BaseCache for where); an instance also
 * holds the value it last read or wrote. json2any turns the text back into the value.
 */
public abstract class JsonCache<T> {
    private T mValue;

    public abstract String getKey();

    public abstract T json2any(String valueJson);

    protected T getMValue() {
        return mValue;
    }

    public T getValue() {
        if (mValue != null) {
            return mValue;
        }
        String json = BaseCache.preferences().getString(getKey(), null);
        if (json == null) {
            return null;
        }
        try {
            mValue = json2any(json);
        } catch (RuntimeException e) {
            return null;
        }
        return mValue;
    }

    public void setValue(T value) {
        mValue = value;
        if (value == null) {
            BaseCache.preferences().edit().remove(getKey()).apply();
        } else {
            BaseCache.preferences().edit().putString(getKey(), JsonUtil.getInstance().toJson(value)).apply();
        }
    }

    public void clear() {
        mValue = null;
        BaseCache.preferences().edit().remove(getKey()).apply();
    }
}
