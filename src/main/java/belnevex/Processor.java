/*
 * Declares a type that is both a Subscriber and a Publisher.
 */
package belnevex;

public interface Processor extends Subscriber, Publisher {
}
