/*
 * Last step of the report chain. Once the reported user has been added to the blacklist, it
 * deletes that conversation from the fragment's list and closes the report dialog. Failures are
 * ignored, leaving both the conversation and the dialog in place.
 */
package com.calvetec.app.ui;

import android.app.Dialog;

import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;
import com.tencent.qcloud.tuikit.tuiconversation.classicui.page.TUIConversationFragment;

public final class ReportDeleteCallback implements V2TIMValueCallback {
    final ConversationInfo info;
    private final Dialog dialog;
    private final TUIConversationFragment fragment;

    public ReportDeleteCallback(TUIConversationFragment fragment, ConversationInfo info, Dialog dialog) {
        this.fragment = fragment;
        this.info = info;
        this.dialog = dialog;
    }

    @Override
    public void onError(int code, String desc) {
    }

    @Override
    public void onSuccess(Object result) {
        fragment.getConversationLayout().deleteConversation(info);
        dialog.dismiss();
    }
}
