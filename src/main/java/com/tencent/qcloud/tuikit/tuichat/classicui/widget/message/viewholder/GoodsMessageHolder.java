/*
 * Shows a goods message as an image and a name. A tap on the card opens that goods item through
 * the navigator. A long press is passed to the inherited onItemClickListener. layoutVariableViews
 * skips beans that are not goods messages.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.calvetec.lib.cache.EnvCache;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.message.GoodsMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;

import app.util.NumberFormatter;

import app.media.ImageLoader;

import google.signin.OrderNavigator;
import google.signin.OrderNavigatorProvider;

public class GoodsMessageHolder extends MessageContentHolder {

    private View vgRoot;
    private ImageView ivGoods;
    private TextView tvGoodsName;

    public GoodsMessageHolder(View itemView) {
        super(itemView);
        vgRoot = itemView.findViewById(R.id.vgRoot);
        ivGoods = itemView.findViewById(R.id.ivGoods);
        tvGoodsName = itemView.findViewById(R.id.tvGoodsName);
    }

    private void performImage(GoodsMessageBean msg, int position) {
        ImageLoader.loadImage(ivGoods, msg.getGoodsUrl(), EnvCache.INSTANCE.getBaseUrl(), 0);
        tvGoodsName.setText(msg.getGoodsName());

        vgRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                OrderNavigator navigator = OrderNavigatorProvider.getNavigator();
                if (navigator != null) {
                    // The bean stores the shop id as a string. It is converted with
                    // NumberFormatter, with 0 passed as the default, before being sent to
                    // openGoods with the goods id.
                    navigator.openGoods(view.getContext(), NumberFormatter.INSTANCE.toInt(msg.getShopId(), 0), msg.getGoodsId());
                }
            }
        });

        vgRoot.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.onMessageLongClick(view, position, msg);
                }
                // Returning true consumes the long press, so no tap follows it.
                return true;
            }
        });
    }

    @Override
    public void layoutVariableViews(TUIMessageBean msg, int position) {
        if (!(msg instanceof GoodsMessageBean)) {
            return;
        }
        GoodsMessageBean messageBean = (GoodsMessageBean) msg;
        performImage(messageBean, position);
    }

    @Override
    public int getVariableLayout() {
        return R.layout.message_adapter_goods;
    }
}
