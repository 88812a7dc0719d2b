/*
 * Receives the fetched chat history for a report and sends it on. First it sends a plain text
 * notice with the conversation title to the fixed user ID in this code. Then it has the view model
 * pack the history into one merged message and sends that to the same ID. The send result goes to
 * ReportSendCallback, which continues with the blacklist step.
 */
package com.calvetec.app.ui;

import android.app.Dialog;

import com.corelibs.utils.UserHelper;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;
import com.tencent.qcloud.tuikit.tuiconversation.classicui.page.TUIConversationFragment;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ReportHistoryCallback implements V2TIMValueCallback {
    private final Dialog dialog;
    private final ConversationInfo info;
    private final MessageActivity activity;
    private final MessageViewModel viewModel;
    private final ConversationInfo titleInfo;
    private final TUIConversationFragment fragment;

    /**
     * The first and fourth parameters land in crossed fields: the first becomes titleInfo and the
     * fourth becomes info. ReportConfirmAction passes the same object for both.
     */
    public ReportHistoryCallback(ConversationInfo info, MessageViewModel viewModel, MessageActivity activity, ConversationInfo titleInfo, TUIConversationFragment fragment, Dialog dialog) {
        this.titleInfo = info;
        this.viewModel = viewModel;
        this.activity = activity;
        this.info = titleInfo;
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onSuccess(Object result) {
        List list = (List) result;
        // A null history list throws here, before anything is sent.
        Intrinsics.checkNotNullParameter(list, "p0");
        String localMessage = "Report chat records \n\n" + titleInfo.getTitle();
        // The text notice is sent without a callback, so its outcome does not affect the merged
        // send.
        V2TIMManager.getInstance().sendC2CTextMessage(localMessage, "00d5fb623b022d7d7cf96fdc47678656", null);
        String mergedTitle = UserHelper.getUserName() + " and " + titleInfo.getTitle();
        // The list is reversed before merging, e.g. a fetched [c, b, a] is merged as [a, b, c].
        // The title joins the current user's name and the conversation title.
        V2TIMMessage mergerMessage = viewModel.buildMergedMessage(kotlin.collections.CollectionsKt.reversed(list), mergedTitle);
        // Only this send continues the chain; errors from it stop the report before any
        // blacklisting.
        V2TIMManager.getMessageManager().sendMessage(mergerMessage, "00d5fb623b022d7d7cf96fdc47678656", null, 0, false, null, new ReportSendCallback(activity, info, fragment, dialog));
    }

    @Override
    public void onError(int code, String desc) {
    }
}
