/*
 * Gives the logger a fixed tag, the same on every call.
 */
package defaults;

import logging.LoggerConfig;

/**
 * The built-in logger config: messages go out under the "Logger" tag.
 */
public final class DefaultLoggerConfig implements LoggerConfig {
    @Override
    public String getTag() {
        return "Logger";
    }
}
