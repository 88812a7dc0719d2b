package app.chat

/**
 * The chat state of this process: whether the chat login succeeded and the unread message count
 * last read after it.
 */
object ChatStatus {

    @Volatile
    var isLoggedIn: Boolean = false

    @Volatile
    var unreadCount: Int = 0
}
