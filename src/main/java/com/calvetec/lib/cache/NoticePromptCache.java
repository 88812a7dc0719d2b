/*
 * A single shared instance keeps the notification prompt flag under a fixed key. It reads true
 * until something stores false.
 */
package com.calvetec.lib.cache;

import storage.BooleanCache;

/**
 * Whether the "turn on notifications" prompt may still be shown; true until it has been shown.
 */
public final class NoticePromptCache extends BooleanCache {
    /**
     * The only instance, because the constructor below is private.
     */
    public static final NoticePromptCache INSTANCE = new NoticePromptCache();

    private NoticePromptCache() {
    }

    @Override
    public String getKey() {
        return "app_cache_com.calvetec.lib.cache.NoticePromptCache";
    }

    @Override
    public boolean getDefaultValue() {
        return true;
    }

    public boolean getBooleanValue() {
        // A plain named accessor that returns whatever getValue gives, including the default true
        // when nothing is stored.
        return getValue();
    }
}
