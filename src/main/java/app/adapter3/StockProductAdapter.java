/*
 * Displays read-only model rows: the name, the wholesale price and the stock count with a "pcs"
 * suffix.
 */
package app.adapter3;

import android.view.View;
import android.widget.TextView;

import com.calvetec.lib.network.bean.ProductModelBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tencent.qcloud.tuicore.R;

import app.util.NumberFormatter;

import base.BaseListAdapter;

import org.jetbrains.annotations.NotNull;

public final class StockProductAdapter extends BaseListAdapter {
    public StockProductAdapter() {
        super(com.taldefen.batteryhappy.R.layout.item_stock_group_item, null, 2, null);
    }

    public void bindProduct(@NotNull final BaseViewHolder holder, @NotNull final ProductModelBean item) {
        TextView tvName = holder.getView(R.id.tvName);
        tvName.setText(item.getName());

        // Tapping the name requests focus for the name view; these rows have no editable fields.
        tvName.setOnClickListener(v -> requestFocusOnClick(v));

        TextView tvCost = holder.getView(com.taldefen.batteryhappy.R.id.tvCost);

        // The price is shown only when NumberFormatter reads it as greater than zero; otherwise
        // the cell is left empty.
        tvCost.setText(NumberFormatter.instance.toDouble(item.getWholesalePrice()) > 0 ? NumberFormatter.instance.formatString(item.getWholesalePrice()) : "");

        TextView tvStock = holder.getView(com.taldefen.batteryhappy.R.id.tvStock);
        // The suffix follows the formatted count with no space, so a count formatted as "12" reads
        // "12pcs".
        tvStock.setText(NumberFormatter.instance.formatNumber(item.getStock()) + "pcs");
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, Object o) {
        bindProduct(baseViewHolder, (ProductModelBean) o);
    }

    public static final void requestFocusOnClick(View view) {
        view.requestFocus();
    }
}
