/*
 * Serves only as a namespace: its one member is an adapter that turns a list of strings into rows
 * of text.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tencent.qcloud.tuikit.tuichat.R;

/**
 * Parts shared by the coupon message bubbles.
 */
public final class CouponMessageHolder {

    /**
     * Private, so the holder is never instantiated.
     */
    private CouponMessageHolder() {
    }

    /**
     * The reward rows of a coupon message: one row per string, showing it in the row's tv text
     * view (the same row layout as the order message items).
     */
    public static class RewardAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public RewardAdapter() {
            super(R.layout.message_adapter_order_item);
        }

        @Override
        public void convert(BaseViewHolder baseViewHolder, String s) {
            // The row layout must hold a TextView with the id tv.
            TextView tv = baseViewHolder.getView(R.id.tv);
            tv.setText(s);
        }
    }
}
