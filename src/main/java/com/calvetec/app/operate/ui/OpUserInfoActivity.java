/*
 * Hosts a user search and a user detail view in one container. handleIntent reads an optional user
 * id from the intent and shows either the search fragment or the detail fragment. The search
 * fragment later switches to detail through showUserDetailFragment. After showUserDetail stores a
 * detail in the view model, the call and share views become visible. ChatActionHandler can then
 * open a chat with that user's IM id or start conversation forwarding. The forwarding picker
 * returns in onActivityResult, where a user card built from the stored detail is sent to each
 * selected conversation.
 */
package com.calvetec.app.operate.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import xd.ApiConstants;
import app.databinding.OpUserInfoBinding;
import app.im.ChatMessageSender;
import app.util.NumberFormatter;

import com.calvetec.lib.network.bean.OpUserDetail;
import com.tencent.qcloud.tuicore.TUICore;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageBuilder;
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;
import com.taldefen.batteryhappy.R;

import dalvito.base.BaseActivity;
import dalvito.base.mvvm.BaseMvvmActivity;
import dalvito.base.mvvm.MvvmFragment;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class OpUserInfoActivity extends BaseMvvmActivity<OpUserInfoBinding, OpUserInfoViewModel> {

    public static final Companion Companion = new Companion(null);
    public final int layoutId = R.layout.new_op_activity_user_info;

    public OpUserInfoActivity() {
        super();
    }

    @Override
    public int getLayoutId() {
        return layoutId;
    }

    @Override
    public void setBindingViewModel(OpUserInfoViewModel opUserInfoViewModel) {
        Intrinsics.checkNotNullParameter(opUserInfoViewModel, "viewModel");
        getBinding().setViewModel(opUserInfoViewModel);
        // ChatActionHandler becomes the binding's presenter, so the layout's chat and forward
        // actions land in its methods.
        getBinding().setPresenter(new ChatActionHandler());
    }

    public final class ChatActionHandler {

        public final void onChatClick() {
            // If no detail is stored yet, or the detail has no IM id, the tap does nothing.
            OpUserDetail userDetail = viewModelOf(OpUserInfoActivity.this).getUserDetail();
            if(userDetail == null){
                return;
            }
            String uid = userDetail.getImId();
            if(uid == null){
                return;
            }
            ChatMessageSender.openChat$default(ChatMessageSender.instance, uid, null, 2, null);
        }

        public final void onForwardClick() {
            Bundle bundle = new Bundle();
            bundle.putInt("forward_mode", 0);
            // Request code 101 ties the picker's answer to onActivityResult, which acts only when
            // both the request and result codes are 101.
            TUICore.startActivity(baseActivityOf(OpUserInfoActivity.this), "TUIForwardSelectActivity", bundle, 101);
        }
    }

    @Override
    public OpUserInfoViewModel createViewModel() {
        return new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(OpUserInfoViewModel.class);
    }

    public final void showUserDetail(OpUserDetail userDetail) {
        Intrinsics.checkNotNullParameter(userDetail, "userDetail");
        // The detail is stored before the views are revealed, so the chat handler and
        // onActivityResult can read it once the user can reach them.
        getViewModel().setUserDetail(userDetail);
        View viewCall = getBinding().viewCall;
        Intrinsics.checkNotNullExpressionValue(viewCall, "viewCall");
        viewCall.setVisibility(View.VISIBLE);
        View viewShare = getBinding().viewShare;
        Intrinsics.checkNotNullExpressionValue(viewShare, "viewShare");
        viewShare.setVisibility(View.VISIBLE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // A null intent ends processing before the stored detail is checked.
        if (intent == null) {
            return;
        }
        OpUserDetail userDetail = getViewModel().getUserDetail();
        if (userDetail != null) {
            // Both codes must match: a result of 101 under any other request code, or any other
            // result for request 101, is ignored.
            if (requestCode == 101 && resultCode == 101) {
                List selectedConversations = ChatMessageSender.instance.getSelectedConversations(intent);
                if (selectedConversations == null || selectedConversations.isEmpty()) {
                    return;
                }
                // One card message is built once and reused for every selected conversation. The
                // photo path is appended directly to ApiConstants.IMAGE_BASE_URL.
                TUIMessageBean buildUserCardMessage = ChatMessageBuilder.buildUserCardMessage(
                        userDetail.getId(),
                        ApiConstants.IMAGE_BASE_URL + userDetail.getShopFrontPhoto(),
                        userDetail.getShopName(),
                        userDetail.getCountry(),
                        userDetail.getImId());
                Iterator it = selectedConversations.iterator();
                while (it.hasNext()) {
                    ChatMessageSender chatMessageSender = ChatMessageSender.instance;
                    // If the builder returned null, this throws on the first iteration, before any
                    // message is sent.
                    Intrinsics.checkNotNull(buildUserCardMessage);
                    String id = ((ConversationInfo) it.next()).getId();
                    Intrinsics.checkNotNullExpressionValue(id, "getId(...)");
                    // Messages go out in list order; a conversation with a null id throws here and
                    // stops the ones after it.
                    ChatMessageSender.sendMessage$default(chatMessageSender, buildUserCardMessage, id, null, 4, null);
                }
            }
        }
    }

    @Override
    public void handleIntent(Intent intent) {
        Intrinsics.checkNotNullParameter(intent, "intent");
        super.handleIntent(intent);
        String userId = Companion.getUserId(intent);
        // A missing or empty id, or one for which NumberFormatter.toIntDefault yields zero or
        // less, opens the search fragment; any other id opens its detail fragment.
        MvvmFragment fragment = (userId == null || userId.length() == 0 || NumberFormatter.toIntDefault(NumberFormatter.instance, userId, 0, 2, null) <= 0) ? OpSearchUserFragment.factory.getInstance() : OpUserInfoDetailFragment.FACTORY.newInstance(userId);
        // replace leaves one fragment in the container, and without a back stack entry the Back
        // key does not return to a previous fragment.
        getSupportFragmentManager().beginTransaction().replace(R.id.vgContainer, fragment).commit();
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * userId may be null. The extra then holds null, getUserId returns null and handleIntent
         * opens the search fragment.
         */
        public final void start(Context context, String userId) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intent putExtra = new Intent(context, (Class<?>) OpUserInfoActivity.class).putExtra("KEY_USER_ID", userId);
            Intrinsics.checkNotNullExpressionValue(putExtra, "putExtra(...)");
            context.startActivity(putExtra);
        }

        public static void start$default(Companion companion, Context context, String userId, int mask, Object marker) {
            // If bit 2 of the mask is set, the given id is discarded: a mask of 2 with "42" calls
            // start(context, null), which opens search.
            companion.start(context, (mask & 2) != 0 ? null : userId);
        }

        public final String getUserId(Intent intent) {
            Intrinsics.checkNotNullParameter(intent, "intent");
            // Reads the same key that start writes.
            return intent.getStringExtra("KEY_USER_ID");
        }
    }

    public static final BaseActivity baseActivityOf(OpUserInfoActivity opUserInfoActivity) {
        return opUserInfoActivity.getActivity();
    }

    public static final OpUserInfoViewModel viewModelOf(OpUserInfoActivity opUserInfoActivity) {
        return opUserInfoActivity.getViewModel();
    }

    public final void showUserDetailFragment(String userId) {
        Intrinsics.checkNotNullParameter(userId, "userId");
        // The detail fragment replaces the search fragment with no back stack entry, so Back does
        // not return to the search.
        getSupportFragmentManager().beginTransaction().replace(R.id.vgContainer, OpUserInfoDetailFragment.FACTORY.newInstance(userId)).commit();
    }
}
