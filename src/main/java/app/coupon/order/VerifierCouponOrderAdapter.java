/*
 * Binds each CouponOrderItem into the same coupon order layout for the verifying side. The output
 * depends on UserHelper.isLygVerifier() as well as on the status code. For isLygVerifier() users
 * the row can show the unread dot, the upload-count badge and the actionable "Confirm the Trade"
 * button. For other users, a final step replaces the switch's result with a "View" button for
 * every status except "3". Because of this, that final override has to run after the switch.
 */
package app.coupon.order;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.calvetec.lib.network.bean.CouponOrderItem;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.corelibs.utils.UserHelper;
import com.taldefen.batteryhappy.R;

import app.util.NumberFormatter;

import kotlin.jvm.internal.Intrinsics;

import com.chad.library.adapter.base.BaseQuickAdapter;

public final class VerifierCouponOrderAdapter extends BaseQuickAdapter<CouponOrderItem, BaseViewHolder> {
    
    /**
     * These colors follow the same rule as the upload-side adapter: muted for "3" and "5", alert
     * for any other status.
     */
    public final int alertColor = Color.parseColor("#FF3600");
    public final int mutedColor = Color.parseColor("#666666");

    public VerifierCouponOrderAdapter() {
        super(R.layout.zero_buy_coupon_order_check_item);
        // Taps on the status button go to the host's item-child click listener, which can tell the
        // roles apart by calling isLygVerifier().
        addChildClickViewIds(com.tencent.qcloud.tuicore.R.id.viewStatus);
    }


    @Override
    public void convert(BaseViewHolder holder, CouponOrderItem item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        ((TextView) holder.getView(com.tencent.qcloud.tuicore.R.id.tvShopName)).setText("Shop: " + item.getMain_shop_name());
        ((TextView) holder.getView(R.id.tvCustomerName)).setText("Customer: " + item.getCustomer_name());
        ((TextView) holder.getView(R.id.tvDate)).setText(item.getUse_at());
        TextView textView = (TextView) holder.getView(com.tencent.qcloud.tuicore.R.id.tvPrice);
        textView.setText(NumberFormatter.INSTANCE.formatString(item.getBill_qty()) + " pcs + "
                + NumberFormatter.INSTANCE.formatString(item.getFree_qty()) + " pcs for Free"
        );
        textView.setTextColor(
                Intrinsics.areEqual(item.getOrder_status(), "3") || Intrinsics.areEqual(item.getOrder_status(), "5")
                        ? mutedColor : alertColor);
        // The unread dot needs all three conditions: the verifier role, a confirmed status ("3" or
        // "5"), and no read mark for the current user's id.
        boolean shouldShowUnread = UserHelper.isLygVerifier()
                && (Intrinsics.areEqual(item.getOrder_status(), "3") || Intrinsics.areEqual(item.getOrder_status(), "5"))
                && !item.isRead(String.valueOf(UserHelper.getUserId()));
        holder.getView(R.id.viewRead).setVisibility(shouldShowUnread ? View.VISIBLE : View.GONE);
        TextView processCountText = (TextView) holder.getView(R.id.tvProcessCount);
        // upload_num is converted to an int, with 0 passed as the default.
        int processCount = NumberFormatter.toIntDefault(NumberFormatter.INSTANCE, item.getUpload_num(), 0, 2, null);
        processCountText.setText(String.valueOf(processCount));
        // Example: for a verifier with status "2" and upload_num giving 2, the badge shows "2".
        // The same order with status "3" hides it. A null status with a positive count still shows
        // the badge.
        boolean shouldShowProcessCount = UserHelper.isLygVerifier()
                && !Intrinsics.areEqual(item.getOrder_status(), "3")
                && !Intrinsics.areEqual(item.getOrder_status(), "5")
                && processCount > 0;
        processCountText.setVisibility(shouldShowProcessCount ? View.VISIBLE : View.GONE);
        View statusView = holder.getView(com.tencent.qcloud.tuicore.R.id.viewStatus);
        TextView statusText = (TextView) holder.getView(R.id.tvClick);
        View arrowView = holder.getView(com.tencent.qcloud.tuicore.R.id.ivClick);
        String orderStatus = item.getOrder_status();
        // There is no case for "5". It is handled only by the override at the end, and only for
        // isLygVerifier() users.
        if (orderStatus != null) {
            switch (orderStatus) {
                case "1":
                    statusView.setBackgroundResource(com.tencent.qcloud.tuicore.R.drawable.app_lib_button_long_4_background);
                    statusText.setText("Wait for them to Upload picture");
                    arrowView.setVisibility(View.GONE);
                    break;
                case "2":
                    // Only the verifier role can act on an order that is waiting for confirmation:
                    // its button gets an arrow. Other users see a waiting label with no arrow.
                    if (UserHelper.isLygVerifier()) {
                        statusView.setBackgroundResource(com.tencent.qcloud.tuicore.R.drawable.app_lib_button_long_1_background);
                        statusText.setText("Confirm the Trade");
                        arrowView.setVisibility(View.VISIBLE);
                    } else {
                        statusView.setBackgroundResource(com.tencent.qcloud.tuicore.R.drawable.app_lib_button_long_4_background);
                        statusText.setText("Wait for china to confirm trade");
                        arrowView.setVisibility(View.GONE);
                    }
                    break;
                case "3":
                    statusView.setBackgroundResource(com.tencent.qcloud.tuicore.R.drawable.app_lib_button_long_8_background);
                    statusText.setText("Confirmed");
                    arrowView.setVisibility(View.GONE);
                    break;
                // A rejected order shows the same waiting label as status "1", because the other
                // party has to upload again.
                case "4":
                    statusView.setBackgroundResource(com.tencent.qcloud.tuicore.R.drawable.app_lib_button_long_4_background);
                    statusText.setText("Wait for them to Upload picture");
                    arrowView.setVisibility(View.GONE);
                    break;
                default:
            }
        }

        // The refusal reason is set for every status.
        TextView rejectText = (TextView) holder.getView(R.id.tvRejectContent);
        rejectText.setText(item.getRefuse_reason());

        // Users who are not isLygVerifier() get a "View" button for every status except "3". This
        // overrides the switch, including for "5" and null. isLygVerifier() users get it for "5".
        if (Intrinsics.areEqual(item.getOrder_status(), "3")
                || (UserHelper.isLygVerifier() && !Intrinsics.areEqual(item.getOrder_status(), "5"))) {
            return;
        }
        // Example: a non-verifier with status "2" gets past the early return, so "Wait for china
        // to confirm trade" is replaced by "View". A verifier with status "2" returns early and
        // keeps "Confirm the Trade".
        statusView.setBackgroundResource(com.tencent.qcloud.tuicore.R.drawable.app_lib_button_long_2_background);
        statusText.setText("View");
        arrowView.setVisibility(View.GONE);
    }
}
