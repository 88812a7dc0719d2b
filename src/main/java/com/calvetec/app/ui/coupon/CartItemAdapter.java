/*
 * Fills one cart row per model with picture, name, remark, price and quantity controls, and turns
 * taps on those controls into calls on the shared ActionListener. Each click handler is a static
 * helper that receives the adapter, so it can pass the goods group set through setGoods together
 * with the tapped item. A goods group must be set before any tap reaches the callback, because
 * getGoods throws while it is unset. priceVisible and currency are read only while a row binds, so
 * changing them affects rows only once they are bound again.
 */
package com.calvetec.app.ui.coupon;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.dialog.EditCountDialog;
import app.media.ImageLoader;
import app.util.NumberFormatter;

import com.calvetec.lib.network.bean.CartData;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.taldefen.batteryhappy.R;

import j8.ToastHelper;

import kotlin.jvm.internal.Intrinsics;

import adapters.BaseAppAdapter;

public final class CartItemAdapter extends BaseAppAdapter {

    /**
     * Receives every quantity change and delete; item counts are never changed here, each control
     * only reports to this listener.
     */
    public final CartGoodsAdapter.ActionListener callback;

    /**
     * Hides the price title, price and original price together when false; it starts false, so
     * prices stay hidden until setPriceVisible(true).
     */
    public boolean priceVisible;
    /**
     * Appended after a space to both the price and the original price.
     */
    public String currency = "";

    public CartItemAdapter(final CartGoodsAdapter.ActionListener callback) {
        super(R.layout.new_cart_model_item, null, 2, null);
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.callback = callback;
    }

