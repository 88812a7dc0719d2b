/*
 * Remembers the last send time as a millisecond string and reports whether more than ten minutes
 * have passed since then.
 */
package com.calvetec.lib.cache;

import org.jetbrains.annotations.NotNull;

import app.util.NumberFormatter;

import storage.StringCache;

public final class BeforeApplyReturnTimeCache extends StringCache {

    public static final BeforeApplyReturnTimeCache INSTANCE = new BeforeApplyReturnTimeCache();

    private BeforeApplyReturnTimeCache() {
    }

    @NotNull
    @Override
    public String getKey() {
        return "app_cache_com.calvetec.lib.cache.BeforeApplyReturnTimeCache";
    }

    @NotNull
    @Override
    public String getDefaultValue() {
        return "";
    }

    /**
     * The gap must be strictly greater than 600000 ms. A value stored at 1000000 with now at
     * 1600000 gives false, and one millisecond later gives true. updateSendTime must be called
     * after each send to restart the window.
     */
    public boolean isNeedSend(){
        return  NumberFormatter.instance.toLong(System.currentTimeMillis(), 0L) -
                NumberFormatter.instance.toLong(getValue(), 0L) > 10 * 60 * 1000;
    }

    public void updateSendTime(){
        setValue(String.valueOf(System.currentTimeMillis()));
    }
}
