/*
 * Binds each coupon to its card: two formatted amounts, an optional background, and an opacity
 * worked out against the balance field, which is read again at every bind.
 */
package rebate.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.calvetec.lib.network.bean.RebateCoupon;

import app.base3.BaseListAdapter;
import app.databinding.RebateCouponItemBinding;
import app.util.NumberFormatter;

/**
 * Two-column grid of rebate coupons on the rebate home page. Each card shows the points it costs
 * and the USD rebate it gives on its own background; a card the current balance cannot pay for is
 * dimmed. The balance is set before the items, so every bind sees the current points.
 */
public final class CouponAdapter extends BaseListAdapter<RebateCouponItemBinding, RebateCoupon> {

    public int balance;

    public final void setBalance(int balance) {
        this.balance = balance;
    }

    @Override
    public RebateCouponItemBinding createViewHolder(ViewGroup root) {
        return RebateCouponItemBinding.inflate(LayoutInflater.from(root.getContext()), root, false);
    }

    @Override
    public void bind(RebateCouponItemBinding binding, RebateCoupon item, int position) {
        binding.tvMoney.setText(NumberFormatter.instance.formatNumber(Integer.valueOf(item.getMoney())));
        binding.tvRebateUsd.setText(NumberFormatter.instance.formatNumber(Integer.valueOf(item.getRebateMoneyUsd())));
        // A zero resource id leaves the card's current background in place.
        if (item.getBackgroundResource() != 0) {
            binding.vgCoupon.setBackgroundResource(item.getBackgroundResource());
        }
        // Half opacity only when the cost is above the balance; with a balance of 100 a 150-point
        // card is dimmed, while a 100-point card is shown at full opacity.
        binding.vgCoupon.setAlpha(item.getMoney() > balance ? 0.5f : 1f);
    }
}
