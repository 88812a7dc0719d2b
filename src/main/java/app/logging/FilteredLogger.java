/*
 * Wraps another Logger and passes each call through only while the public enabled flag is true;
 * setting it to false silences both overloads.
 */
package app.logging;

import java.util.logging.Level;

public class FilteredLogger implements Logger {
    public boolean enabled = true;
    public Logger delegate;

    public FilteredLogger(Logger delegate) {
        this.delegate = delegate;
    }

    @Override
    public void log(Level level, String s) {
        if (enabled) {
            this.delegate.log(level, s);
        }
    }

    @Override
    public void log(Level level, String s, Throwable err) {
        if (enabled) {
            this.delegate.log(level, s, err);
        }
    }
}
