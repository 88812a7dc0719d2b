// Stand-in for TUIKit's tuiconversation (source-only UI kit, not served): one row of the
// conversation list: the peer's user id, the IM conversation id, the shown name and unread count.
package com.tencent.qcloud.tuikit.tuiconversation.bean;

import com.tencent.imsdk.v2.V2TIMConversation;

public class ConversationInfo {
    private String id;
    private String conversationId;
    private String title;
    private int unRead;
    private V2TIMConversation conversation;

    /** The peer's user id. */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getConversationId() {
        return conversationId;
    }

    public void setConversationId(String conversationId) {
        this.conversationId = conversationId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /** The name shown for the row: the title, or the peer's id without one. */
    public String getShowName() {
        return title != null && !title.isEmpty() ? title : id;
    }

    public int getUnRead() {
        return unRead;
    }

    public void setUnRead(int unRead) {
        this.unRead = unRead;
    }

    public V2TIMConversation getConversation() {
        return conversation;
    }

    public void setConversation(V2TIMConversation conversation) {
        this.conversation = conversation;
    }
}
