// Stand-in for the Tencent IM SDK (not served; the real one is a chat cloud service with native code):
// a one-to-one conversation of the logged-in user, as built from the messages kept on this device.
package com.tencent.imsdk.v2;

public class V2TIMConversation {
    public static final int V2TIM_C2C = 1;

    static final String C2C_PREFIX = "c2c_";

    private final String userID;
    private final int unreadCount;
    private final V2TIMMessage lastMessage;
    // the peer's profile name, filled in by the conversation manager
    String nickName;

    V2TIMConversation(String userID, int unreadCount, V2TIMMessage lastMessage) {
        this.userID = userID;
        this.unreadCount = unreadCount;
        this.lastMessage = lastMessage;
    }

    public String getConversationID() {
        return C2C_PREFIX + userID;
    }

    /**
     * Always one-to-one in this stub, which never builds group conversations; the SDK also returns
     * V2TIM_GROUP for a group conversation.
     */
    public int getType() {
        return V2TIM_C2C;
    }

    public String getUserID() {
        return userID;
    }

    /** The peer's profile name, or its user id without one. */
    public String getShowName() {
        return nickName != null && !nickName.isEmpty() ? nickName : userID;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public V2TIMMessage getLastMessage() {
        return lastMessage;
    }
}
