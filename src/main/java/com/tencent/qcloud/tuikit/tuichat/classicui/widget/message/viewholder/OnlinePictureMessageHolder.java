/*
 * Shows a picture message as a single image. A tap opens a preview of that one URL through the
 * navigator, and a long press goes to the inherited onItemClickListener. Unlike the sibling
 * holders, layoutVariableViews casts without checking the bean type.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.tencent.qcloud.tuicore.component.imageEngine.impl.GlideEngine;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.message.OnlinePictureMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;

import java.util.ArrayList;
import java.util.List;

import app.media.ImageLoader;

import google.signin.OrderNavigator;
import google.signin.OrderNavigatorProvider;

public class OnlinePictureMessageHolder extends MessageContentHolder {

    private ImageView iv;

    public OnlinePictureMessageHolder(View itemView) {
        super(itemView);
        iv = itemView.findViewById(R.id.iv);
    }

    private void performImage(OnlinePictureMessageBean msg, int position) {
        Log.i("appLog", "OnlinePictureMessageHolder: " + msg.isRewardCode());
        GlideEngine.loadImage(iv, msg.getUrl());
        // ImageLoader receives the reward-code placeholder drawable as its last argument.
        ImageLoader.loadImage(iv, msg.getUrl(), "", R.drawable.chat_ic_reward_code_placehoder);

        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The preview list holds only this message's URL, so start index 0 selects it.
                List<String> urls = new ArrayList<>();
                urls.add(msg.getUrl());
                OrderNavigator navigator = OrderNavigatorProvider.getNavigator();
                if (navigator != null) {
                    // Nothing opens when no navigator is registered.
                    navigator.previewImages(iv.getContext(), urls, 0);
                }

            }
        });

        iv.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.onMessageLongClick(view, position, msg);
                }
                // Returning true consumes the long press, so the preview tap does not also fire.
                return true;
            }
        });
    }

    @Override
    public int getVariableLayout() {
        return R.layout.message_adapter_online_picture;
    }

    @Override
    public void layoutVariableViews(TUIMessageBean msg, int position) {
        // Callers must pass an OnlinePictureMessageBean; any other TUIMessageBean makes this cast
        // throw ClassCastException.
        OnlinePictureMessageBean messageBean = (OnlinePictureMessageBean) msg;
        performImage(messageBean, position);
    }
}
