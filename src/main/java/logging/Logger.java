/*
 * Sends debug lines to logcat from one shared instance; d reads the installed config on every
 * call, so a later setConfig changes the tag of each following line.
 */
package logging;

import android.util.Log;

/**
 * App-wide debug logger: messages go to logcat under the tag of the installed LoggerConfig
 * ("Logger" by default).
 */
public final class Logger {
    public static final Logger instance = new Logger();

    private static final String TAG = "Logger";

    private LoggerConfig config;

    private Logger() {
    }

    /** Installed by AppInitializer; until then the "Logger" tag is used. */
    public void setConfig(LoggerConfig config) {
        this.config = config;
    }

    public static void d(String msg) {
        LoggerConfig c = instance.config;
        // String.valueOf makes a null message print as the text null instead of handing null to
        // Log.d.
        Log.d(c != null ? c.getTag() : TAG, String.valueOf(msg));
    }
}
