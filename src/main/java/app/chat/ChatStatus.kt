/*
 * Both fields are volatile, so any thread reads the latest write. Each assignment to isLoggedIn,
 * even of an unchanged value, is also pushed to ChatPermission.
 */
package app.chat

import chat.ChatPermission

/**
 * The chat state of this process: whether the chat login succeeded and the unread message count
 * last read after it.
 */
object ChatStatus {

    @Volatile
    var isLoggedIn: Boolean = false
        set(value) {
            field = value
            // Screens waiting for a chat login observe the result through ChatPermission.
            ChatPermission.INSTANCE.postValue(value)
        }

    @Volatile
    var unreadCount: Int = 0
}
