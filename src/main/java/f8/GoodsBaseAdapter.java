/*
 * Row adapter for ZeroBuyBean.Goods items. BaseBindingAdapter asks onCreateBinding for a fresh row
 * binding, then passes that binding with each item and its position to bindGoods. bindGoods
 * rewrites every field on each call, so a recycled row shows nothing of the item it held before.
 */
package f8;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.calvetec.lib.network.bean.ZeroBuyBean;
import com.tencent.qcloud.tuicore.R;

import adapter.BaseBindingAdapter;

import app.databinding.ZeroBuyFreeChooseItemGoodsBinding;
import app.media.ImageLoader;
import app.util.NumberFormatter;

/**
 * The shared free-goods row (zero_buy_free_choose_item_goods): goods name, image, model, chosen
 * count, stock count and check box; the divider is hidden under the last row. Subclasses adjust
 * the row in bindGoods.
 */
public abstract class GoodsBaseAdapter extends BaseBindingAdapter<ZeroBuyBean.Goods, ZeroBuyFreeChooseItemGoodsBinding> {

    @Override
    public ZeroBuyFreeChooseItemGoodsBinding onCreateBinding(ViewGroup parent) {
        // Inflated against the parent so its layout params apply, but not attached; the
        // RecyclerView adds the row itself.
        return ZeroBuyFreeChooseItemGoodsBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    }

    @Override
    public void bindGoods(ZeroBuyFreeChooseItemGoodsBinding binding, ZeroBuyBean.Goods data, int position) {
        binding.tvGoodsName.setText(data.getGoods_name());
        ImageLoader.loadImage$default(binding.ivGoods, data.getGoods_img(), null, R.drawable.app_lib_ic_default_goods, 2, null);
        binding.tvModelName.setText(data.getGoods_model_name());
        // The chosen count's formatted text gets a " pcs" suffix, while the stock count below is
        // shown without a unit.
        binding.tvCount.setText(NumberFormatter.instance.formatNumber(Integer.valueOf(data.getCount())) + " pcs");
        binding.tvStockCount.setText(NumberFormatter.instance.formatNumber(Integer.valueOf(data.getStock_count())));
        // The check icon is picked from isChecked on every bind, so toggling an item only shows
        // once its row is bound again.
        ImageLoader.loadResource(binding.ivCheck, data.isChecked() ? com.taldefen.batteryhappy.R.drawable.ic_checkbox_checked : com.taldefen.batteryhappy.R.drawable.ic_checkbox_normal_2);
        // This is reset to visible on every bind, so a subclass that hides the check box must do
        // it after this method has run.
        binding.ivCheck.setVisibility(android.view.View.VISIBLE);
        // This depends on position, so when rows are added after the last one, the old last row
        // keeps its hidden divider until it is bound again.
        binding.viewLine.setVisibility(isLastPosition(position) ? android.view.View.GONE : android.view.View.VISIBLE);
    }
}
