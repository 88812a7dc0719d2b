/*
 * Binds a list of product classes. Each row shows the class name and a nested list of that class's
 * products, drawn by a ProductListAdapter. The delete listener given here is passed unchanged to
 * every nested adapter. A delete tap in any class therefore reaches one callback, with the product
 * and its row position inside that class.
 */
package com.calvetec.app.ui.my.erp;

import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import base.BaseListAdapter;

import com.calvetec.lib.network.bean.ClassProductBean;
import com.calvetec.lib.network.bean.ProductBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tencent.qcloud.tuicore.R;

import java.util.Collection;

import kotlin.jvm.internal.Intrinsics;

public final class ClassGroupAdapter extends BaseListAdapter {
    public final OnProductDeleteListener callback;

    public interface OnProductDeleteListener {
        void onProductDelete(ProductBean data, int position);
    }

    public ClassGroupAdapter(OnProductDeleteListener callback) {
        super(com.taldefen.batteryhappy.R.layout.item_group_class, null, 2, null);
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.callback = callback;
    }

    public void convertItem(BaseViewHolder holder, ClassProductBean item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        ((TextView) holder.getView(R.id.tvName)).setText(item.getClassName());
        RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.rv);
        // A new layout manager is set on every bind and replaces the previous one.
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        // The nested adapter is created only once per view. A recycled row keeps its adapter and
        // only receives the new class's products.
        if (recyclerView.getAdapter() == null) {
            recyclerView.setAdapter(new ProductListAdapter(this.callback));
        }
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter instanceof ProductListAdapter) {
            ((ProductListAdapter) adapter).setList((Collection) item.getData());
        }
    }

    @Override
    public void convert(BaseViewHolder holder, Object o) {
        convertItem(holder, (ClassProductBean) o);
    }
}
