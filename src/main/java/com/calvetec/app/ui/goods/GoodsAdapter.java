/*
 * Binds one goods entry of an online cart shop by showing its name and filling a nested vertical
 * list of its models through a ModelAdapter. The listener given here is passed down unchanged to
 * the ModelAdapter, so model actions reach the same handler as shop actions.
 */
package com.calvetec.app.ui.goods;

import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.AppBaseAdapter;

import com.calvetec.lib.network.bean.OnlineCartBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tencent.qcloud.tuicore.R;

import java.util.Collection;

import kotlin.jvm.internal.Intrinsics;

/**
 * 产品
 * */
public final class GoodsAdapter extends AppBaseAdapter {

    public final ShopAdapter.ShopActionListener callback;

    public GoodsAdapter(ShopAdapter.ShopActionListener callback) {
        super(com.taldefen.batteryhappy.R.layout.goods_item_cart_shop_goods, null, 2, null);
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.callback = callback;
    }

    public void bindGoods(BaseViewHolder holder, OnlineCartBean.Shop.Goods item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        ((TextView) holder.getView(R.id.tvName)).setText(item.getName());
        RecyclerView recyclerView = (RecyclerView) holder.getView(com.taldefen.batteryhappy.R.id.rvModels);
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        // Rows are recycled, so a row that already holds a nested adapter keeps it. Only the first
        // bind of a row creates a ModelAdapter, and each bind replaces its contents through
        // setList.
        if (recyclerView.getAdapter() == null) {
            recyclerView.setAdapter(new ModelAdapter(this.callback));
        }
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter instanceof ModelAdapter) {
            ModelAdapter modelAdapter = (ModelAdapter) adapter;
            modelAdapter.setList((Collection) item.getModels());
        }
    }

    @Override
    public void convert(BaseViewHolder holder, Object o) {
        // Items given to this adapter must be Goods; any other type fails the cast.
        bindGoods(holder, (OnlineCartBean.Shop.Goods) o);
    }


}
