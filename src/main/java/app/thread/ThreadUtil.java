/*
 * Tells whether the calling thread runs Android's main looper.
 */
package app.thread;

import android.os.Looper;

public abstract class ThreadUtil {
    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }
}
