/*
 * Creates a tourist id on first use and keeps it in BaseCache's shared preferences. Every later
 * call returns the same stored string.
 */
package com.calvetec.lib.cache

import cache.BaseCache
import java.util.UUID

/**
 * Id of this installation while nobody is logged in: made once, then kept.
 */
object TouristIdCache {
    private const val KEY = "app_cache_com.calvetec.lib.cache.TouristIdCache"

    fun getValue(): String {
        val preferences = BaseCache.preferences()
        // A stored id is returned as is; only a missing key leads to a new one.
        preferences.getString(KEY, null)?.let { return it }
        // UUID text has 36 characters with four hyphens. Removing the hyphens leaves 32 hex digits
        // after "tourist-".
        val id = "tourist-" + UUID.randomUUID().toString().replace("-", "")
        // apply updates the in-memory preferences at once and writes to disk in the background.
        preferences.edit().putString(KEY, id).apply()
        return id
    }
}
