/*
 * List adapter for shops: each row shows the shop name, an optional shop header and a nested list
 * of that shop's free goods. bind casts the generic binding and item to this adapter's types and
 * delegates to bindShop.
 */
package app.ui.coupon;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calvetec.lib.network.bean.OnlineCartBean;

import androidx.viewbinding.ViewBinding;

import java.util.List;

import app.base3.BaseListAdapter;
import app.databinding.ZeroBuyChooseItemBinding;

import kotlin.jvm.internal.Intrinsics;

public final class ShopBinder extends BaseListAdapter {
    /**
     * Read only during bind, and the setter does not notify the adapter, so rows already bound
     * keep their old header visibility until they are rebound.
     */
    public boolean showShopView;

    public final void setShowShopView(boolean z) {
        this.showShopView = z;
    }

    @SuppressWarnings("unchecked")
    public final List<OnlineCartBean.Shop> getShops() {
        // The cast is unchecked, so a list of another element type fails only when an element is
        // read as a Shop.
        return (List<OnlineCartBean.Shop>) getItems();
    }

    public final void setShops(List<OnlineCartBean.Shop> shops) {
        setItems(shops);
    }

    @Override // app.base3.BaseListAdapter
    public ZeroBuyChooseItemBinding createViewHolder(ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        ZeroBuyChooseItemBinding inflate = ZeroBuyChooseItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        return inflate;
    }

    public void bindShop(ZeroBuyChooseItemBinding zeroBuyChooseItemBinding, OnlineCartBean.Shop shop, int i) {
        Intrinsics.checkNotNullParameter(zeroBuyChooseItemBinding, "binding");
        Intrinsics.checkNotNullParameter(shop, "data");
        zeroBuyChooseItemBinding.shopName.setText(shop.getShopName());
        View view = zeroBuyChooseItemBinding.vgShop;
        Intrinsics.checkNotNullExpressionValue(view, "vgShop");
        view.setVisibility(this.showShopView ? View.VISIBLE : View.GONE);
        RecyclerView recyclerView = zeroBuyChooseItemBinding.shopList;
        // A new LinearLayoutManager is set on every bind.
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        // The nested adapter is created once per row view and reused when the row is rebound for
        // another shop.
        if (recyclerView.getAdapter() == null) {
            recyclerView.setAdapter(new FreeGoodsAdapter());
        }
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        // setItems replaces the nested list with this shop's choose_free_goods.
        if (adapter instanceof FreeGoodsAdapter) {
            ((FreeGoodsAdapter) adapter).setItems(shop.getChoose_free_goods());
        }
    }

    @Override // app.base3.BaseListAdapter
    public void bind(ViewBinding viewBinding, Object obj, int i) {
        // Throws ClassCastException if a binding or item of another type arrives.
        bindShop((ZeroBuyChooseItemBinding) viewBinding, (OnlineCartBean.Shop) obj, i);
    }
}
