/*
 * Static factories that fill a new ConversationInfo with the partner's IM id as id, a prefixed
 * conversation id and the title. buildChatInfo is the same call under another name.
 */
package google.signin;

import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;

/**
 * Builds the one-to-one conversation for a chat partner given by IM id, to open it with
 * TUIConversationUtils.startChatActivity. The title is the partner's name; the avatar argument
 * is not kept by the conversation.
 */
public final class ChatConversationHelper {
    private ChatConversationHelper() {
    }

    public static ConversationInfo createConversation(String face, String title, String imId) {
        ConversationInfo info = new ConversationInfo();
        info.setId(imId);
        // Example: IM id "1001" gives conversation id "c2c_1001", the one-to-one form.
        info.setConversationId("c2c_" + imId);
        info.setTitle(title);
        return info;
    }

    public static ConversationInfo buildChatInfo(String face, String title, String imId) {
        return createConversation(face, title, imId);
    }
}
