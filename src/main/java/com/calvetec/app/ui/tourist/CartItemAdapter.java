/*
 * Binds each cart goods entry to a row that shows its name, a delete button and a nested list of
 * its models. Each row view gets its own CartAdapter once and reuses it on rebinding; the adapter
 * receives the goods, the keyword field as currency, the expanded flag as price visibility, and
 * the models list. Model-level and goods-level events all go to the single listener given at
 * construction.
 */
package com.calvetec.app.ui.tourist;

import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.calvetec.lib.network.bean.CartData;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.taldefen.batteryhappy.R;

import java.util.Collection;

public final class CartItemAdapter extends BaseQuickAdapter<CartData.Goods, BaseViewHolder> {

    public interface CartItemListener {
        void onModelRemove(CartData.Goods goods, CartData.Model model, int position);
        void onQuantityIncrease(CartData.Goods goods, CartData.Model model, int position);
        void onModelChange(CartData.Goods goods, CartData.Model model, int position);
        void onModelSelect(CartData.Goods goods, CartData.Model model, int position);
        void onGoodsRemove(CartData.Goods goods, int position);
    }

    /**
     * keyword and expanded are read only while a row binds, so rows must be rebound for a change
     * to show.
     */
    public String keyword;
    public final CartItemListener callback;
    public boolean expanded;

    public CartItemAdapter( CartItemListener callback) {
        super(R.layout.new_cart_goods_item, null);

        this.callback = callback;
        keyword = "";
    }

    public void bindGoods(BaseViewHolder helper, CartData.Goods item) {
        ((TextView) helper.getView(com.tencent.qcloud.tuicore.R.id.tvName)).setText(item.getName());
        RecyclerView rv = (RecyclerView) helper.getView(com.tencent.qcloud.tuicore.R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(rv.getContext()));
        // The inner adapter is created only when absent, so a recycled row keeps its adapter and
        // only its data is replaced below.
        if (rv.getAdapter() == null) {
            rv.setAdapter(new CartAdapter(callback));
            RecyclerView.ItemAnimator it = rv.getItemAnimator();
            // Change animations are switched off and the animator removed, so replacing the model
            // list does not animate the nested rows.
            if (it instanceof SimpleItemAnimator) {
                ((SimpleItemAnimator) it).setSupportsChangeAnimations(false);
                rv.setItemAnimator(null);
            }
        }
        RecyclerView.Adapter adapter = rv.getAdapter();
        if (adapter instanceof CartAdapter) {
            CartAdapter cAdapter = (CartAdapter) adapter;
            cAdapter.setGoods(item);
            cAdapter.setCurrency(keyword);
            cAdapter.setPriceVisible(expanded);
            cAdapter.setList((Collection) item.getModels());
        }
        // The position is read when the click happens, not at bind time, so it matches the row's
        // current place in the list.
        helper.getView(R.id.ivDelete).setOnClickListener(v -> callback.onGoodsRemove(item, helper.getAdapterPosition()));
    }

    @Override
    public void convert(BaseViewHolder helper, CartData.Goods item) {
        bindGoods(helper, item);
    }
}
