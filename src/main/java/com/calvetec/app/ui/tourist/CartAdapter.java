/*
 * Binds each CartData.Model of one cart Goods into a row with picture, name, remark, prices and a
 * quantity stepper, and turns the row's taps into calls on the CartItemListener given at
 * construction. Every callback receives the adapter's Goods, so setGoods must run before any tap
 * reaches one. setCurrency and setPriceVisible only change fields, so they affect rows bound
 * afterwards. Quantity is kept within stock here: the add button and typed counts stop at stock,
 * and the subtract button does nothing at one.
 */
package com.calvetec.app.ui.tourist;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.calvetec.lib.network.bean.CartData;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.taldefen.batteryhappy.R;

import com.chad.library.adapter.base.BaseQuickAdapter;

import app.dialog.EditCountDialog;

import app.media.ImageLoader;

import app.util.NumberFormatter;

import j8.ToastHelper;

import kotlin.jvm.internal.Intrinsics;

public final class CartAdapter extends BaseQuickAdapter {
    /**
     * Goods the rows belong to; read through getGoods, which throws while it is unset.
     */
    public CartData.Goods goods;

    public final CartItemAdapter.CartItemListener callback;
    /**
     * Appended after a space to both price texts; starts empty, so a price shows as its number
     * followed by a space until setCurrency is called.
     */
    public String currency;
    /**
     * When false, the price title, current price and struck original price are all GONE.
     */
    public boolean priceVisible;

    public CartAdapter(CartItemAdapter.CartItemListener cartItemListener) {
        super(R.layout.new_cart_model_item);
        Intrinsics.checkNotNullParameter(cartItemListener, "callback");
        this.callback = cartItemListener;
        this.currency = "";
    }

    public final void bindItem(BaseViewHolder baseViewHolder, CartData.Model model) {
        Intrinsics.checkNotNullParameter(baseViewHolder, "holder");
        Intrinsics.checkNotNullParameter(model, "item");
        ImageLoader.loadImage$default((ImageView) baseViewHolder.getView(com.tencent.qcloud.tuicore.R.id.ivPicture), model.getImg(), null, 0, 6, null);
        ((TextView) baseViewHolder.getView(com.tencent.qcloud.tuicore.R.id.tvName)).setText(model.getName());
        TextView textView = (TextView) baseViewHolder.getView(com.tencent.qcloud.tuicore.R.id.tvRemark);
        textView.setText("Remark: " + model.getRemark());
        // An empty remark is INVISIBLE, so it keeps its space and row heights stay equal.
        textView.setVisibility(model.getRemark().length() == 0 ? View.INVISIBLE : View.VISIBLE);

        TextView textView2 = (TextView) baseViewHolder.getView(R.id.tvPriceTitle);
        textView2.setText(model.getPriceTitle());
        textView2.setVisibility(this.priceVisible ? View.VISIBLE : View.GONE);
        // priceK is shown as the original price and offAfterPrice as the price to pay; z marks a
        // discount, e.g. offPrice 5 with offAfterPrice 15 shows 15 plus a struck-through priceK.
        String priceK = model.getPriceK();
        String formatString = NumberFormatter.instance.formatString(model.getOffAfterPrice());
        boolean z = model.getOffPrice() > 0.0d;
        TextView textView3 = (TextView) baseViewHolder.getView(com.tencent.qcloud.tuicore.R.id.tvPrice);
        textView3.setText(formatString + " " + this.currency);
        textView3.setVisibility(this.priceVisible ? View.VISIBLE : View.GONE);
        TextView textView4 = (TextView) baseViewHolder.getView(com.tencent.qcloud.tuicore.R.id.tvOriginPrice);
        // 16 is Paint.STRIKE_THRU_TEXT_FLAG, so the original price is drawn struck through.
        textView4.getPaint().setFlags(16);
        textView4.setText(priceK + " " + this.currency);
        // Shown only when prices are visible and a discount exists; otherwise GONE frees the
        // space.
        textView4.setVisibility((!this.priceVisible || !z) ? View.GONE : View.VISIBLE);
        TextView tvCount = (TextView) baseViewHolder.getView(com.tencent.qcloud.tuicore.R.id.tvCount);
        tvCount.setText(String.valueOf(model.getNum()));
        tvCount.setOnClickListener(v -> onCountClick(tvCount, model, this, v));

        ImageView ivSub = (ImageView) baseViewHolder.getView(com.tencent.qcloud.tuicore.R.id.ivSub);
        // Red while a decrement is allowed (num above 1) and grey at 1, matching the guard in
        // onSubClick.
        ivSub.setImageResource(model.getNum() > 1 ? R.drawable.ic_sub_red : com.tencent.qcloud.tuicore.R.drawable.app_lib_ic_sub_grey);
        ivSub.setOnClickListener(v -> onSubClick(model, this, v));

        ImageView ivAdd = (ImageView) baseViewHolder.getView(com.tencent.qcloud.tuicore.R.id.ivAdd);
        // Red while num is below stock, matching onAddClick; e.g. num 3 with stock 3 shows grey,
        // and a tap only shows a toast.
        ivAdd.setImageResource(model.getNum() < model.getStock() ? R.drawable.ic_add_red : com.tencent.qcloud.tuicore.R.drawable.app_lib_ic_add_grey);
        ivAdd.setOnClickListener(v -> onAddClick(model, this, ivAdd, v));

        baseViewHolder.getView(R.id.ivDelete).setOnClickListener(v -> onDeleteClick(this, model, baseViewHolder, v));
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, Object obj) {
        // Adapter hook; the data list must hold only CartData.Model, or this cast throws
        // ClassCastException.
        bindItem(baseViewHolder, (CartData.Model) obj);
    }

