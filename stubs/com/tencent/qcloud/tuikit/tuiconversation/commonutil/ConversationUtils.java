// Stand-in for TUIKit's tuiconversation (source-only UI kit, not served): turns an IM conversation
// into a conversation row.
package com.tencent.qcloud.tuikit.tuiconversation.commonutil;

import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;

public class ConversationUtils {

    public static ConversationInfo convertV2TIMConversation(V2TIMConversation conversation) {
        if (conversation == null) {
            return null;
        }
        // Only the ids, title and unread count are filled; TUIKit also fills the group, pinned and
        // face fields.
        ConversationInfo info = new ConversationInfo();
        info.setId(conversation.getUserID());
        info.setConversationId(conversation.getConversationID());
        info.setTitle(conversation.getShowName());
        info.setUnRead(conversation.getUnreadCount());
        info.setConversation(conversation);
        return info;
    }
}
