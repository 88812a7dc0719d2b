/*
 * Binds a coupon-order check message to its card views. layoutVariableViews ignores other bean
 * types and hands matching beans to performImage. performImage sets the texts, the seal, the
 * reward list and the avatar, and attaches the click handlers again on every bind. Taps on the
 * card or on a reward row go through the navigator from OrderNavigatorProvider: openOrder when the
 * order type is 1, openCouponOrder otherwise. Long presses go to the onItemClickListener inherited
 * from MessageContentHolder.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calvetec.lib.cache.EnvCache;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CouponOrderCheckMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;


import java.util.ArrayList;

import app.media.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;

import app.guide.AnimationFactory;

import google.signin.OrderNavigator;
import google.signin.OrderNavigatorProvider;

public class CouponOrderCheckMessageHolder extends MessageContentHolder {

    private View vgRoot;
    private TextView tvTitle;
    private TextView tvContent;
    private TextView tvRejectContent;
    private TextView tvClient;
    private TextView tvClientTitle;
    private ImageView ivPicture;
    private TextView tvDate;
    private ImageView ivHand;
    private ImageView ivSeal;

    private TextView tvReward;
    private RecyclerView rvReward;

    private Animation animation = AnimationFactory.INSTANCE.getAnimation();

    public CouponOrderCheckMessageHolder(View itemView) {
        super(itemView);
        vgRoot = itemView.findViewById(R.id.vgRoot);
        tvTitle = itemView.findViewById(R.id.tvTitle);
        tvContent = itemView.findViewById(R.id.tvContent);
        tvRejectContent = itemView.findViewById(R.id.tvRejectContent);
        tvClient = itemView.findViewById(R.id.tvClient);
        tvClientTitle = itemView.findViewById(R.id.tvClientTitle);
        ivPicture = itemView.findViewById(R.id.ivPicture);
        tvDate = itemView.findViewById(R.id.tvDate);
        ivHand = itemView.findViewById(R.id.ivHand);
        ivSeal = itemView.findViewById(R.id.ivSeal);
        tvReward = itemView.findViewById(R.id.tvReward);
        rvReward = itemView.findViewById(R.id.rvReward);
    }


    /**
     * Holders are reused across messages, so every visibility is set in both branches; otherwise a
     * previous message's seal, reward title or list could stay visible.
     */
    @SuppressLint("SetTextI18n")
    private void performImage(CouponOrderCheckMessageBean msg, int position) {

        ivHand.setVisibility(View.GONE);
        // The seal shows only when the order status string equals "3". TextUtils.equals returns
        // false for a null status, so a null status hides the seal.
        if (TextUtils.equals(msg.getOrderStatus(), "3")){
            ivSeal.setVisibility(View.VISIBLE);
        } else {
            ivSeal.setVisibility(View.GONE);
        }
        String rewardTitle = msg.getRewardTitle();
        if (!TextUtils.isEmpty(rewardTitle)) {
            tvReward.setText(rewardTitle);
            tvReward.setVisibility(View.VISIBLE);
        } else {
            tvReward.setVisibility(View.GONE);
        }

        int rewardNum = msg.getRewardNum();

        // A count of zero or less hides the list. Otherwise a new layout manager and RewardAdapter
        // are installed on each bind.
        if (rewardNum < 1) {
            rvReward.setVisibility(View.GONE);
        } else {
            rvReward.setLayoutManager(new LinearLayoutManager(rvReward.getContext()));
            CouponMessageHolder.RewardAdapter rewardAdapter =
                new CouponMessageHolder.RewardAdapter();
            rvReward.setAdapter(rewardAdapter);

            // Only the count reaches the adapter: for example, rewardNum 3 gives a list of three
            // empty strings, which means three rows.
            ArrayList<String> rewards = new ArrayList<>(rewardNum);
            for (int i = 0; i < rewardNum; i++) {
                rewards.add("");
            }

            rewardAdapter.setList(new ArrayList<>(rewards));
            rvReward.setVisibility(View.VISIBLE);

            // Tapping any reward row opens the same order that a tap on the whole card would open.
            rewardAdapter.setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                    OrderNavigator navigator = OrderNavigatorProvider.getNavigator();
                    // With no navigator registered, the tap does nothing.
                    if (navigator == null) {
                        return;
                    }

                    // Order type 1 opens the order by id, order number and shop id. Any other
                    // value passes the whole bean to openCouponOrder.
                    if (msg.getOrderType() != 1) {
                        navigator.openCouponOrder(view.getContext(), msg);
                    } else {
                        navigator.openOrder(view.getContext(), msg.getId(), msg.getOrderNumber(), msg.getShopId());
                    }

                }
            });

        }

        tvTitle.setText(msg.getTitle());
        tvContent.setText(msg.getContent());
        tvRejectContent.setText(msg.getReject());
        tvClient.setText(msg.getClientName());
        // Status "5" labels the name "Agent:". Every other status, including null, uses "Client:".
        if (TextUtils.equals(msg.getOrderStatus(), "5")){
            tvClientTitle.setText("Agent:");
        } else {
            tvClientTitle.setText("Client:");
        }
        // An id of "-1" shows a bundled drawable instead of loading the client avatar. Otherwise
        // the avatar path is loaded against the base URL from EnvCache.
        if (TextUtils.equals(msg.getId(), "-1")){
            ImageLoader.loadResource(ivPicture, R.drawable.battery_ic_upload_manager);
        } else {
            ImageLoader.loadImage(ivPicture, msg.getClientAvatar(), EnvCache.INSTANCE.getBaseUrl(), 0);
        }
        tvDate.setText(msg.getDate());
        // The texts are set first, and then each row is hidden when its text is null or empty.
        tvContent.setVisibility(TextUtils.isEmpty(msg.getContent()) ? View.GONE : View.VISIBLE);
        tvRejectContent.setVisibility(TextUtils.isEmpty(msg.getReject()) ? View.GONE : View.VISIBLE);

        vgRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                OrderNavigator navigator = OrderNavigatorProvider.getNavigator();
                if (navigator == null) {
                    return;
                }

                if (msg.getOrderType() != 1) {
                    navigator.openCouponOrder(view.getContext(), msg);
                } else {
                    navigator.openOrder(view.getContext(), msg.getId(), msg.getOrderNumber(), msg.getShopId());
                }

            }
        });

        // Returning true consumes the long press, even when no listener is set, so no click
        // follows it.
        vgRoot.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.onMessageLongClick(view, position, msg);
                }
                return true;
            }
        });
    }


    @Override
    public void layoutVariableViews(TUIMessageBean msg, int position) {
        // A bean of another type leaves the views exactly as the previous bind left them.
        if (!(msg instanceof CouponOrderCheckMessageBean)) {
            return;
        }
        CouponOrderCheckMessageBean messageBean = (CouponOrderCheckMessageBean) msg;
        performImage(messageBean, position);
    }

    @Override
    public int getVariableLayout() {
        return R.layout.message_adapter_coupon_order_check;
    }
}
