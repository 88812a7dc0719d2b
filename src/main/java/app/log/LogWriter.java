/*
 * A sink for log records that also picks an error policy by tag or file.
 */
package app.log;

public interface LogWriter {
	public abstract void log(LogLevel logLevel, String tag, int pid, String tid, String content);
	public abstract OnErrorPolicy getPolicyForTag(String tag);
	public abstract OnErrorPolicy getPolicyForFile(String tag);
}
