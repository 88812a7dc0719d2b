/*
 * Binds sendable goods, showing an image with a placeholder, the name and the model, and a send
 * button whose click goes to the base adapter's item click listener along with the goods and its
 * position.
 */
package app.order.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.calvetec.lib.network.bean.GoodsBean;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

import kotlin.jvm.internal.Intrinsics;

import app.base3.ItemCallback;
import base.DataBindingBase;
import app.binding.GoodsSendItemBinding;
import app.media.ImageLoader;
import app.res.DrawableResources;

public final class ProductGoodsAdapter extends DataBindingBase<GoodsSendItemBinding, GoodsBean> {

    public void bindProduct(
            GoodsSendItemBinding binding,
            final GoodsBean data,
            final int position
    ) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(data, "data");

        QMUIRadiusImageView ivGoods = binding.ivGoods;
        Intrinsics.checkNotNullExpressionValue(ivGoods, "ivGoods");
        ImageLoader.loadImage$default(ivGoods, data.getProduct(), null, DrawableResources.app_lib_place_bg, 2, null);
        binding.tvGoodsName.setText(data.getGoodsName());
        binding.tvGoodsDetail.setText(data.getModel());
        // The listener is looked up at click time, so one set after binding still receives clicks,
        // and with none set the click does nothing. The position passed on is the one given at
        // bind time.
        binding.tvSend.setOnClickListener(v -> {
            ItemCallback<GoodsBean> mListener = getOnItemClickListener();
            if (mListener != null) {
                Intrinsics.checkNotNull(v);
                mListener.onItemClick(v, data, position);
            }
        });
    }

    @Override
    public void onBind(GoodsSendItemBinding binding, GoodsBean data, int position) {
        bindProduct(binding, data, position);
    }

    @Override
    public GoodsSendItemBinding onCreateViewHolder(ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Inflated without attaching, because the list attaches the row itself.
        GoodsSendItemBinding binding = GoodsSendItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        return binding;
    }
}
