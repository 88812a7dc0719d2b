/*
 * Each check comes in two forms: handle and matches take any message object, while isMatch and
 * handleIfMatch take raw text.
 */
package app.message;

/**
 * A chat-message listener of ChatMessageManager: isMatch tells whether the text is for it, and
 * handleIfMatch runs its action when it is.
 */
public interface MessageHandler {
    boolean handle(Object message);

    boolean matches(Object message);

    boolean isMatch(String data);

    boolean handleIfMatch(String data);
}
