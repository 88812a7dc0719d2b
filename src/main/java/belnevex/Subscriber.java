/*
 * Declares four callbacks: subscription, each item, an error and completion.
 */
package belnevex;

public interface Subscriber {

	void onComplete();

	void onError(Throwable Throwable);

	void onNext(Object Object);

	void onSubscribe(Subscription Subscription);
}
