/*
 * Logging sink that takes a java.util.logging level, a message and an optional throwable.
 */
package app.logging;

import java.util.logging.Level;

public interface Logger {

    void log(Level level, String s);

    void log(Level level, String s, Throwable err);
}
