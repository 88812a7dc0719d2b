/*
 * Renders each class group as a title plus a nested product list: binding sets the group name,
 * then fills an inner RecyclerView whose StockGroupAdapter receives the group's data list.
 */
package app.adapter3;

import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calvetec.lib.network.R;
import com.calvetec.lib.network.bean.ClassProductBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import base.BaseListAdapter;

import org.jetbrains.annotations.NotNull;

public final class ClassProductAdapter extends BaseListAdapter {
    public ClassProductAdapter() {
        super(com.taldefen.batteryhappy.R.layout.item_class_stock_group, null, 2, null);
    }

    public void bindClassGroup(@NotNull final BaseViewHolder holder, @NotNull final ClassProductBean item) {
        TextView tvTitle = holder.getView(R.id.tvTitle);
        tvTitle.setText(item.getClassName());
        RecyclerView rvProduct = holder.getView(com.taldefen.batteryhappy.R.id.rvProduct);

        // A new LinearLayoutManager is installed on every bind, including when the row view is
        // recycled.
        rvProduct.setLayoutManager(new LinearLayoutManager(rvProduct.getContext()));
        // The inner adapter is created only once per row view and kept after recycling, so only
        // its list changes between binds.
        if (rvProduct.getAdapter() == null) {
            rvProduct.setAdapter(new StockGroupAdapter());
        }

        RecyclerView.Adapter adapter = rvProduct.getAdapter();

        if (adapter instanceof StockGroupAdapter) {
            ((StockGroupAdapter) adapter).setList(item.getData());
        }

    }

    /**
     * Items must be ClassProductBean; any other element type fails the cast.
     */
    @Override
    public void convert(BaseViewHolder baseViewHolder, Object o) {
        bindClassGroup(baseViewHolder, (ClassProductBean) o);
    }
}
