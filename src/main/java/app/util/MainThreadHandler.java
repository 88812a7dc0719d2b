/*
 * Posts runnables to one handler bound to the main looper, so work submitted from any thread runs
 * on the UI thread.
 */
package app.util;

import android.os.Handler;
import android.os.Looper;

import kotlin.jvm.internal.Intrinsics;

public final class MainThreadHandler {
    public static final MainThreadHandler instance = new MainThreadHandler();
    public static final MainThreadHandler INSTANCE = instance;

    public static final Handler mainHandler =
            new Handler(Looper.getMainLooper());

    public final void post(Runnable r) {
        Intrinsics.checkNotNullParameter(r, "r");
        mainHandler.post(r);
    }

    public final void postDelayed(long delayMillis, Runnable r) {
        Intrinsics.checkNotNullParameter(r, "r");
        mainHandler.postDelayed(r, delayMillis);
    }

    public final void cancelAll() {
        // A null token removes every pending runnable and message on this shared handler,
        // including those that other callers posted through post or postDelayed.
        mainHandler.removeCallbacksAndMessages(null);
    }
}