    public final CartData.Goods getGoods() {
        CartData.Goods goods = this.goods;
        if (goods != null) {
            return goods;
        }
        Intrinsics.throwUninitializedPropertyAccessException("goods");
        return null;
    }

    public final void setCurrency(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.currency = str;
    }

    public final void setGoods(CartData.Goods goods) {
        Intrinsics.checkNotNullParameter(goods, "<set-?>");
        this.goods = goods;
    }

    public final void setPriceVisible(boolean z) {
        this.priceVisible = z;
    }

    /**
     * Asks the listener to add one unit only while num is below stock; at or above stock it shows
     * a toast and changes nothing. The ImageView only supplies the Context for that toast.
     */
    public static final void onAddClick(CartData.Model model, CartAdapter cartAdapter, ImageView imageView, View view) {
        Intrinsics.checkNotNullParameter(model, "$item");
        Intrinsics.checkNotNullParameter(cartAdapter, "cartAdapter");
        Intrinsics.checkNotNullParameter(imageView, "imageView");
        if (model.getNum() < model.getStock()) {
            cartAdapter.callback.onQuantityIncrease(cartAdapter.getGoods(), model, 1);
            return;
        }
        ToastHelper toastHelper = ToastHelper.INSTANCE;
        Context context = imageView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        ToastHelper.show$default(toastHelper, context, "Reached the Maximum available Stock Qty", 0, false, 4, null);
    }

    /**
     * Opens an EditCountDialog prefilled with the current count; the dialog's text result goes to
     * applyCount with the same model and adapter.
     */
    public static final void onCountClick(TextView textView, CartData.Model model, CartAdapter cartAdapter, View view) {
        Intrinsics.checkNotNullParameter(textView, "textView");
        Intrinsics.checkNotNullParameter(model, "$item");
        Intrinsics.checkNotNullParameter(cartAdapter, "cartAdapter");
        EditCountDialog editCountDialog = new EditCountDialog(textView.getContext(), model.getNum());
        editCountDialog.setListener(str -> applyCount(model, cartAdapter, str));
        editCountDialog.show();
    }

    /**
     * Parses the typed text to an int and caps it at stock before reporting it through
     * onModelChange: typing 12 with stock 8 sends 8. Values not above stock pass through
     * unchanged.
     */
    public static final void applyCount(CartData.Model model, CartAdapter cartAdapter, String str) {
        Intrinsics.checkNotNullParameter(model, "$item");
        Intrinsics.checkNotNullParameter(cartAdapter, "cartAdapter");
        int i = NumberFormatter.toIntDefault(NumberFormatter.instance, str, 0, 2, null);
        if (i > model.getStock()) {
            i = model.getStock();
        }
        cartAdapter.callback.onModelChange(cartAdapter.getGoods(), model, i);
    }

    /**
     * Acts only when num is above 1, so this button never takes the count below 1; at 1 the tap is
     * ignored. The listener gets onModelSelect with 1.
     */
    public static final void onSubClick(CartData.Model model, CartAdapter cartAdapter, View view) {
        Intrinsics.checkNotNullParameter(model, "$item");
        Intrinsics.checkNotNullParameter(cartAdapter, "cartAdapter");
        if (model.getNum() > 1) {
            cartAdapter.callback.onModelSelect(cartAdapter.getGoods(), model, 1);
        }
    }

    public static final void onDeleteClick(CartAdapter cartAdapter, CartData.Model model, BaseViewHolder baseViewHolder, View view) {
        Intrinsics.checkNotNullParameter(cartAdapter, "cartAdapter");
        Intrinsics.checkNotNullParameter(model, "$item");
        Intrinsics.checkNotNullParameter(baseViewHolder, "baseViewHolder");
        // The position is read at tap time, so it reflects rows inserted or removed since binding.
        cartAdapter.callback.onModelRemove(cartAdapter.getGoods(), model, baseViewHolder.getAdapterPosition());
    }
}