    /**
     * Runs for each bound position through convert, so every listener is attached again on each
     * bind and captures that bind's item and holder.
     */
    public void bindItem(final BaseViewHolder holder, final CartData.Model item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");

        ImageView ivPicture = (ImageView) holder.getView(com.tencent.qcloud.tuicore.R.id.ivPicture);
        ImageLoader.loadImage$default(ivPicture, item.getImg(), null, 0, 6, null);
        ((TextView) holder.getView(com.tencent.qcloud.tuicore.R.id.tvName)).setText(item.getName());

        TextView tvRemark = (TextView) holder.getView(com.tencent.qcloud.tuicore.R.id.tvRemark);
        tvRemark.setText("Remark: " + item.getRemark());
        boolean isRemarkEmpty = item.getRemark().length() == 0;
        // INVISIBLE keeps the remark's layout space while hiding it, so rows with and without a
        // remark take the same height.
        tvRemark.setVisibility(isRemarkEmpty ? View.INVISIBLE : View.VISIBLE);

        TextView badgeTextView = (TextView) holder.getView(R.id.tvPriceTitle);
        badgeTextView.setText(item.getPriceTitle());
        badgeTextView.setVisibility(priceVisible ? View.VISIBLE : View.GONE);

        String priceK = item.getPriceK();
        String afterPrice = NumberFormatter.INSTANCE.formatString(item.getOffAfterPrice());
        // A positive offPrice marks a sale: offPrice 0 hides the original price, offPrice 5 shows
        // it struck through.
        boolean isSale = item.getOffPrice() > 0;

        TextView tvPrice = (TextView) holder.getView(com.tencent.qcloud.tuicore.R.id.tvPrice);
        tvPrice.setText(afterPrice + " " + currency);
        tvPrice.setVisibility(priceVisible ? View.VISIBLE : View.GONE);

        TextView tvOriginPrice = (TextView) holder.getView(com.tencent.qcloud.tuicore.R.id.tvOriginPrice);
        // Draws the original price with a line through it.
        tvOriginPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        tvOriginPrice.setText(priceK + " " + currency);
        // Needs both conditions: with priceVisible true and offPrice 0 the original price is GONE.
        tvOriginPrice.setVisibility((priceVisible && isSale) ? View.VISIBLE : View.GONE);

        TextView tvCount = (TextView) holder.getView(com.tencent.qcloud.tuicore.R.id.tvCount);
        tvCount.setText(String.valueOf(item.getNum()));
        // Tapping the number opens a dialog for typing a quantity instead of stepping it.
        tvCount.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                onCountClick(tvCount, item, CartItemAdapter.this, it);
            }
        });

        ImageView ivSub = (ImageView) holder.getView(com.tencent.qcloud.tuicore.R.id.ivSub);
        // Red only above 1, grey at 1 or less, matching the guard in onSubClick, so a grey minus
        // does nothing when tapped.
        ivSub.setImageResource(item.getNum() > 1 ? R.drawable.ic_sub_red : com.tencent.qcloud.tuicore.R.drawable.app_lib_ic_sub_grey);
        ivSub.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                onSubClick(item, CartItemAdapter.this, it);
            }
        });

        ImageView ivAdd = (ImageView) holder.getView(com.tencent.qcloud.tuicore.R.id.ivAdd);
        // Red while below stock; with num 3 and stock 3 it turns grey, and a tap shows the stock
        // toast instead.
        ivAdd.setImageResource(item.getNum() < item.getStock() ? R.drawable.ic_add_red : com.tencent.qcloud.tuicore.R.drawable.app_lib_ic_add_grey);
        ivAdd.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                onAddClick(item, CartItemAdapter.this, ivAdd, it);
            }
        });

        // Delete reports the holder's position as well as the item.
        holder.getView(R.id.ivDelete).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                onDeleteClick(CartItemAdapter.this, item, holder, it);
            }
        });
    }

    /** Decrements quantity by 1 when > 1. */
    public static final void onSubClick(final CartData.Model item, final CartItemAdapter adapter, final View it) {
        // At num 1 the tap is dropped silently; at num 2 the callback gets a step of 1, not the
        // new total.
        if (item.getNum() > 1) {
            adapter.callback.onModelReduced(adapter.getGoods(), item, 1);
        }
    }

    /** Increments quantity while below stock, otherwise shows a toast. */
    public static final void onAddClick(final CartData.Model item, final CartItemAdapter adapter, final ImageView ivAdd, final View it) {
        // Same test as the plus icon: num 4 with stock 5 reports a step of 1 to onModelEdited, num
        // 5 falls to the toast.
        if (item.getNum() < item.getStock()) {
            adapter.callback.onModelEdited(adapter.getGoods(), item, 1);
        } else {
            ToastHelper instance = ToastHelper.INSTANCE;
            Context context = ivAdd.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
            ToastHelper.show$default(instance, context, "Reached the Maximum available Stock Qty", 0, false, 4, null);
        }
    }

    /** Opens the edit count dialog. */
    public static final void onCountClick(final TextView tvCount, final CartData.Model item, final CartItemAdapter adapter, final View it) {
        // The dialog opens pre-filled with the current quantity.
        EditCountDialog dialog = new EditCountDialog(tvCount.getContext(), item.getNum());
        dialog.setListener(s -> onQuantityPicked(item, adapter, s));
        dialog.show();
    }

    /** Notifies edit with the quantity entered in the dialog, clamped to stock. */
    public static final void onQuantityPicked(final CartData.Model item, final CartItemAdapter adapter, final String value) {
        // The typed text is turned into an int by NumberFormatter; only the upper bound is applied
        // afterwards.
        int quantity = NumberFormatter.toIntDefault(NumberFormatter.INSTANCE, value, 0, 2, null);
        // Entering "12" with stock 8 sends 8; entering "5" sends 5 unchanged.
        if (quantity > item.getStock()) {
            quantity = item.getStock();
        }
        // Unlike the plus and minus steps, this passes the whole quantity to onModelAdded.
        adapter.callback.onModelAdded(adapter.getGoods(), item, quantity);
    }

    /**
     * Deletes the item: notifies the callback with the item and list position.
     */
    public static final void onDeleteClick(final CartItemAdapter adapter, final CartData.Model item, final BaseViewHolder holder, final View it) {
        // The position is read from the holder at tap time, so it reflects the current layout
        // rather than the position when the row was bound.
        adapter.callback.onModelSelected(adapter.getGoods(), item, holder.getAdapterPosition());
    }

    @Override
    public void convert(final BaseViewHolder holder, final Object item) {
        // Library bind hook; the cast requires every list entry to be a CartData.Model.
        bindItem(holder, (CartData.Model) item);
    }

    /**
     * Throws an uninitialized-property exception when setGoods has not been called; the trailing
     * return null is never reached.
     */
    public final CartData.Goods getGoods() {
        CartData.Goods goods = this.goods;
        if (goods != null) {
            return goods;
        }
        Intrinsics.throwUninitializedPropertyAccessException("goods");
        return null;
    }

    /** The goods group the items belong to; set before binding. */
    public CartData.Goods goods;

    public final void setGoods(final CartData.Goods goods) {
        // Null is rejected, so once set, goods can only be replaced, not cleared.
        Intrinsics.checkNotNullParameter(goods, "<set-?>");
        this.goods = goods;
    }

    /**
     * Visible rows keep the old currency until they are bound again.
     */
    public final void setCurrency(final String currency) {
        Intrinsics.checkNotNullParameter(currency, "<set-?>");
        this.currency = currency;
    }

    /**
     * Triggers no refresh; rows already shown change only on their next bind.
     */
    public final void setPriceVisible(final boolean priceVisible) {
        this.priceVisible = priceVisible;
    }
}
