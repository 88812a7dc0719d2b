/*
 * Uses the item_profit layout. Each row is cast to MarketListBean, and its info block supplies
 * three of the four texts.
 */
package summary;

import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.taldefen.batteryhappy.R;
import com.taldefen.batteryhappy.bean.MarketListBean;

import base.BaseListAdapter;

/**
 * Cash income rows: one order per row with its customer, teller, date and total amount.
 */
public final class SummaryAdapter extends BaseListAdapter {
    public SummaryAdapter() {
        // This is the Kotlin default-argument constructor of BaseListAdapter: mask 2 selects the
        // default for the second argument in place of the null passed here.
        super(R.layout.item_profit, null, 2, null);
    }

    @Override
    public void convert(BaseViewHolder holder, Object o) {
        MarketListBean item = (MarketListBean) o;
        TextView tvTitle = holder.getView(R.id.tvTitle);
        tvTitle.setText(item.getCustomer());
        TextView tvSummary1 = holder.getView(R.id.tvSummary1);
        // getInfo() must not be null for any row, or the bind throws before the teller, date and
        // amount are set.
        tvSummary1.setText(item.getInfo().getTeller());
        TextView tvSummary3 = holder.getView(R.id.tvSummary3);
        tvSummary3.setText(item.getInfo().getDate());
        TextView tvMoney = holder.getView(R.id.tvMoney);
        tvMoney.setText(item.getInfo().getWlw_total_price_k());
    }
}
