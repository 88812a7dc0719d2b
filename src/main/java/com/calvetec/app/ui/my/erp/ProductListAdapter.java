/*
 * Binds the products inside one class row. Each product row shows its name, a delete icon and its
 * own nested list of entries, drawn by GroupClassAdapter. Delete taps go to the listener supplied
 * by the owning ClassGroupAdapter, with the tapped product and the row's current position. One
 * spacing decoration is built per adapter and shared by every nested list it binds.
 */
package com.calvetec.app.ui.my.erp;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import base.BaseListAdapter;

import app.base3.AppCallbacks;

import com.calvetec.lib.network.bean.ProductBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.corelibs.utils.DisplayUtil;
import com.taldefen.batteryhappy.R;

import decoration.SpaceItemDecoration;

import java.util.Collection;

import kotlin.jvm.internal.Intrinsics;

import app.adapter3.GroupClassAdapter;

public final class ProductListAdapter extends BaseListAdapter {
    public final ClassGroupAdapter.OnProductDeleteListener callback;
    public final SpaceItemDecoration itemDecoration;

    public ProductListAdapter(ClassGroupAdapter.OnProductDeleteListener callback) {
        super(R.layout.item_group_class_group, null, 2, null);
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.callback = callback;
        // The spacing values are dp, converted to pixels once here through the app context. For
        // example, 10 dp becomes about 20 px on a density-2 screen.
        this.itemDecoration = new SpaceItemDecoration(0, DisplayUtil.dip2px(AppCallbacks.Companion.getContext(), 10.0F), DisplayUtil.dip2px(AppCallbacks.Companion.getContext(), 15.0F), 0, 0, 25, null);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, Object productBean) {
        convertItem(baseViewHolder, (ProductBean) productBean);
    }

    public void convertItem(final BaseViewHolder holder, final ProductBean item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        ((TextView) holder.getView(com.tencent.qcloud.tuicore.R.id.tvName)).setText(item.getName());
        RecyclerView recyclerView = (RecyclerView) holder.getView(com.tencent.qcloud.tuicore.R.id.rv);
        // The decoration is added only while the count is zero, so a recycled view does not get
        // the same spacing stacked again on each bind.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(this.itemDecoration);
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        // This set-up runs only for a fresh view. With the item animator removed, list updates are
        // drawn without change animations.
        if (recyclerView.getAdapter() == null) {
            recyclerView.setAdapter(new GroupClassAdapter());
            RecyclerView.ItemAnimator itemAnimator = recyclerView.getItemAnimator();
            if (itemAnimator instanceof SimpleItemAnimator) {
                ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
                recyclerView.setItemAnimator(null);
            }
        }
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter instanceof GroupClassAdapter) {
            ((GroupClassAdapter) adapter).setList((Collection) item.getData());
        }
        // The listener is replaced on every bind, so it captures the item now shown in this row.
        holder.getView(R.id.ivDelete).setOnClickListener(view -> onDeleteClick(this, item, holder, view));
    }

    public static final void onDeleteClick(ProductListAdapter adapter, ProductBean item, BaseViewHolder holder, View view) {
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        Intrinsics.checkNotNullParameter(item, "$item");
        Intrinsics.checkNotNullParameter(holder, "holder");
        // The position is read when the row is tapped, not when it was bound, so it reflects any
        // later moves. RecyclerView reports NO_POSITION (-1) if the row is no longer bound to a
        // position.
        adapter.callback.onProductDelete(item, holder.getAdapterPosition());
    }
}
