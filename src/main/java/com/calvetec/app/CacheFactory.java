/*
 * A Kotlin function object that builds a new version guide cache on each invoke; the lazy delegate
 * receives the single shared INSTANCE.
 */
package com.calvetec.app;

import kotlin.jvm.internal.Lambda;

// Creates the cache behind GuideViewModel's lazily initialized property.
public final class CacheFactory extends Lambda implements kotlin.jvm.functions.Function0 {
    public static final CacheFactory INSTANCE = new CacheFactory();
    public CacheFactory() { super(0); }
    @Override
    public final com.calvetec.lib.cache.VersionGuideKeyCache invoke() {
        return new com.calvetec.lib.cache.VersionGuideKeyCache();
    }
}
