// Stand-in for the corelibs library (not served): logging to logcat.
package com.corelibs.utils;

import android.util.Log;

/**
 * Static log calls; INSTANCE and instance are the same object for callers that reach the calls
 * through an instance.
 */
public final class LogUtils {
    public static final LogUtils INSTANCE = new LogUtils();
    public static final LogUtils instance = INSTANCE;

    private static final String TAG = "LogUtils";
    private static final String PUSH_TAG = "push";

    private LogUtils() {
    }

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    /** Logs under the push-notification tag. */
    public static void push(String msg) {
        Log.d(PUSH_TAG, String.valueOf(msg));
    }

    /**
     * Debug log with defaults: bit 2 of mask means the tag was left out and the default tag is
     * used.
     */
    public static void logDefault(LogUtils logUtils, String msg, String tag, int mask, Object marker) {
        if ((mask & 2) != 0 || tag == null) {
            tag = TAG;
        }
        d(tag, msg);
    }
}
