/*
 * Abstract list adapter for goods rows: it inflates the goods item layout and fills a row from a
 * ZeroBuyBean.Goods with the name, image, model, count and checkbox state.
 */
package app.ui.coupon;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;

import com.calvetec.lib.network.bean.ZeroBuyBean;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.tencent.qcloud.tuicore.R;

import app.base3.BaseListAdapter;
import app.databinding.ZeroBuyFreeChooseGoodsItemBinding;
import app.media.ImageLoader;
import app.util.NumberFormatter;

import kotlin.jvm.internal.Intrinsics;

public abstract class GoodsBinder extends BaseListAdapter {

    @Override // app.base3.BaseListAdapter
    public ZeroBuyFreeChooseGoodsItemBinding createViewHolder(ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // Inflated against the parent for its layout params but not attached; RecyclerView
        // attaches the row itself.
        ZeroBuyFreeChooseGoodsItemBinding inflate = ZeroBuyFreeChooseGoodsItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        return inflate;
    }

    public void bindGoods(ZeroBuyFreeChooseGoodsItemBinding zeroBuyFreeChooseGoodsItemBinding, ZeroBuyBean.Goods goods, int i) {
        Intrinsics.checkNotNullParameter(zeroBuyFreeChooseGoodsItemBinding, "binding");
        Intrinsics.checkNotNullParameter(goods, "data");
        zeroBuyFreeChooseGoodsItemBinding.tvGoodsName.setText(goods.getGoods_name());
        QMUIRadiusImageView qMUIRadiusImageView = zeroBuyFreeChooseGoodsItemBinding.ivGoods;
        Intrinsics.checkNotNullExpressionValue(qMUIRadiusImageView, "ivGoods");
        // Loads the goods image through ImageLoader's default-argument bridge, passing the
        // default-goods drawable from the tuicore resources.
        ImageLoader.loadImage$default(qMUIRadiusImageView, goods.getGoods_img(), null, R.drawable.app_lib_ic_default_goods, 2, null);
        zeroBuyFreeChooseGoodsItemBinding.tvModelName.setText(goods.getGoods_model_name());
        // The count goes through NumberFormatter and gets a " pcs" suffix.
        zeroBuyFreeChooseGoodsItemBinding.tvCount.setText(NumberFormatter.instance.formatNumber(Integer.valueOf(goods.getCount())) + " pcs");
        AppCompatImageView appCompatImageView = zeroBuyFreeChooseGoodsItemBinding.ivCheck;
        Intrinsics.checkNotNull(appCompatImageView);
        // The checkbox drawable follows isChecked and comes from the app's own R class, unlike the
        // image fallback above; the icon is made visible on every bind.
        ImageLoader.loadResource(appCompatImageView, goods.isChecked() ? com.taldefen.batteryhappy.R.drawable.ic_checkbox_checked : com.taldefen.batteryhappy.R.drawable.ic_checkbox_normal_2);
        appCompatImageView.setVisibility(View.VISIBLE);
    }
}
