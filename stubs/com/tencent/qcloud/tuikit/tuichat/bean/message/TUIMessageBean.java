// Stand-in for TUIKit's tuichat (source-only UI kit, not served): base of the chat message beans.
// A bean wraps one IM message; subclasses parse its content in onProcessMessage.
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import com.tencent.imsdk.v2.V2TIMMessage;

public abstract class TUIMessageBean {
    private V2TIMMessage v2TIMMessage;
    private String extra;

    public void setCommonAttribute(V2TIMMessage v2TIMMessage) {
        this.v2TIMMessage = v2TIMMessage;
    }

    public V2TIMMessage getV2TIMMessage() {
        return v2TIMMessage;
    }

    public String getId() {
        return v2TIMMessage != null ? v2TIMMessage.getMsgID() : null;
    }

    /** The other party of the message. */
    public String getUserId() {
        return v2TIMMessage != null ? v2TIMMessage.getUserID() : null;
    }

    public boolean isSelf() {
        if (v2TIMMessage == null) {
            return false;
        }
        // a message built here and not sent yet is this user's own
        return v2TIMMessage.getSender() == null || v2TIMMessage.isSelf();
    }

    /** Text shown for the message where its content is not drawn. */
    public void setExtra(String extra) {
        this.extra = extra;
    }

    public abstract void onProcessMessage(V2TIMMessage v2TIMMessage);

    public abstract String onGetDisplayString();
}
