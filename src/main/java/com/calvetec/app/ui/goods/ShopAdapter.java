/*
 * Top level of the cart list, where each row is a shop with its name, a nested GoodsAdapter list,
 * a free-goods header and a frame that can fade. Shop rows nest goods rows, which nest model rows.
 * The same ShopActionListener is passed through each level, so one handler receives shop clicks,
 * free-goods clicks and every count change or removal. The adapters only forward events and change
 * no item data themselves.
 */
package com.calvetec.app.ui.goods;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.AppBaseAdapter;

import battery.app.lib.view.AppFrameView;

import com.calvetec.app.ui.zerobuy2.FreeGoodsHeadView;
import com.calvetec.lib.network.bean.OnlineCartBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tencent.qcloud.tuicore.R;

import dalvito.base.util.LogUtil;

import java.util.Collection;

import kotlin.jvm.internal.Intrinsics;

public final class ShopAdapter extends AppBaseAdapter {
    /**
     * Read on every bind, so a change affects a row only when that row is bound again.
     */
    public boolean highlight;
    public final ShopActionListener callback;

    /**
     * Callbacks for user actions anywhere in the nested lists. onIncrease and onReduce receive a
     * step of 1 from ModelAdapter, and onCountInput receives the new total after capping.
     */
    public interface ShopActionListener {
        void onCountInput(OnlineCartBean.Shop.Goods.Model model, int count);

        void onFreeGoodsClick();

        void onIncrease(OnlineCartBean.Shop.Goods.Model model, int count);

        void onReduce(OnlineCartBean.Shop.Goods.Model model, int count);

        void onRemove(OnlineCartBean.Shop.Goods.Model model);

        void onShopClick(OnlineCartBean.Shop shop);
    }

    public ShopAdapter(ShopActionListener callback) {
        super(com.taldefen.batteryhappy.R.layout.goods_item_cart_shop, null, 2, null);
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.callback = callback;
    }

    public void bindShop(BaseViewHolder holder, OnlineCartBean.Shop item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        ((TextView) holder.getView(R.id.tvShopName)).setText(item.getShopName());
        RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.rvGoods);
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        // Reuses the nested goods adapter of a recycled row and only replaces its list on each
        // bind.
        if (recyclerView.getAdapter() == null) {
            recyclerView.setAdapter(new GoodsAdapter(this.callback));
        }
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter instanceof GoodsAdapter) {
            GoodsAdapter goodsAdapter = (GoodsAdapter) adapter;
            goodsAdapter.setList((Collection) item.getGoods());
        }
        holder.getView(com.taldefen.batteryhappy.R.id.vgShopName).setOnClickListener(view -> onShopNameClick(this, item, view));
        FreeGoodsHeadView freeGoodView = (FreeGoodsHeadView) holder.getView(com.taldefen.batteryhappy.R.id.viewFreeHead);
        // The header always receives the data. It is then hidden as GONE, taking no space, when
        // the free-goods list is null or empty.
        freeGoodView.setHideStockCount(false);
        freeGoodView.setData(item.getFree_goods());
        Collection freeGoods = item.getFree_goods();
        freeGoodView.setVisibility(freeGoods != null && !freeGoods.isEmpty() ? View.VISIBLE : View.GONE);
        // This click passes no shop, so the handler cannot tell from this call which row was
        // tapped.
        holder.getView(com.taldefen.batteryhappy.R.id.viewClickFreeGoods).setOnClickListener(view -> onFreeGoodsViewClick(this, view));
        // While highlight is true, every bind starts the frame fade, including rebinds caused by
        // scrolling; the log line is written only when debug logging is on.
        if (this.highlight) {
            if (LogUtil.INSTANCE.isDebugEnabled()) {
                Log.d("appLog", "高亮---------------");
            }
            ((AppFrameView) holder.getView(com.taldefen.batteryhappy.R.id.viewFrame)).startFade();
        }
    }

    public static final void onShopNameClick(ShopAdapter adapter, OnlineCartBean.Shop item, View view) {
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        Intrinsics.checkNotNullParameter(item, "$item");
        adapter.callback.onShopClick(item);
    }

    public static final void onFreeGoodsViewClick(ShopAdapter adapter, View view) {
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        adapter.callback.onFreeGoodsClick();
    }

    @Override
    public void convert(BaseViewHolder holder, Object o) {
        // Items given to this adapter must be Shop; any other type fails the cast.
        bindShop(holder, (OnlineCartBean.Shop) o);
    }

    public final boolean getHighlight() {
        return this.highlight;
    }

    public final void setHighlight(boolean z) {
        this.highlight = z;
    }


}
