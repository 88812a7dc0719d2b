/*
 * Continues the report chain after the merged history message has been sent. On success it adds
 * the conversation's peer user to the blacklist and passes the fragment, conversation and dialog
 * to ReportDeleteCallback. Progress updates and errors are ignored, so a failed send leaves the
 * dialog open and the user not blocked.
 */
package com.calvetec.app.ui;

import android.app.Dialog;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;
import com.tencent.qcloud.tuikit.tuiconversation.classicui.page.TUIConversationFragment;

public final class ReportSendCallback implements V2TIMSendCallback {
    private final Dialog dialog;
    private final ConversationInfo info;
    private final MessageActivity activity;
    private final TUIConversationFragment fragment;

    public ReportSendCallback(MessageActivity activity, ConversationInfo info, TUIConversationFragment fragment, Dialog dialog) {
        this.activity = activity;
        this.info = info;
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onSuccess(Object message) {
        MessageActivity.getMessageViewModel(activity);
        // getConversation() is not null-checked here because ReportConfirmAction only starts the
        // chain after finding a non-empty user ID.
        V2TIMManager.getFriendshipManager().addToBlackList(kotlin.collections.CollectionsKt.listOf(info.getConversation().getUserID()), new ReportDeleteCallback(this.fragment, this.info, this.dialog));
    }

    @Override
    public void onProgress(int progress) {
    }

    @Override
    public void onError(int code, String desc) {
    }
}
