/*
 * Lists per-shop stock counts for an order. Each row shows the shop name and the stock count,
 * formatted by NumberFormatter and followed by " pcs".
 */
package app.adapter2;

import android.widget.TextView;

import com.calvetec.lib.network.bean.OrderDetailBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tencent.qcloud.tuicore.R;

import app.util.NumberFormatter;

public final class StockNumAdapter extends BaseQuickAdapter<OrderDetailBean.StockNum, BaseViewHolder> {
    public StockNumAdapter() {
        super(com.taldefen.batteryhappy.R.layout.new_order_stock_item);
    }

    /**
     * The row views resolve against the imported tuicore R class, while the layout comes from the
     * app's own R class.
     */
    public void convertStock(BaseViewHolder holder, OrderDetailBean.StockNum item) {
        ((TextView) holder.getView(R.id.tvName)).setText(item.shop_name);
        ((TextView) holder.getView(R.id.tvCount)).setText(NumberFormatter.INSTANCE.formatNumber(Integer.valueOf(item.stock_num)) + " pcs");
    }

    @Override
    public void convert(BaseViewHolder holder, OrderDetailBean.StockNum item) {
        convertStock(holder, item);
    }
}
