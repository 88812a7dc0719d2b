/*
 * Binds each zero-buy goods row. The goods image is loaded with a default goods drawable passed to
 * the image loader, and taps on the picture go to the supplied callback. The stock title and value
 * show only while stockVisible is true.
 */
package com.calvetec.app.ui.zerobuy2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.calvetec.lib.network.bean.ZeroBuyBean;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.tencent.qcloud.tuicore.R;

import app.media.ImageLoader;

import app.util.NumberFormatter;

import app.databinding.ZeroBuyItemBinding;

import adapter.BaseBindingAdapter;

public final class ZeroBuyGoodsAdapter extends BaseBindingAdapter<ZeroBuyBean.Goods, ZeroBuyItemBinding> {

    public final ZeroBuyAdapter.OnGoodsClickListener callback;
    /**
     * This flag is read on every bind, so setStockVisible only changes rows bound after the call.
     * Rows already on screen keep their old visibility until they are rebound.
     */
    public boolean stockVisible = false;

    public final void setStockVisible(boolean stockVisible) {
        this.stockVisible = stockVisible;
    }

    public ZeroBuyGoodsAdapter(ZeroBuyAdapter.OnGoodsClickListener callback) {
        this.callback = callback;
    }

    @Override
    public void bindGoods(@NonNull ZeroBuyItemBinding binding, @NonNull ZeroBuyBean.Goods data, int position) {
        QMUIRadiusImageView ivPicture = binding.ivPicture;
        ImageLoader.loadImage$default(ivPicture, data.getGoods_img(), null, R.drawable.app_lib_ic_default_goods, 2, null);
        // The listener is replaced on every bind, so a recycled row reports the goods it currently
        // shows, not an earlier one.
        ivPicture.setOnClickListener(v -> callback.onGoodsClick(data));
        View tvStockTitle = binding.tvStockTitle;
        tvStockTitle.setVisibility(stockVisible ? View.VISIBLE : View.GONE);
        AppCompatTextView tvStockValue = binding.tvStockValue;
        // The text is set even while the stock views are hidden, so turning stockVisible on later
        // needs only a rebind, not new data.
        tvStockValue.setText(NumberFormatter.INSTANCE.formatNumber(data.getStock_count()) + " pcs");
        tvStockValue.setVisibility(stockVisible ? View.VISIBLE : View.GONE);
    }

    @NonNull
    @Override
    public ZeroBuyItemBinding onCreateBinding(@NonNull ViewGroup parent) {
        return ZeroBuyItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    }
}
