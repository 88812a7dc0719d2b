/*
 * Runs when the user confirms the block dialog opened from MessageActivity's conversation list. It
 * takes that dialog and asks the IM SDK to blacklist the conversation's peer user. The fragment,
 * conversation and dialog go to BlacklistAddCallback, which deletes the conversation and closes
 * the dialog once the SDK reports success.
 */
package com.calvetec.app.ui;

import android.app.Dialog;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;
import com.tencent.qcloud.tuikit.tuiconversation.classicui.page.TUIConversationFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BlockConfirmAction extends Lambda implements Function1 {
    private final ConversationInfo info;
    private final MessageActivity activity;
    private final TUIConversationFragment fragment;

    public BlockConfirmAction(MessageActivity activity, ConversationInfo info, TUIConversationFragment fragment) {
        super(1);
        this.activity = activity;
        this.info = info;
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object o) {
        Dialog dialog = (Dialog) o;
        Intrinsics.checkNotNullParameter(dialog, "it");
        MessageActivity.getMessageViewModel(activity);
        // getConversation() is not null-checked here because onClickBlock only builds this action
        // after it has found a conversation with a non-empty user ID.
        V2TIMManager.getFriendshipManager().addToBlackList(kotlin.collections.CollectionsKt.listOf(info.getConversation().getUserID()), new BlacklistAddCallback(this.fragment, this.info, dialog));
        return Unit.INSTANCE;
    }
}
