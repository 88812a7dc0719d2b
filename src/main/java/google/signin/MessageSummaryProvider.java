/*
 * Implementers turn the message's data string into its one-line summary text.
 */
package google.signin;

/** A custom chat message that can describe itself in one line (conversation list, notices). */
public interface MessageSummaryProvider {
    String getSummary(String data);
}
