/*
 * Stores the last reward-points sign-in time as a Long parsed from its stored text. isSigned
 * compares that time with the current calendar day to decide whether today's sign-in is done.
 */
package com.calvetec.lib.cache;

import java.util.Calendar;

import cache.BeanCache;

/**
 * When the user last signed in for reward points (epoch millis).
 */
public final class LastSignPointGiftCache extends BeanCache<Long> {
    @Override
    public String getKey() {
        return "app_cache_com.calvetec.lib.cache.LastSignPointGiftCache";
    }

    @Override
    public Long json2any(String valueJson) {
        // trim accepts surrounding whitespace; text that is not a whole number makes Long.valueOf
        // throw NumberFormatException.
        return Long.valueOf(valueJson.trim());
    }

    /** True when the stored time falls on today's date. */
    public boolean isSigned() {
        Long last = getValue();
        if (last == null) {
            return false;
        }
        Calendar signed = Calendar.getInstance();
        signed.setTimeInMillis(last);
        Calendar today = Calendar.getInstance();
        // Compares year and day of year in the device's default time zone and locale. So 23:59
        // yesterday and 00:01 today differ by two minutes but still count as different days, and a
        // stored time exactly one year back does not match.
        return signed.get(Calendar.YEAR) == today.get(Calendar.YEAR)
                && signed.get(Calendar.DAY_OF_YEAR) == today.get(Calendar.DAY_OF_YEAR);
    }
}
