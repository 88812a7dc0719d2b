/*
 * Maps java.util.logging levels onto Android log priorities under one fixed tag: SEVERE to error,
 * WARNING to warn, INFO to info and CONFIG to debug; OFF writes nothing.
 */
package app.logging;

import android.util.Log;

import java.util.logging.Level;

public class AndroidLogger implements Logger {

    @Override
    public void log(Level level, String s) {
        if (level == Level.SEVERE) {
            Log.e("[LiveEventBus]", s);
        } else if (level == Level.WARNING) {
            Log.w("[LiveEventBus]", s);
        } else if (level == Level.INFO) {
            Log.i("[LiveEventBus]", s);
        } else if (level == Level.CONFIG) {
            Log.d("[LiveEventBus]", s);
        } else if (level == Level.OFF) {
            return;
        } else {
            // Every other level, such as FINE, FINER, FINEST or ALL, is written at verbose
            // priority.
            Log.v("[LiveEventBus]", s);
        }
    }

    @Override
    public void log(Level level, String s, Throwable err) {
        // Uses the same mapping as the two-argument form and passes the throwable on so its stack
        // trace is logged.
        if (level == Level.SEVERE) {
            Log.e("[LiveEventBus]", s, err);
        } else if (level == Level.WARNING) {
            Log.w("[LiveEventBus]", s, err);
        } else if (level == Level.INFO) {
            Log.i("[LiveEventBus]", s, err);
        } else if (level == Level.CONFIG) {
            Log.d("[LiveEventBus]", s, err);
        } else if (level == Level.OFF) {
            return;
        } else {
            Log.v("[LiveEventBus]", s, err);
        }
    }
}
