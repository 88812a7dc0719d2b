package app.log;

/**
 * Two ways to handle an error: discard or recover.
 */
public enum OnErrorPolicy {
	OnErrorDiscard, OnErrorRecover
}
