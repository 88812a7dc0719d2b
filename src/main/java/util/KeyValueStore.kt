/*
 * Reads long values from a private preferences file opened lazily on first use; a key never
 * written reads as 0.
 */
package util

import android.content.Context
import app.base3.AppCallbacks

/**
 * Values kept in the app's shared preferences under plain keys.
 */
object KeyValueStore {

    private val prefs by lazy {
        AppCallbacks.context.getSharedPreferences("key_value_store", Context.MODE_PRIVATE)
    }

    fun getLong(key: String): Long = prefs.getLong(key, 0L)
}
