/*
 * Declares a handle with two operations: cancel, and request taking a long.
 */
package belnevex;

public interface Subscription {
	void cancel();

	void request(long l);
}
