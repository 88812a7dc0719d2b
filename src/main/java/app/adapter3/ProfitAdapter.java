/*
 * Shows one profit row per sales order: the customer as title, teller and date as summary lines,
 * and the order's profit figure as the amount.
 */
package app.adapter3;

import android.widget.TextView;

import com.calvetec.lib.network.R;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.taldefen.batteryhappy.bean.MarketListBean;

import base.BaseListAdapter;

import org.jetbrains.annotations.NotNull;

public final class ProfitAdapter extends BaseListAdapter {
    public ProfitAdapter() {
        super(com.taldefen.batteryhappy.R.layout.item_profit, null, 2, null);
    }

    public void bindProfit(@NotNull final BaseViewHolder holder, @NotNull final MarketListBean item) {
        TextView tvTitle = holder.getView(R.id.tvTitle);
        tvTitle.setText(item.getCustomer());
        TextView tvSummary1 = holder.getView(com.taldefen.batteryhappy.R.id.tvSummary1);
        tvSummary1.setText(item.getInfo().getTeller());
        TextView tvSummary3 = holder.getView(com.taldefen.batteryhappy.R.id.tvSummary3);
        tvSummary3.setText(item.getInfo().getDate());
        TextView tvMoney = holder.getView(com.taldefen.batteryhappy.R.id.tvMoney);
        // The profit value goes straight to setText, with no formatting or currency added.
        tvMoney.setText(item.getInfo().getWlw_profit_k());
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, Object o) {
        // Items must be MarketListBean; any other element type fails the cast.
        bindProfit(baseViewHolder, (MarketListBean) o);
    }
}
