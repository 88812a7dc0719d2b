// Stand-in for TUIKit's tuiconversation (source-only UI kit, not served): opens the one-to-one
// chat page for a conversation row.
package com.tencent.qcloud.tuikit.tuiconversation.classicui.util;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.tencent.qcloud.tuicore.ServiceInitializer;
import com.tencent.qcloud.tuikit.tuichat.classicui.page.TUIC2CChatActivity;
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;

public class TUIConversationUtils {

    public static void startChatActivity(ConversationInfo conversationInfo) {
        // Every row opens the one-to-one chat here; TUIKit also opens the group chat page for a
        // group conversation.
        if (conversationInfo == null || TextUtils.isEmpty(conversationInfo.getId())) {
            return;
        }
        Context context = ServiceInitializer.getAppContext();
        Intent intent = new Intent(context, TUIC2CChatActivity.class);
        intent.putExtra(TUIC2CChatActivity.CHAT_ID, conversationInfo.getId());
        intent.putExtra(TUIC2CChatActivity.CHAT_NAME, conversationInfo.getTitle());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
