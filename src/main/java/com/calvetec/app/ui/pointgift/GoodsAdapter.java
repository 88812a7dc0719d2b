/*
 * Lets the user spread a redeemable quantity across gift models. setQuantity and setRedeemable
 * rebind all rows, and bind derives each button's state from the model's num and the current
 * total. The click handlers re-check the same conditions before they change num. After each change
 * every row is rebound so that all plus buttons see the new total, and then the listener is told.
 */
package com.calvetec.app.ui.pointgift;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.calvetec.lib.network.bean.GiftGoods;
import com.taldefen.batteryhappy.R;

import java.util.List;

import app.base3.BaseListAdapter;
import app.databinding.GoodsDetailModelItemBinding;

/**
 * Gift model rows of the redeem sheet, each with a quantity stepper that writes into the model's
 * num. The nums of all rows together stay within quantity, and nothing changes while the gift is
 * not redeemable. Every change is reported to the listener.
 */
public final class GoodsAdapter extends BaseListAdapter {

    public interface Listener {
        void onSelectionChanged();
    }

    private final Listener selectionListener;
    /**
     * Upper bound on the sum of nums; 0 until set, which disables every plus button.
     */
    private int quantity;
    /**
     * False until set, which disables both buttons on every row.
     */
    private boolean redeemable;

    public GoodsAdapter(Listener listener) {
        this.selectionListener = listener;
    }

    public final void setQuantity(int quantity) {
        this.quantity = quantity;
        notifyDataSetChanged();
    }

    public final void setRedeemable(boolean redeemable) {
        this.redeemable = redeemable;
        notifyDataSetChanged();
    }

    /**
     * Sum of num over all items, recomputed on every bind and every plus tap; e.g. nums 1, 2 and 0
     * give 3. A null list gives 0.
     */
    private int totalNum() {
        int total = 0;
        List<?> list = getItems();
        if (list != null) {
            for (Object item : list) {
                // Every item must be a GiftGoods.Model.
                total += ((GiftGoods.Model) item).getNum();
            }
        }
        return total;
    }

    @Override
    public GoodsDetailModelItemBinding createViewHolder(ViewGroup parent) {
        return GoodsDetailModelItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    }

    @Override
    public void bind(ViewBinding viewBinding, Object item, int position) {
        GoodsDetailModelItemBinding binding = (GoodsDetailModelItemBinding) viewBinding;
        GiftGoods.Model model = (GiftGoods.Model) item;
        binding.tvName.setText(model.getModel_name());
        // Stock is hidden; only the chosen num shows.
        binding.tvStock.setVisibility(View.GONE);
        binding.etNumber.setText(String.valueOf(model.getNum()));
        boolean canSub = redeemable && model.getNum() > 0;
        // E.g. quantity 3 with a total of 3 greys every plus button, while minus stays red on rows
        // with num above 0.
        boolean canAdd = redeemable && totalNum() < quantity;
        binding.ivSub.setImageResource(canSub ? R.drawable.ic_sub_red : com.tencent.qcloud.tuicore.R.drawable.app_lib_ic_sub_grey);
        binding.ivAdd.setImageResource(canAdd ? R.drawable.ic_add_red : com.tencent.qcloud.tuicore.R.drawable.app_lib_ic_add_grey);
        binding.ivSub.setOnClickListener(v -> {
            // Re-checked at tap time, because the row may have been bound before the state
            // changed.
            if (redeemable && model.getNum() > 0) {
                model.setNum(model.getNum() - 1);
                onChanged();
            }
        });
        binding.ivAdd.setOnClickListener(v -> {
            // The total is checked against quantity at tap time, so repeated taps cannot push the
            // sum past quantity.
            if (redeemable && totalNum() < quantity) {
                model.setNum(model.getNum() + 1);
                onChanged();
            }
        });
    }

    private void onChanged() {
        // Every row's plus button depends on the total, so all rows are rebound.
        notifyDataSetChanged();
        // The listener may be null.
        if (selectionListener != null) {
            selectionListener.onSelectionChanged();
        }
    }
}
