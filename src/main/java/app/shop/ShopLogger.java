/*
 * One shared instance writes each message at info level. A null message is logged as the text null
 * through String.valueOf.
 */
package app.shop;

import android.util.Log;

/**
 * Log of the shop screens' events worth tracing (e.g. a menu code the app cannot open), written to
 * logcat under the "ShopLogger" tag.
 */
public final class ShopLogger {
    public static final ShopLogger INSTANCE = new ShopLogger();

    private ShopLogger() {
    }

    public final void log(String message) {
        Log.i("ShopLogger", String.valueOf(message));
    }
}
