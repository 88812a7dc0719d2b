/*
 * Caches one value per key in two layers: the in-memory mValue and a JSON string in the shared
 * preferences that preferences() picks. Reads fill memory from storage on demand, while writes and
 * clear update both layers at once.
 */
package cache

import android.content.Context
import android.content.SharedPreferences
import app.base3.AppCallbacks
import json.JsonUtil

/**
 * A value kept on the device as JSON text under its key (SharedPreferences file "app_cache"); an
 * instance also holds the value it last read or wrote. json2any turns the text back into the
 * value.
 */
abstract class BaseCache<T> {
    abstract val key: String

    protected var mValue: T? = null

    open var value: T?
        get() {
            // Once a value is in memory the stored text is not read again, even if another
            // instance writes the same key.
            mValue?.let { return it }
            val json = preferences().getString(key, null) ?: return null
            return try {
                json2any(json).also { mValue = it }
            } catch (e: RuntimeException) {
                // A parse failure returns null without caching anything, so the next read tries
                // the text again.
                null
            }
        }
        set(value) {
            mValue = value
            if (value == null) {
                preferences().edit().remove(key).apply()
            } else {
                preferences().edit().putString(key, JsonUtil.getInstance().toJson(value)).apply()
            }
        }

    abstract fun json2any(valueJson: String): T

    open fun clear() {
        mValue = null
        preferences().edit().remove(key).apply()
    }

    companion object {
        @JvmStatic
        fun preferences(): SharedPreferences =
            CacheManager.instance.config?.preferences
                ?: AppCallbacks.getContext().getSharedPreferences("app_cache", Context.MODE_PRIVATE)
    }
}
