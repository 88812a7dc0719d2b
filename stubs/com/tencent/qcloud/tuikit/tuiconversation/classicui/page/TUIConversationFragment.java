// Stand-in for TUIKit's tuiconversation (source-only UI kit, not served): the conversation list
// page. It shows the IM stand-in's conversations, reloads them when shown and when a message is
// sent, and reports row actions to the app's callback.
package com.tencent.qcloud.tuikit.tuiconversation.classicui.page;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuicore.util.BackgroundTasks;
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;
import com.tencent.qcloud.tuikit.tuiconversation.classicui.widget.ConversationLayout;

public class TUIConversationFragment extends Fragment {

    public interface AppCallback {
        void onClickAvatar(ConversationInfo info);

        void onClickBlock(ConversationInfo info);

        void onClickBlockReport(ConversationInfo info);

        void onClickNotLogin(ConversationInfo info);
    }

    private AppCallback appCallback;
    private ConversationLayout conversationLayout;

    private final V2TIMAdvancedMsgListener msgListener = new V2TIMAdvancedMsgListener() {
        @Override
        public void onRecvNewMessage(V2TIMMessage msg) {
            BackgroundTasks.getInstance().runOnUiThread(() -> {
                if (conversationLayout != null) {
                    // Any new message reloads the whole list here; TUIKit updates just the changed
                    // rows from its conversation listener.
                    conversationLayout.loadConversation();
                }
            });
        }
    };

    public void setAppCallback(AppCallback appCallback) {
        this.appCallback = appCallback;
        if (conversationLayout != null) {
            conversationLayout.setAppCallback(appCallback);
        }
    }

    public ConversationLayout getConversationLayout() {
        return conversationLayout;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        conversationLayout = new ConversationLayout(inflater.getContext());
        conversationLayout.setAppCallback(appCallback);
        V2TIMManager.getMessageManager().addAdvancedMsgListener(msgListener);
        return conversationLayout;
    }

    @Override
    public void onResume() {
        super.onResume();
        conversationLayout.loadConversation();
    }

    @Override
    public void onDestroyView() {
        V2TIMManager.getMessageManager().removeAdvancedMsgListener(msgListener);
        super.onDestroyView();
    }
}
