/*
 * Turns paths sent by the server into full addresses. It joins them to the base address, which is
 * read from ApiConstants on every access, so a change of environment applies to the next call.
 */
package com.calvetec.lib.cache

import xd.ApiConstants

/**
 * The server address of the environment in use (ApiConstants); relative paths the server sends
 * (images, videos) are resolved against it.
 */
object EnvCache {
    val baseUrl: String
        get() = ApiConstants.baseUrl

    /** Absolute addresses stay as they are; null reads as empty. */
    fun formatUrl(url: String?): String {
        if (url.isNullOrEmpty()) return ""
        if (url.startsWith("http", ignoreCase = true)) return url
        // Only one leading slash is removed before joining, so "/img/a.png" and "img/a.png" give
        // the same result.
        return baseUrl + url.removePrefix("/")
    }
}
