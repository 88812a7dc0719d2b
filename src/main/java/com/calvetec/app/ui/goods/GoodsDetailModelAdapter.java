/*
 * Binds editable purchase-quantity rows in a RecyclerView, one row per GoodsDetailBean.Model.
 * bindView fills each row and wires three controls: the number field opens an entry dialog, the
 * minus button lowers the count, and the plus button raises it up to the maximum the StockLimiter
 * allows. Each accepted change writes the new count into the model, rebinds that row through
 * notifyItemChanged and then tells the optional listener. The counts therefore live in the models
 * themselves, and getTotalQuantity sums them when asked.
 */
package com.calvetec.app.ui.goods;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.calvetec.lib.network.bean.GoodsDetailBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.taldefen.batteryhappy.R;

import app.dialog.EditCountDialog;

import stock.DefaultStockLimiter;
import stock.StockLimiter;

import j8.ToastHelper;

import app.util.NumberFormatter;

import java.util.Iterator;

public final class GoodsDetailModelAdapter extends BaseQuickAdapter {
    /**
     * Called after every accepted change from the dialog, minus or plus; not called when plus is
     * refused at the maximum or minus is pressed at zero.
     */
    public interface OnQuantityChangedListener {
        void onQuantityChanged();
    }

    public OnQuantityChangedListener listener;
    /**
     * Decides both whether the stock label shows and the maximum count for each model; a
     * replacement set later takes effect only when each row is next bound.
     */
    public StockLimiter quantityLimiter = new DefaultStockLimiter();

    @Override
    public void convert(BaseViewHolder baseViewHolder, Object model) {
        bindView(baseViewHolder, (GoodsDetailBean.Model) model);
    }

    public GoodsDetailModelAdapter() {
        // The list starts empty.
        super(R.layout.new_goods_detail_model_item, null);
    }

    public final void setQuantityLimiter(StockLimiter stockLimiter) {
        this.quantityLimiter = stockLimiter;
    }

    public final void setListener(OnQuantityChangedListener onQuantityChangedListener) {
        this.listener = onQuantityChangedListener;
    }

    public void bindView(BaseViewHolder baseViewHolder, GoodsDetailBean.Model model) {
        ((TextView) baseViewHolder.getView(com.tencent.qcloud.tuicore.R.id.tvName)).setText(model.getName());
        TextView textView = (TextView) baseViewHolder.getView(R.id.tvStock);
        textView.setVisibility(this.quantityLimiter.showStock() ? View.VISIBLE : View.GONE);
        // Only the sign of the stock is shown: a stock of 5 gives "Stock available", and 0 gives
        // "Stock: 0".
        textView.setText(model.getStock() > 0 ? "Stock available" : "Stock: 0");
        TextView textView2 = (TextView) baseViewHolder.getView(R.id.etNumber);
        textView2.setText(String.valueOf(model.getNum()));
        GoodsDetailModelAdapter goodsDetailModelAdapter = this;
        textView2.setOnClickListener(view -> onNumberClick(textView2, model, goodsDetailModelAdapter, baseViewHolder, view));
        ImageView imageView = (ImageView) baseViewHolder.getView(com.tencent.qcloud.tuicore.R.id.ivSub);
        // Grey when the count is 0, which matches onMinusClick ignoring taps at zero.
        imageView.setImageResource(model.getNum() > 0 ? R.drawable.ic_sub_red : com.tencent.qcloud.tuicore.R.drawable.app_lib_ic_sub_grey);
        imageView.setOnClickListener(view -> onMinusClick(model, goodsDetailModelAdapter, baseViewHolder, view));
        ImageView imageView2 = (ImageView) baseViewHolder.getView(com.tencent.qcloud.tuicore.R.id.ivAdd);
        // The maximum is read once per bind and captured by the plus handler; every change rebinds
        // the row, so the handler gets a fresh maximum after each step.
        int b = this.quantityLimiter.getMaxQuantity(model);
        imageView2.setImageResource(model.getNum() < b ? R.drawable.ic_add_red : com.tencent.qcloud.tuicore.R.drawable.app_lib_ic_add_grey);
        imageView2.setOnClickListener(view -> onPlusClick(model, b, goodsDetailModelAdapter, baseViewHolder, imageView2, view));
    }

    public static final void onNumberClick(TextView textView, GoodsDetailBean.Model model, GoodsDetailModelAdapter goodsDetailModelAdapter, BaseViewHolder baseViewHolder, View view) {
        EditCountDialog editCountDialog = new EditCountDialog(textView.getContext(), model.getNum());
        editCountDialog.setListener(str -> onNumberInputConfirmed(model, goodsDetailModelAdapter, baseViewHolder, str));
        editCountDialog.show();
    }

    public static final void onNumberInputConfirmed(GoodsDetailBean.Model model, GoodsDetailModelAdapter goodsDetailModelAdapter, BaseViewHolder baseViewHolder, String str) {
        model.setNum(NumberFormatter.toIntDefault(NumberFormatter.INSTANCE, str, 0, 2, null));
        int b = goodsDetailModelAdapter.quantityLimiter.getMaxQuantity(model);
        // Typed values above the maximum are cut down to it: with a maximum of 3, typing 10 stores
        // 3.
        if (model.getNum() > b) {
            model.setNum(b);
        }
        // The position is read when the dialog is confirmed, not when the row was bound, so it
        // follows the row if the list shifted in the meantime.
        goodsDetailModelAdapter.notifyItemChanged(baseViewHolder.getAdapterPosition());
        OnQuantityChangedListener onQuantityChangedListener = goodsDetailModelAdapter.listener;
        if (onQuantityChangedListener != null) {
            onQuantityChangedListener.onQuantityChanged();
        }
    }

    public static final void onMinusClick(GoodsDetailBean.Model model, GoodsDetailModelAdapter goodsDetailModelAdapter, BaseViewHolder baseViewHolder, View view) {
        if (model.getNum() > 0) {
            model.setNum(model.getNum() - 1);
            goodsDetailModelAdapter.notifyItemChanged(baseViewHolder.getAdapterPosition());
            OnQuantityChangedListener onQuantityChangedListener = goodsDetailModelAdapter.listener;
            if (onQuantityChangedListener != null) {
                onQuantityChangedListener.onQuantityChanged();
            }
        }
    }

    public static final void onPlusClick(GoodsDetailBean.Model model, int i, GoodsDetailModelAdapter goodsDetailModelAdapter, BaseViewHolder baseViewHolder, ImageView imageView, View view) {
        if (model.getNum() < i) {
            model.setNum(model.getNum() + 1);
            goodsDetailModelAdapter.notifyItemChanged(baseViewHolder.getAdapterPosition());
            OnQuantityChangedListener onQuantityChangedListener = goodsDetailModelAdapter.listener;
            if (onQuantityChangedListener != null) {
                onQuantityChangedListener.onQuantityChanged();
            }
        } else {
            ToastHelper toastHelper = ToastHelper.INSTANCE;
            Context context = imageView.getContext();
            // The count is left unchanged; only a toast tells the user that the maximum was
            // reached.
            ToastHelper.show$default(toastHelper, context, "Reached the Maximum available Stock Qty", 0, false, 4, null);
        }
    }

    /**
     * Assumes every item is a GoodsDetailBean.Model; counts of 2, 0 and 3 give 5.
     */
    public final int getTotalQuantity() {
        Iterator<Object> it = getData().iterator();
        int i = 0;
        while (it.hasNext()) {
            i += ((GoodsDetailBean.Model) it.next()).getNum();
        }
        return i;
    }
}
