/*
 * Binds a user card message showing the user's avatar, nickname and country, with two actions. The
 * send view looks up the one-to-one conversation with the card's user and starts the chat screen
 * once the lookup succeeds. The user area opens that user's profile through the navigator, and a
 * long press on it is forwarded to the inherited item listener.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuicore.component.imageEngine.impl.GlideEngine;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.UserCardMessageBean;
import com.tencent.qcloud.tuikit.tuiconversation.classicui.util.TUIConversationUtils;
import com.tencent.qcloud.tuikit.tuiconversation.commonutil.ConversationUtils;

import app.util.NumberFormatter;

import google.signin.OrderNavigator;
import google.signin.OrderNavigatorProvider;

public class UserCardMessageHolder extends MessageContentHolder {


    /**
     * Caches the child views once so each bind only sets content and listeners.
     */
    public UserCardMessageHolder(View itemView) {
        super(itemView);
        ivAvatar = itemView.findViewById(R.id.ivAvatar);
        tvNickname = itemView.findViewById(R.id.tvNickname);
        tvCountry = itemView.findViewById(R.id.tvCountry);

        tvSend = itemView.findViewById(R.id.tvSend);
        vgUser = itemView.findViewById(R.id.vgUser);
    }

    private ImageView ivAvatar;
    private TextView tvNickname;
    private TextView tvCountry;
    private TextView tvSend;

    private View vgUser;

    private void performImage(UserCardMessageBean msg, int position) {
        GlideEngine.loadImage(ivAvatar, msg.getAvatar());

        tvNickname.setText(msg.getNickname());
        tvCountry.setText(msg.getCountry());

        tvSend.setOnClickListener(v->{
            // The conversation id is the card's IM id prefixed with "c2c_", so an IM id "abc"
            // gives "c2c_abc".
            final String conversationID = String.format("c2c_%s", msg.getImId());
            // The lookup is asynchronous, and the chat screen starts only from onSuccess. onError
            // is empty, so a failed lookup leaves the tap with no visible effect.
            V2TIMManager.getConversationManager()
                    .getConversation(conversationID, new V2TIMValueCallback<V2TIMConversation>() {
                        @Override
                        public void onSuccess(V2TIMConversation v2TIMConversation) {
                            TUIConversationUtils.startChatActivity(ConversationUtils.convertV2TIMConversation(v2TIMConversation));
                        }

                        @Override
                        public void onError(int code, String desc) {

                        }
                    });
        });

        // Does nothing when the provider returns no navigator. The user id passes through
        // NumberFormatter.toInt, with 0 as its second argument, before the profile opens.
        vgUser.setOnClickListener(v->{
            OrderNavigator nav=OrderNavigatorProvider.get();
            if(nav!=null){
                nav.openUserProfile(v.getContext(), NumberFormatter.Companion.toInt(msg.getUserId(),0));
            }
        });
        // The long press is attached only to the user area, not to the send view, and returning
        // true consumes it even when no listener is set.
        vgUser.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onMessageLongClick(v, position, msg);
                }
                return true;
            }
        });

    }


    /**
     * Messages of any other type are ignored, so the views keep their earlier content.
     */
    @Override
    public void layoutVariableViews(TUIMessageBean msg, int position) {
        if (!(msg instanceof UserCardMessageBean)) {
            return;
        }
        performImage((UserCardMessageBean) msg, position);

    }

    @Override
    public int getVariableLayout() {
        return R.layout.message_adapter_user_card;
    }
}
