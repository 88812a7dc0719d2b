// Stand-in for the corelibs library (not served): key-value storage in SharedPreferences.
package com.corelibs.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

/**
 * init(Context) must be called once at app start (the Application does). Missing text reads as "",
 * a missing number as 0. Objects are stored as JSON under their class name.
 */
public final class PreferencesHelper {
    private static final String FILE_NAME = "corelibs_preferences";
    private static final Gson gson = new Gson();
    private static SharedPreferences preferences;

    private PreferencesHelper() {
    }

    public static void init(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    private static SharedPreferences prefs() {
        if (preferences == null) {
            throw new IllegalStateException("PreferencesHelper.init(Context) was not called");
        }
        return preferences;
    }

    public static void saveData(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    public static String getData(String key) {
        return prefs().getString(key, "");
    }

    /** Stores the object as JSON under its class name; null stores nothing. */
    public static void saveData(Object object) {
        if (object == null) {
            return;
        }
        prefs().edit().putString(object.getClass().getName(), gson.toJson(object)).apply();
    }

    public static void saveIntData(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }

    public static int getIntData(String key) {
        return prefs().getInt(key, 0);
    }

    public static void remove(String key) {
        prefs().edit().remove(key).apply();
    }
}
