/*
 * Holds a private log tag and no other members.
 */
package com.calvetec.lib.cache;

public final class CommonBeanCacheKt {
    private static final String TAG = "app_cache";

}
