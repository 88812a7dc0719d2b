/*
 * Stores the version string whose guide has been seen. isShow compares it with the running
 * version, and cat stores that version once the guide has been shown.
 */
package com.calvetec.lib.cache;

import android.text.TextUtils;

import storage.StringCache;

/**
 * The app version whose guide pages the user has seen, so the guide shows once per version.
 */
public final class VersionGuideKeyCache extends StringCache {
    @Override
    public String getKey() {
        return "app_cache_com.calvetec.lib.cache.VersionGuideKeyCache";
    }

    @Override
    public String getDefaultValue() {
        return "";
    }

    /** True while the guide of this version is to be shown: it has not been seen yet. */
    public boolean isShow(String version) {
        // TextUtils.equals treats two nulls as equal. Before anything is stored the value is "",
        // so any non-empty version shows the guide.
        return !TextUtils.equals(getValue(), version);
    }

    /** Marks the guide of this version as seen. */
    public void cat(String version) {
        // After this call, isShow returns false for the same version and true for any other
        // version.
        setValue(version);
    }
}
