/*
 * Lists sales orders with their status, customer, teller, number and total price, plus one action
 * button whose label and effect depend on the order status. Only orders with status 0 lead to
 * another screen. Tapping them converts the order into the two beans the order-print screen takes
 * and opens it.
 */
package app.adapter3;

import android.view.View;

import com.calvetec.app.ui.my.offline.OrderPrintActivity;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.taldefen.batteryhappy.R;
import com.taldefen.batteryhappy.bean.MarketListBean;
import com.taldefen.batteryhappy.bean.ScanSotreBean;
import com.taldefen.batteryhappy.bean.SellCartDetailBean;

import j8.ToastHelper;

import base.BaseListAdapter;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class MarketListAdapter extends BaseListAdapter {

    public MarketListAdapter() {
        super(R.layout.item_market_list, null, 2, null);
    }

    public void bindItem(@NotNull final BaseViewHolder holder, @NotNull final MarketListBean item) {

        String str;
        int status = item.getStatus();
        String text;
        // Status mapping: 0 gives Paid/View, 1 gives Part Paid/Pay, 2 gives Unpaid/Pay, and any
        // other value gives Paid/Change.
        if (status == 0) {
            str = "Paid";
            text = "View";
        } else if (status == 1) {
            str = "Part Paid";
            text = "Pay";
        } else if (status != 2) {
            str = "Paid";
            text = "Change";
        } else {
            str = "Unpaid";
            text = "Pay";
        }

        // The price text is the total from the order info, then a space, then its currency.
        holder.setText(R.id.tvStatus, str)
                .setText(R.id.tv_name, item.getCustomer())
                .setText(R.id.tv_user, item.getInfo().getTeller())
                .setText(R.id.tv_number, item.getNumber())
                .setText(R.id.tv_price, item.getInfo().getWlw_total_price_k() + " " + item.getInfo().getCurrency())
                .setText(R.id.tv_view, text);

        final MarketListAdapter self = this;

        holder.getView(R.id.tv_view).setOnClickListener(view -> onEditClick(item, self, view));
    }


    /**
     * Status 1 or 2 only shows a coming-soon toast, and any status outside 0, 1 and 2 returns
     * without action.
     */
    public static final void onEditClick(MarketListBean item, MarketListAdapter adapter, View view) {
        int status = item.getStatus();
        if (status != 0) {
            if (status == 1 || status == 2) {
                ToastHelper.INSTANCE.showComingSoon();
                return;
            }
            return;
        }
        adapter.openOrderPrint(item);
    }

    public final void openOrderPrint(@NotNull MarketListBean bean) {
        SellCartDetailBean trader = SellCartDetailBean.convert(bean);
        ScanSotreBean data = ScanSotreBean.convert(bean);
        // checkNotNull throws a NullPointerException if the order could not be converted, before
        // the screen is started.
        Intrinsics.checkNotNull(trader);
        OrderPrintActivity.OrderPrintArgs.startWithDefaults(
                OrderPrintActivity.args,
                getContext(),
                trader,
                data,
                null,
                false,
                0,
                false,
                false,
                64,
                null
        );
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, Object o) {
        bindItem(baseViewHolder, (MarketListBean) o);
    }
}
