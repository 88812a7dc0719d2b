/*
 * bind casts the item to ZeroBuyBean and the binding to the free-goods item binding. It then lets
 * bindGoods fill the goods fields and writes the group's count. Any other item or binding type
 * throws ClassCastException.
 */
package app.ui.coupon;

import androidx.viewbinding.ViewBinding;

import com.calvetec.lib.network.bean.ZeroBuyBean;

import java.util.List;

import app.databinding.ZeroBuyFreeChooseGoodsItemBinding;
import app.util.NumberFormatter;

/**
 * Free goods chosen for one shop in the cart: one row per goods group (ZeroBuyBean), showing the
 * group's checked goods (its first goods when none is checked) with the group's count.
 */
public final class FreeGoodsAdapter extends GoodsBinder {

    @Override // app.base3.BaseListAdapter
    public void bind(ViewBinding viewBinding, Object obj, int i) {
        ZeroBuyBean bean = (ZeroBuyBean) obj;
        List<ZeroBuyBean.Goods> goods = bean.getGoods();
        // A group without goods binds nothing and leaves the row's views as they were.
        if (goods == null || goods.isEmpty()) {
            return;
        }
        ZeroBuyBean.Goods shown = goods.get(0);
        // The first checked goods wins: for [A, B checked, C checked], B is shown; with none
        // checked, A stays.
        for (ZeroBuyBean.Goods item : goods) {
            if (item.isChecked()) {
                shown = item;
                break;
            }
        }
        ZeroBuyFreeChooseGoodsItemBinding binding = (ZeroBuyFreeChooseGoodsItemBinding) viewBinding;
        bindGoods(binding, shown, i);
        // The count belongs to the whole group.
        binding.tvCount.setText(NumberFormatter.instance.formatNumber(Integer.valueOf(bean.getCount())) + " pcs");
    }
}
