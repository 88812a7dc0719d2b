/*
 * Supplies the tag that Logger.d reads anew for every message it writes.
 */
package logging;

/**
 * How Logger writes: the logcat tag of its messages; installed once through Logger.setConfig.
 */
public interface LoggerConfig {
    String getTag();
}
