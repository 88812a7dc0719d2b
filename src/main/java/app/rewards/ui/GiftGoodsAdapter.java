/*
 * List adapter for gift goods. createViewHolder inflates one item binding per row, and bind fills
 * it with the goods image, the name and the money amount passed through NumberFormatter.
 * GiftGoodsAdapterItem uses it as the adapter of each category's nested grid.
 */
package app.rewards.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.calvetec.lib.network.bean.GiftGoods;
import com.tencent.qcloud.tuicore.R;

import org.jetbrains.annotations.NotNull;

import app.media.ImageLoader;

import app.databinding.PointGiftGoodsItemBinding;

import app.base3.BaseListAdapter;
import app.util.NumberFormatter;

public final class GiftGoodsAdapter extends BaseListAdapter<PointGiftGoodsItemBinding, GiftGoods> {
    @Override
    @NotNull
    public PointGiftGoodsItemBinding createViewHolder(@NotNull ViewGroup parent) {
        // The binding is inflated with attachToParent false because the RecyclerView adds the row
        // view itself.
        PointGiftGoodsItemBinding binding = PointGiftGoodsItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return binding;
    }

    @Override
    public void bind(@NotNull PointGiftGoodsItemBinding binding, @NotNull GiftGoods data, int index) {
        ImageLoader.loadImage$default(binding.ivGoods, data.getGift_img(), null, R.drawable.app_lib_ic_default_goods, 2, null);
        binding.tvGoodsName.setText(data.getGift_name());
        binding.tvMoney.setText(NumberFormatter.INSTANCE.formatNumber(Integer.valueOf(data.getGift_money())));
    }
}
