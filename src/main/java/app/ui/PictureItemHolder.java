/*
 * List adapter that shows one picture per string item, loading it into a rounded image view with a
 * default goods drawable, and shows or hides a free icon on every row from one shared flag. bind
 * forwards to bindPicture, and createViewHolder inflates a row binding.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.tencent.qcloud.tuicore.R;

import app.media.ImageLoader;

import kotlin.jvm.internal.Intrinsics;

import app.databinding.ZeroBuyGuideGoodsBinding;

import app.base3.BaseListAdapter;

public final class PictureItemHolder extends BaseListAdapter<ZeroBuyGuideGoodsBinding, String> {
    /**
     * Read at bind time only; setShowFreeIcon stores it without touching rows already bound, which
     * keep their icon state until they are bound again.
     */
    public boolean showFreeIcon;

    public void bindPicture(ZeroBuyGuideGoodsBinding binding, String data, int i) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(data, "data");
        QMUIRadiusImageView ivPicture = binding.ivPicture;
        Intrinsics.checkNotNullExpressionValue(ivPicture, "ivPicture");
        ImageLoader.loadImage$default(ivPicture, data, null, R.drawable.app_lib_ic_default_goods, 2, null);
        View viewIvFreeIcon = binding.ivFreeIcon;
        Intrinsics.checkNotNullExpressionValue(viewIvFreeIcon, "ivFreeIcon");
        viewIvFreeIcon.setVisibility(this.showFreeIcon ? View.VISIBLE : View.GONE);
    }

    @Override
    public void bind(ZeroBuyGuideGoodsBinding binding, String str, int i) {
        bindPicture(binding, str, i);
    }

    @Override
    public ZeroBuyGuideGoodsBinding createViewHolder(ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // Inflated against the parent for its layout parameters but not attached to it, since
        // attachToRoot is false.
        ZeroBuyGuideGoodsBinding zeroBuyGuideGoodsBindingInflate = ZeroBuyGuideGoodsBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(zeroBuyGuideGoodsBindingInflate, "inflate(...)");
        return zeroBuyGuideGoodsBindingInflate;
    }

    public final void setShowFreeIcon(boolean showFreeIcon) {
        this.showFreeIcon = showFreeIcon;
    }
}
