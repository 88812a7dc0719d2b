/*
 * Five log levels, declared in order, ending with LevelNone.
 */
package app.log;

public enum LogLevel {
	LevelDebug,
	LevelInfo,
	LevelWarning,
	LevelError,
	LevelNone
}
