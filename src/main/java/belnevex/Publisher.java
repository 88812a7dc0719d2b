/*
 * Declares the source side, which accepts one Subscriber per subscribe call.
 */
package belnevex;

public interface Publisher {
	void subscribe(Subscriber Subscriber);
}
