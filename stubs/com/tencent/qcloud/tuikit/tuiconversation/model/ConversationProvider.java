// Stand-in for TUIKit's tuiconversation (source-only UI kit, not served): reads conversation data
// from the IM stand-in.
package com.tencent.qcloud.tuikit.tuiconversation.model;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuicore.component.interfaces.IUIKitCallback;

public class ConversationProvider {

    /** Reports the total unread count; nothing is reported while nobody is logged in. */
    public void getTotalUnreadMessageCount(IUIKitCallback<Long> callback) {
        V2TIMManager.getConversationManager().getTotalUnreadMessageCount(new V2TIMValueCallback<Long>() {
            @Override
            public void onSuccess(Long count) {
                if (callback != null) callback.onSuccess(count);
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
    }
}
