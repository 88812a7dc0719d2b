/*
 * Runs when the user confirms the report dialog. It reads the conversation's peer user ID and, if
 * there is one, fetches 8 one-to-one history messages with that user. The messages go to
 * ReportHistoryCallback together with the view model, activity, fragment and dialog. That callback
 * forwards the report, after which later callbacks blacklist the user and delete the conversation.
 */
package com.calvetec.app.ui;

import android.app.Dialog;

import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;
import com.tencent.qcloud.tuikit.tuiconversation.classicui.page.TUIConversationFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ReportConfirmAction extends Lambda implements Function1 {
    private final ConversationInfo info;
    private final MessageActivity activity;
    private final TUIConversationFragment fragment;

    public ReportConfirmAction(MessageActivity activity, ConversationInfo info, TUIConversationFragment fragment) {
        super(1);
        this.activity = activity;
        this.info = info;
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object o) {
        Dialog dialog = (Dialog) o;
        Intrinsics.checkNotNullParameter(dialog, "it");
        MessageViewModel viewModel = MessageActivity.getMessageViewModel(this.activity);
        ConversationInfo info = this.info;
        MessageActivity activity = this.activity;
        TUIConversationFragment fragment = this.fragment;
        String userID = null;
        if (info != null) {
            V2TIMConversation conversation = info.getConversation();
            if (conversation != null) {
                userID = conversation.getUserID();
            }
        }
        // A null conversation or empty user ID ends here with nothing sent and the dialog still
        // open.
        if (userID == null || userID.length() == 0) {
            return Unit.INSTANCE;
        }
        // The same conversation fills both conversation parameters of the callback, so the report
        // title and the later deletion always refer to it.
        V2TIMManager.getMessageManager().getC2CHistoryMessageList(userID, 8, null, new ReportHistoryCallback(info, viewModel, activity, info, fragment, dialog));
        return Unit.INSTANCE;
    }
}
