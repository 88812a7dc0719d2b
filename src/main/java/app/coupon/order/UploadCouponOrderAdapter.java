/*
 * Binds each CouponOrderItem into a row of the coupon order layout for the side that uploads trade
 * pictures. It fills in the shop, customer, date and quantity text, then styles the row from the
 * order status code. The codes "1" to "5" choose the status button's background, label and arrow,
 * and whether the process count shows. "3" and "5" also mute the quantity color and allow the
 * unread dot.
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

public final class UploadCouponOrderAdapter extends BaseQuickAdapter<CouponOrderItem, BaseViewHolder> {
    /**
     * Quantity text uses alertColor while an order is still open and mutedColor once its status is
     * "3" or "5". Both are parsed once for each adapter instance.
     */
    public final int alertColor = Color.parseColor("#FF3600");
    public final int mutedColor = Color.parseColor("#666666");


    public UploadCouponOrderAdapter() {
        super(R.layout.zero_buy_coupon_order_check_item);
        // Registering viewStatus as a child-click view makes BaseQuickAdapter pass taps on the
        // status button to the host's item-child click listener.
        addChildClickViewIds(com.tencent.qcloud.tuicore.R.id.viewStatus);
    }

    @Override
    public void convert(BaseViewHolder holder, CouponOrderItem item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        ((TextView) holder.getView(com.tencent.qcloud.tuicore.R.id.tvShopName)).setText("Shop: " + item.getMain_shop_name());
        ((TextView) holder.getView(R.id.tvCustomerName)).setText("Customer: " + item.getCustomer_name());
        ((TextView) holder.getView(R.id.tvDate)).setText(item.getUse_at());
        TextView priceText = (TextView) holder.getView(com.tencent.qcloud.tuicore.R.id.tvPrice);
        // If NumberFormatter returns X for bill_qty and Y for free_qty, the text reads "X pcs + Y
        // pcs for Free".
        priceText.setText(NumberFormatter.INSTANCE.formatString(item.getBill_qty()) + " pcs + "
                + NumberFormatter.INSTANCE.formatString(item.getFree_qty()) + " pcs for Free"
        );
        // Intrinsics.areEqual handles null, so a null or unknown status gets alertColor. Only "3"
        // and "5", the two statuses labelled "Confirmed" below, get mutedColor.
        priceText.setTextColor(
                Intrinsics.areEqual(item.getOrder_status(), "3") ||
                        Intrinsics.areEqual(item.getOrder_status(), "5")
                        ? mutedColor : alertColor);

        // The dot shows only on a confirmed order that the current user has not read. The user id
        // is turned into a String for isRead.
        boolean shouldShowUnread = (Intrinsics.areEqual(item.getOrder_status(), "3") || Intrinsics.areEqual(item.getOrder_status(), "5"))
                && !item.isRead(String.valueOf(UserHelper.getUserId()));
        holder.getView(R.id.viewRead).setVisibility(shouldShowUnread ? View.VISIBLE : View.GONE);
        TextView processCountText = (TextView) holder.getView(R.id.tvProcessCount);
        // The count is fixed at "1" and hidden first. The switch shows it again only for "1" and
        // "4", the two states where the user must upload.
        processCountText.setText("1");
        processCountText.setVisibility(View.GONE);
        View statusView = holder.getView(com.tencent.qcloud.tuicore.R.id.viewStatus);
        TextView statusText = (TextView) holder.getView(R.id.tvClick);
        View arrowView = holder.getView(com.tencent.qcloud.tuicore.R.id.ivClick);
        String orderStatus = item.getOrder_status();
        // With a null status, or any code outside "1" to "5", the switch changes nothing, so the
        // status view keeps its current background, label and arrow.
        if (orderStatus != null) {
            switch (orderStatus) {
                case "1":
                    statusView.setBackgroundResource(com.tencent.qcloud.tuicore.R.drawable.app_lib_button_long_2_background);
                    statusText.setText("Upload Real trade picture");
                    arrowView.setVisibility(View.VISIBLE);
                    holder.getView(R.id.tvProcessCount).setVisibility(View.VISIBLE);
                    break;
                case "2":
                    statusView.setBackgroundResource(com.tencent.qcloud.tuicore.R.drawable.app_lib_button_long_8_background);
                    statusText.setText("Waiting for confirm");
                    arrowView.setVisibility(View.GONE);
                    break;
                case "3":
                    statusView.setBackgroundResource(com.tencent.qcloud.tuicore.R.drawable.app_lib_button_long_8_background);
                    statusText.setText("Confirmed");
                    arrowView.setVisibility(View.GONE);
                    break;
                case "4":
                    statusView.setBackgroundResource(com.tencent.qcloud.tuicore.R.drawable.app_lib_button_long_1_background);
                    statusText.setText("Rejected, Upload again");
                    arrowView.setVisibility(View.VISIBLE);
                    holder.getView(R.id.tvProcessCount).setVisibility(View.VISIBLE);
                    break;
                case "5":
                    statusView.setBackgroundResource(com.tencent.qcloud.tuicore.R.drawable.app_lib_button_long_8_background);
                    statusText.setText("Confirmed");
                    arrowView.setVisibility(View.GONE);
                    break;
                default:
            }
        }

        // The refusal reason is always set but shows only for status "4", next to the "Rejected,
        // Upload again" label.
        TextView rejectText = (TextView) holder.getView(R.id.tvRejectContent);
        rejectText.setText(item.getRefuse_reason());
        rejectText.setVisibility(Intrinsics.areEqual(item.getOrder_status(), "4") ? View.VISIBLE : View.GONE);
    }
}
