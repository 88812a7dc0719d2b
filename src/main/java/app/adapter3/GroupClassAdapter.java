/*
 * Binds editable product rows, each with a name, a cost field, a stock field and two buttons that
 * lower or raise stock by one. Typed input reaches the model through two watchers owned by the
 * adapter and shared by every row. When a field gains focus, the matching watcher is attached to
 * it and pointed at that row's item, and when focus leaves, it is detached. Button taps change the
 * item directly and then rebind the row so the field shows the new count.
 */
package app.adapter3;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.calvetec.lib.network.bean.ProductModelBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.corelibs.utils.UserHelper;
import com.taldefen.batteryhappy.R;

import app.util.NumberFormatter;

import base.BaseListAdapter;

import org.jetbrains.annotations.NotNull;

public final class GroupClassAdapter extends BaseListAdapter {
    /**
     * One instance serves every row and writes only into the item it was last pointed at while a
     * cost field had focus.
     */
    public final GroupCostWatcher costWatcher;
    public final GroupStockWatcher stockWatcher;

    public GroupClassAdapter() {
        super(R.layout.item_group_class_group_item, null, 2, null);
        this.costWatcher = new GroupCostWatcher();
        this.stockWatcher = new GroupStockWatcher();
    }

    public void bindItem(@NotNull final BaseViewHolder holder, @NotNull final ProductModelBean item) {
        TextView tvName = holder.getView(com.tencent.qcloud.tuicore.R.id.tvName);
        tvName.setText(item.getName());
        tvName.setOnClickListener(v -> focusView(v));

        EditText tvCost = (EditText) holder.getView(R.id.tvCost);

        tvCost.setKeyListener(UserHelper.getDKL());
        // With decimals enabled, the raw double is shown, so zero appears as "0.0"; otherwise a
        // cost of zero or less leaves the field empty.
        tvCost.setText(UserHelper.enableDecimal() ? String.valueOf(item.getCost()) : item.getCost() <= 0.0 ? (String) null : item.getCostStr());

        final GroupClassAdapter self = this;

        tvCost.setOnFocusChangeListener((v, hasFocus) -> onCostFocusChange(self, tvCost, item, v, hasFocus));

        EditText etNumber = (EditText) holder.getView(R.id.etNumber);
        // A stock of zero or less shows an empty field rather than "0".
        etNumber.setText(item.getStock() > 0 ? String.valueOf(item.getStock()) : null);

        etNumber.setOnFocusChangeListener((v, hasFocus) -> onStockFocusChange(self, etNumber, item, v, hasFocus));

        ImageView ivSub = (ImageView) holder.getView(com.tencent.qcloud.tuicore.R.id.ivSub);

        ivSub.setOnClickListener(view -> onSubClick(item, self, holder, view));

        // 给ivAdd加监听
        ImageView ivAdd = (ImageView) holder.getView(com.tencent.qcloud.tuicore.R.id.ivAdd);

        ivAdd.setOnClickListener(view -> onAddClick(item, self, holder, view));
    }



    public static final void focusView(View view) {
        view.requestFocus();
    }

    /**
     * The watcher is attached only while the field is focused, so text set by bindItem on an
     * unfocused field does not write back into the item.
     */
    public static final void onCostFocusChange(GroupClassAdapter adapter, EditText editText, ProductModelBean item, View view, boolean hasFocus) {
        GroupCostWatcher watcher = adapter.costWatcher;
        if (hasFocus) {
            editText.addTextChangedListener(watcher);
            watcher.setItem(item);
            watcher.setEditText(editText);
        } else {
            editText.removeTextChangedListener(watcher);
        }
    }

    public static final void onStockFocusChange(GroupClassAdapter adapter, EditText editText, ProductModelBean item, View view, boolean hasFocus) {
        GroupStockWatcher watcher = adapter.stockWatcher;
        if (hasFocus) {
            editText.addTextChangedListener(watcher);
            watcher.setItem(item);
            watcher.setEditText(editText);
        } else {
            editText.removeTextChangedListener(watcher);
        }
    }

    /**
     * Decrements only above zero, so the button never takes stock below 0; the row is rebound
     * either way.
     */
    public static final void onSubClick(ProductModelBean item, GroupClassAdapter adapter, BaseViewHolder holder, View view) {
        if (item.getStock() > 0) {
            item.setStock(item.getStock() - 1);
        }
        adapter.notifyItemChanged(holder.getAdapterPosition());
    }

    /**
     * The increment stops at 999999: for example, 999998 becomes 999999, and further taps leave it
     * there.
     */
    public static final void onAddClick(ProductModelBean item, GroupClassAdapter adapter, BaseViewHolder holder, View view) {
        if (NumberFormatter.toIntDefault(NumberFormatter.instance, item.getStock(), 0, 2, null) < 999999) {
            item.setStock(item.getStock() + 1);
        }
        adapter.notifyItemChanged(holder.getAdapterPosition());
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, Object o) {
        bindItem(baseViewHolder, (ProductModelBean) o);
    }
}
