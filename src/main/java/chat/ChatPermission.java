/*
 * A single process-wide LiveData for the chat login result; the private constructor makes INSTANCE
 * the only one, so every observer sees the same posts.
 */
package chat;

import androidx.lifecycle.MutableLiveData;

/**
 * Whether chatting is allowed now: true once the chat login has succeeded, false after it failed.
 * ChatStatus posts each login result here, so screens waiting for a login can observe it.
 */
public final class ChatPermission extends MutableLiveData<Boolean> {
    public static final ChatPermission INSTANCE = new ChatPermission();

    private ChatPermission() {
    }
}
