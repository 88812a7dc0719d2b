/*
 * Binds each goods group of the cart to a row holding a name and a nested list of its models.
 * Every row builds a fresh CartItemAdapter with the current currency and price flag and hands it
 * the shared ActionListener, so model events and the row's group delete all reach the same
 * listener. Changing currency or the price flag redraws every row, which rebuilds those nested
 * adapters.
 */
package com.calvetec.app.ui.coupon;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calvetec.lib.network.bean.CartData;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.taldefen.batteryhappy.R;

import adapters.BaseAppAdapter;

/**
 * The cart's goods groups: each row shows the goods name, a delete button for the whole group and
 * its models in a nested CartItemAdapter. Every change is reported to the ActionListener.
 */
public final class CartGoodsAdapter extends BaseAppAdapter<CartData.Goods> {

    public final ActionListener listener;

    /** The shop's price unit, appended to every price of the models. */
    public String currency = "";

    /** Whether the models show their prices (a coupon or price adjustment is active). */
    public boolean editable;

    public CartGoodsAdapter(ActionListener listener) {
        super(R.layout.new_cart_goods_item, null, 2, null);
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder holder, CartData.Goods item) {
        holder.setText(R.id.tvName, item.getName());
        // A new nested adapter on every bind, so a recycled row never keeps the previous group's
        // models or settings.
        CartItemAdapter itemAdapter = new CartItemAdapter(listener);
        itemAdapter.setGoods(item);
        itemAdapter.setCurrency(currency);
        itemAdapter.setPriceVisible(editable);
        RecyclerView rv = holder.getView(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(rv.getContext()));
        rv.setAdapter(itemAdapter);
        itemAdapter.setList(item.getModels());
        // The position is read when the tap happens, not at bind time, so it follows later inserts
        // and removals; it is NO_POSITION (-1) if the row has left the adapter.
        holder.getView(R.id.ivDelete).setOnClickListener((View v) ->
                listener.onGoodsDeleted(item, holder.getAdapterPosition()));
    }

    public final void setCurrency(String currency) {
        // Null is stored as an empty string, so the prices then carry no unit.
        this.currency = currency == null ? "" : currency;
        notifyDataSetChanged();
    }

    public final void setEditable(boolean editable) {
        // notifyDataSetChanged rebinds all rows, giving each a new nested adapter with the new
        // flag.
        this.editable = editable;
        notifyDataSetChanged();
    }

    /** What the cart rows report: the goods group and model changed, and a number or position. */
    public interface ActionListener {
        /** The model's quantity was set to num. */
        void onModelAdded(CartData.Goods goods, CartData.Model model, int num);

        /** The whole goods group was deleted. */
        void onGoodsDeleted(CartData.Goods goods, int position);

        /** The model was removed from the group. */
        void onModelRemoved(CartData.Goods goods, CartData.Model model, int position);

        /** The model's delete button was tapped. */
        void onModelSelected(CartData.Goods goods, CartData.Model model, int position);

        /** The model's quantity grows by num. */
        void onModelEdited(CartData.Goods goods, CartData.Model model, int num);

        /** The model's quantity shrinks by num. */
        void onModelReduced(CartData.Goods goods, CartData.Model model, int num);
    }
}
