/*
 * Binds an order-price message into a chat row. layoutVariableViews accepts only
 * OrderPriceMessageBean and passes it to performImage. performImage fills the buyer's avatar,
 * title, name and phone, then the goods image, goods title and count. A tap opens the order detail
 * through the navigator when one is available, and a long press is forwarded to the inherited item
 * listener.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.calvetec.lib.cache.EnvCache;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.message.OrderPriceMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;

import app.util.NumberFormatter;

import google.signin.OrderNavigator;
import google.signin.OrderNavigatorProvider;

import app.media.ImageLoader;

public class OrderPriceMessageHolder extends MessageContentHolder {


    /**
     * Looks up every child view once, so binds only set their content.
     */
    public OrderPriceMessageHolder(View itemView) {
        super(itemView);
        vgRoot = itemView.findViewById(R.id.vgRoot);
        ivAvatar = itemView.findViewById(R.id.ivAvatar);
        tvTitle = itemView.findViewById(R.id.tvTitle);
        tvName = itemView.findViewById(R.id.tvName);
        tvPhone = itemView.findViewById(R.id.tvPhone);
        ivGoods = itemView.findViewById(R.id.ivGoods);
        tvGoodsName = itemView.findViewById(R.id.tvGoodsName);
        tvNum = itemView.findViewById(R.id.tvNum);
    }


    private View vgRoot;


    private ImageView ivAvatar;

    private TextView tvTitle;
    private TextView tvName;
    private TextView tvPhone;

    private ImageView ivGoods;
    private TextView tvGoodsName;
    private TextView tvNum;

    @SuppressLint("SetTextI18n")
    private void performImage(OrderPriceMessageBean msg, int position) {
        // The avatar falls back to the default avatar drawable, while the goods image below passes
        // 0 in that argument instead.
        ImageLoader.loadImage(ivAvatar,
                msg.getAvatar(), EnvCache.INSTANCE.getBaseUrl(),R.drawable.app_ic_default_avatar_web);

        tvTitle.setText(msg.getTitle());
        tvName.setText(msg.getName());
        tvPhone.setText(msg.getPhone());


        ImageLoader.loadImage(ivGoods,msg.getGoodsImg(),
                EnvCache.INSTANCE.getBaseUrl(),0);

        tvGoodsName.setText(msg.getGoodsTitle());
        // The count goes through formatString before " pcs" is added.
        tvNum.setText(NumberFormatter.Companion.formatString(msg.getCount())+" pcs");

        // Tapping does nothing when the provider returns no navigator. Otherwise it opens the
        // detail for this message's order id, with false as the third argument.
        vgRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OrderNavigator nav=OrderNavigatorProvider.get();
                if(nav==null)return;
                nav.openOrderDetail(v.getContext(), msg.getOrderId(),false);
            }
        });

        // Returning true marks the long press as handled whether or not a listener is set, so no
        // click follows it.
        vgRoot.setOnLongClickListener(new View.OnLongClickListener() {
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
     * Messages of any other type leave the views untouched.
     */
    @Override
    public void layoutVariableViews(TUIMessageBean msg, int position) {
        if (!(msg instanceof OrderPriceMessageBean)) {
            return;
        }
        performImage((OrderPriceMessageBean) msg, position);

    }

    @Override
    public int getVariableLayout() {
        return R.layout.message_adapter_order_price;
    }

}
