/*
 * Binds the rows of a stock-entry list, each with a product name, an editable cost and an editable
 * stock count. Edits reach the model through two watchers owned by the adapter and shared by all
 * rows. Focusing a field attaches the matching watcher and points it at that row's item, and
 * losing focus detaches it. There are no increment buttons, so stock changes only by typing.
 */
package app.adapter3;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.calvetec.lib.network.bean.ProductModelBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.corelibs.utils.UserHelper;
import com.taldefen.batteryhappy.R;

import base.BaseListAdapter;

import org.jetbrains.annotations.NotNull;

public final class StockAddAdapter extends BaseListAdapter {
    public final StockAddCostWatcher costWatcher;
    public final StockAddStockWatcher stockWatcher;

    public StockAddAdapter() {
        super(R.layout.item_stock_add_dialog, null, 2, null);
        this.costWatcher = new StockAddCostWatcher();
        this.stockWatcher = new StockAddStockWatcher();
    }

    public void bindItem(@NotNull final BaseViewHolder holder, @NotNull final ProductModelBean item) {
        TextView tvName = holder.getView(com.tencent.qcloud.tuicore.R.id.tvName);
        tvName.setText(item.getName());
        tvName.setOnClickListener(v -> focusView(v));

        EditText tvCost = (EditText) holder.getView(R.id.tvCost);

        tvCost.setKeyListener(UserHelper.getDKL());
        // With decimals enabled, the raw double is shown, for example "0.0" for zero; otherwise a
        // cost of zero or less leaves the field blank.
        tvCost.setText(UserHelper.enableDecimal() ? String.valueOf(item.getCost()) : item.getCost() <= 0.0 ? (String) null : item.getCostStr());

        final StockAddAdapter self = this;

        tvCost.setOnFocusChangeListener((v, hasFocus) -> onCostFocusChange(self, tvCost, item, v, hasFocus));

        // The stock field uses the tvNumber view id; a stock of zero or less is shown blank.
        EditText tvStock = (EditText) holder.getView(R.id.tvNumber);
        tvStock.setText(item.getStock() > 0 ? String.valueOf(item.getStock()) : (String) null);

        tvStock.setOnFocusChangeListener((v, hasFocus) -> onStockFocusChange(self, tvStock, item, v, hasFocus));
    }

    public static final void focusView(View view) {
        view.requestFocus();
    }

    public static final void onCostFocusChange(StockAddAdapter adapter, EditText editText, ProductModelBean item, View view, boolean hasFocus) {
        StockAddCostWatcher watcher = adapter.costWatcher;
        // Because the watcher is added on focus gain and removed on focus loss, it writes only to
        // the row being edited, and setText during binding reaches no item.
        if (hasFocus) {
            editText.addTextChangedListener(watcher);
            watcher.setItem(item);
            watcher.setEditText(editText);
        } else {
            editText.removeTextChangedListener(watcher);
        }
    }

    public static final void onStockFocusChange(StockAddAdapter adapter, EditText editText, ProductModelBean item, View view, boolean hasFocus) {
        StockAddStockWatcher watcher = adapter.stockWatcher;
        if (hasFocus) {
            editText.addTextChangedListener(watcher);
            watcher.setItem(item);
            watcher.setEditText(editText);
        } else {
            editText.removeTextChangedListener(watcher);
        }
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, Object o) {
        bindItem(baseViewHolder, (ProductModelBean) o);
    }
}
