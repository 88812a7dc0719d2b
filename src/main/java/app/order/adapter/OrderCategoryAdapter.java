/*
 * Lists order goods grouped by category: each row shows the category name above a nested
 * OrderGoodsAdapter list of that group's goods. Listener, currency and interactive are held here
 * and pushed into the nested adapter on every bind, so changes reach the goods rows only when the
 * category rows are bound again.
 */
package app.order.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calvetec.lib.network.bean.OrderDetailBean;

import kotlin.jvm.internal.Intrinsics;

import base.DataBindingBase;
import app.binding.OrderItemClassBinding;

public final class OrderCategoryAdapter extends DataBindingBase<OrderItemClassBinding, OrderDetailBean.GoodsListBean> {

    /**
     * Forwarded to each nested goods adapter; while it is null, price clicks do nothing.
     */
    public OnGoodsClickListener listener;
    public String currency = "";
    public boolean interactive = true;

    public void bindCategory(
            OrderItemClassBinding binding,
            OrderDetailBean.GoodsListBean data,
            int position
    ) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(data, "data");

        binding.tvClass.setText(data.category_name);

        RecyclerView rv = binding.rv;
        // A new layout manager is set on every bind, including rebinds of a recycled row.
        rv.setLayoutManager(new LinearLayoutManager(rv.getContext()));
        // The nested adapter is created only once per row view. Its listener and goodsList are
        // refreshed on every bind below.
        if (rv.getAdapter() == null) {
            OrderGoodsAdapter adapter = new OrderGoodsAdapter();
            adapter.setListener(listener);
            adapter.setGoodsList(data);
            rv.setAdapter(adapter);
        }
        RecyclerView.Adapter<?> adapter = rv.getAdapter();
        // The nested adapter gets the parent group, flag and currency before its items, so goods
        // rows bound from those items see current values; the group is what the goods click
        // handler passes to the listener.
        if (adapter instanceof OrderGoodsAdapter) {
            OrderGoodsAdapter ga = (OrderGoodsAdapter) adapter;
            ga.setListener(listener);
            ga.setGoodsList(data);
            ga.setInteractive(interactive);
            ga.setCurrency(currency);
            ga.setItems(data.goods);
        }
    }

    @Override
    public void onBind(OrderItemClassBinding binding, OrderDetailBean.GoodsListBean data, int position) {
        bindCategory(binding, data, position);
    }

    @Override
    public OrderItemClassBinding onCreateViewHolder(ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");

        OrderItemClassBinding binding = OrderItemClassBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");

        return binding;
    }

    public final void setListener(OnGoodsClickListener listener) {
        this.listener = listener;
    }

    public final void setCurrency(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.currency = str;
    }

    public final void setInteractive(boolean interactive) {
        this.interactive = interactive;
    }

    /**
     * Called by OrderGoodsAdapter with the clicked view, the category group that holds the goods,
     * and the goods id as an int.
     */
    public interface OnGoodsClickListener {

        void onGoodsClick(View view, OrderDetailBean.GoodsListBean data, int goodsId);
    }
}
