/*
 * Handles the IM SDK result of adding a user to the blacklist. On success it removes that
 * conversation from the fragment's list and closes the confirm dialog that started the request.
 * Errors are ignored, so the dialog then stays open.
 */
package com.calvetec.app.ui;

import android.app.Dialog;

import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;
import com.tencent.qcloud.tuikit.tuiconversation.classicui.page.TUIConversationFragment;

public final class BlacklistAddCallback implements V2TIMValueCallback {
    private final Dialog dialog;
    final ConversationInfo info;
    private final TUIConversationFragment fragment;

    public BlacklistAddCallback(TUIConversationFragment fragment, ConversationInfo info, Dialog dialog) {
        this.fragment = fragment;
        this.info = info;
        this.dialog = dialog;
    }

    @Override
    public void onSuccess(Object result) {
        fragment.getConversationLayout().deleteConversation(info);
        dialog.dismiss();
    }

    @Override
    public void onError(int code, String desc) {
    }
}
