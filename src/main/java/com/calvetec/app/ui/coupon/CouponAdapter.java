/*
 * Shows a list of coupons: bindItem looks up seven row views and hands them to one shared
 * CouponViewBinder. The binder writes the due date, the order marker and the two amounts, then
 * picks the button label, colors and QR image from the coupon's state. Only the button with id btn
 * is registered for child clicks, so that view alone reports to a child-click listener, and taps
 * elsewhere in the row go to the item-click listener.
 */
package com.calvetec.app.ui.coupon;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.helpers.ColorResolver;
import app.media.ImageLoader;
import app.util.NumberFormatter;

import com.calvetec.lib.cache.CouponBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.taldefen.batteryhappy.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import adapters.BaseAppAdapter;

public final class CouponAdapter extends BaseAppAdapter {

    /**
     * The binder holds no fields, so one static instance serves every row of every CouponAdapter.
     */
    public static final CouponViewBinder binder = new CouponViewBinder(null);

    public CouponAdapter() {
        super(R.layout.new_item_coupon, null, 2, null);
        // Registers btn so its taps go to the child-click listener rather than the row click.
        this.addChildClickViewIds(new int[]{R.id.btn});
    }

    public void bindItem(final BaseViewHolder holder, final CouponBean item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        ImageView ivCode = (ImageView) holder.getView(R.id.ivCode);
        TextView tv1 = (TextView) holder.getView(com.tencent.qcloud.tuicore.R.id.tv1);
        TextView tv2 = (TextView) holder.getView(com.tencent.qcloud.tuicore.R.id.tv2);
        TextView btn = (TextView) holder.getView(R.id.btn);
        TextView tvDate = (TextView) holder.getView(R.id.tvDate);
        View ivOrder = holder.getView(R.id.ivOrder);
        // Views are passed one by one, so the binder works without a holder.
        binder.bind(item, ivCode, tv1, tv2, btn, tvDate, ivOrder);
    }

    @Override
    public void convert(final BaseViewHolder holder, final Object item) {
        // The cast requires every list entry to be a CouponBean.
        bindItem(holder, (CouponBean) item);
    }

    /**
     * Binds [CouponBean] content to the coupon row widgets, resolving the button label, text
     * colors and QR image from the coupon state.
     */
    public static final class CouponViewBinder {
        public CouponViewBinder() {
        }

        /**
         * Texts shared by all states are written first; a state outside 0 to 4 leaves the button,
         * colors and QR image as the recycled view last showed them.
         */
        public final void bind(final CouponBean item, final ImageView ivCode, final TextView tv1, final TextView tv2,
                               final TextView btn, final TextView tvDate, final View ivOrder) {
            Intrinsics.checkNotNullParameter(item, "item");
            Intrinsics.checkNotNullParameter(ivCode, "ivCode");
            Intrinsics.checkNotNullParameter(tv1, "tv1");
            Intrinsics.checkNotNullParameter(tv2, "tv2");
            Intrinsics.checkNotNullParameter(btn, "btn");
            Intrinsics.checkNotNullParameter(tvDate, "tvDate");
            Intrinsics.checkNotNullParameter(ivOrder, "ivOrder");

            tvDate.setText("Due Date: " + item.getEndTime());
            // The order marker shows only when isFormOrder is true.
            ivOrder.setVisibility(item.isFormOrder() ? View.VISIBLE : View.GONE);
            NumberFormatter numberFormatter = NumberFormatter.INSTANCE;
            // Reads "Buy", the formatted needMoney and the coupon's currency; the next line builds
            // the discount from cutMoney the same way.
            tv1.setText("Buy " + numberFormatter.formatNumber(item.getNeedMoney()) + " " + item.getCurrency());
            tv2.setText("Get Discount " + numberFormatter.formatNumber(item.getCutMoney()) + " " + item.getCurrency());

            switch (item.getState()) {
                // Only state 1 loads the coupon's own QR image; every other state shows the fixed
                // app_lib_qrcde_meng drawable.
                case 1:
                    btn.setText("Use it get discount");
                    ColorResolver colorResolver = ColorResolver.INSTANCE;
                    btn.setTextColor(colorResolver.getColor(android.R.color.white));
                    btn.setBackgroundResource(com.tencent.qcloud.tuicore.R.drawable.app_lib_button_long_2_background);
                    tv1.setTextColor(colorResolver.getColor(com.tencent.qcloud.tuicore.R.color.color1A1A1A));
                    tv2.setTextColor(colorResolver.getColor(R.color.colorFF3600));
                    ImageLoader.loadImage$default(ivCode, item.getQrImg(), null, com.tencent.qcloud.tuicore.R.drawable.app_lib_qrcde_meng, 2, null);
                    break;
                // Used coupons get a grey label on a transparent background and a muted threshold
                // color.
                case 2:
                    btn.setText("Already used");
                    ColorResolver colorResolver2 = ColorResolver.INSTANCE;
                    btn.setTextColor(colorResolver2.getColor(R.color.color999999));
                    btn.setBackgroundColor(colorResolver2.getColor(android.R.color.transparent));
                    tv1.setTextColor(colorResolver2.getColor(com.tencent.qcloud.tuicore.R.color.color666666));
                    tv2.setTextColor(colorResolver2.getColor(com.tencent.qcloud.tuicore.R.color.color1A1A1A));
                    ivCode.setImageResource(com.tencent.qcloud.tuicore.R.drawable.app_lib_qrcde_meng);
                    break;
                // States 3 and 4 share one look, which differs from state 2 only in the label.
                case 3:
                case 4:
                    btn.setText("Due time over");
                    ColorResolver colorResolver3 = ColorResolver.INSTANCE;
                    btn.setTextColor(colorResolver3.getColor(R.color.color999999));
                    btn.setBackgroundColor(colorResolver3.getColor(android.R.color.transparent));
                    tv1.setTextColor(colorResolver3.getColor(com.tencent.qcloud.tuicore.R.color.color666666));
                    tv2.setTextColor(colorResolver3.getColor(com.tencent.qcloud.tuicore.R.color.color1A1A1A));
                    ivCode.setImageResource(com.tencent.qcloud.tuicore.R.drawable.app_lib_qrcde_meng);
                    break;
                // Styled like state 1 but with the other long button background and without
                // loading the QR image.
                case 0:
                    btn.setText("Apply All");
                    ColorResolver colorResolver4 = ColorResolver.INSTANCE;
                    btn.setTextColor(colorResolver4.getColor(android.R.color.white));
                    btn.setBackgroundResource(com.tencent.qcloud.tuicore.R.drawable.app_lib_button_long_1_background);
                    tv1.setTextColor(colorResolver4.getColor(com.tencent.qcloud.tuicore.R.color.color1A1A1A));
                    tv2.setTextColor(colorResolver4.getColor(R.color.colorFF3600));
                    ivCode.setImageResource(com.tencent.qcloud.tuicore.R.drawable.app_lib_qrcde_meng);
                    break;
                default:
                    break;
            }
        }

        /**
         * Delegates to the plain constructor; the static binder field is built through it with
         * null.
         */
        public CouponViewBinder(DefaultConstructorMarker marker) {
            this();
        }
    }
}
