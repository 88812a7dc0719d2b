/*
 * Adapter for gift categories, where each row shows a level icon, a title and a nested
 * three-column grid of that category's goods. The nested GiftGoodsAdapter is created once per row
 * view and reused when the row is rebound. It gets the ItemCallback passed to this adapter and the
 * category's gift list.
 */
package app.rewards.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calvetec.lib.network.bean.GiftGoodsData;
import com.tencent.qcloud.tuicore.R;

import org.jetbrains.annotations.NotNull;

import app.databinding.GoodsClassItemBinding;

import app.base3.BaseListAdapter;
import app.base3.ItemCallback;

public final class GiftGoodsAdapterItem extends BaseListAdapter<GoodsClassItemBinding, GiftGoodsData> {
    public final ItemCallback callback;

    public GiftGoodsAdapterItem(ItemCallback callback) {
        this.callback = callback;
    }

    @Override
    @NotNull
    public GoodsClassItemBinding createViewHolder(@NotNull ViewGroup parent) {
        GoodsClassItemBinding binding = GoodsClassItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return binding;
    }

    @Override
    public void bind(@NotNull GoodsClassItemBinding binding, @NotNull GiftGoodsData data, int index) {
        // Type 1 maps to the level-3 icon and type 2 to level-2; any other type, including 0, gets
        // level-1.
        binding.classIcon.setImageResource(switch (data.getType()) {
            case 1 -> R.drawable.app_lib_ic_point_gift_level_3;
            case 2 -> R.drawable.app_lib_ic_point_gift_level_2;
            default -> R.drawable.app_lib_ic_point_gift_level_1;
        });
        binding.classTitle.setText(data.getTitle());
        // A new three-span GridLayoutManager is set on every bind and replaces the previous one.
        binding.goodsList.setLayoutManager(new GridLayoutManager(binding.goodsList.getContext(), 3));
        RecyclerView.Adapter adapter = binding.goodsList.getAdapter();
        // The adapter is null only on the first bind of a row view; later binds reuse it and only
        // swap its items.
        if (adapter == null) {
            adapter = new GiftGoodsAdapter();
            binding.goodsList.setAdapter(adapter);
        }
        // The instanceof check skips the update when the nested list holds some other adapter
        // type.
        if (adapter instanceof GiftGoodsAdapter) {
            GiftGoodsAdapter goodsAdapter = (GiftGoodsAdapter) adapter;
            goodsAdapter.setListener(callback);
            goodsAdapter.setItems(data.getGifts());
        }
    }
}
