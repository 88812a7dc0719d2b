// Stand-in for the corelibs library (not served): shows short toasts from anywhere.
package com.corelibs.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

/** init(Context) must be called once at app start (the Application does). */
public final class ToastMgr {
    private static Context appContext;
    private static Toast toast;
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private ToastMgr() {
    }

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    /** Shows the text, replacing a toast still on screen; empty text shows nothing. */
    public static void show(CharSequence text) {
        if (appContext == null || TextUtils.isEmpty(text)) {
            return;
        }
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mainHandler.post(() -> show(text));
            return;
        }
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(appContext, text, Toast.LENGTH_SHORT);
        toast.show();
    }

    public static void show(int resId) {
        if (appContext == null) {
            return;
        }
        show(appContext.getString(resId));
    }
}
