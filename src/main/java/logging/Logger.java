package logging;

import android.util.Log;

/**
 * App-wide debug logger: messages go to logcat under the "Logger" tag.
 */
public final class Logger {
    public static final Logger instance = new Logger();

    private static final String TAG = "Logger";

    private Logger() {
    }

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }
}
