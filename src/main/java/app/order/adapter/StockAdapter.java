/*
 * Binds one row per shop in a goods stock list, showing the shop name and its stock count.
 */
package app.order.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.calvetec.lib.network.bean.OrderDetailBean;

import base.DataBindingBase;
import app.binding.OrderStockItemBinding;
import kotlin.jvm.internal.Intrinsics;
import app.util.NumberFormatter;

public final class StockAdapter extends DataBindingBase<OrderStockItemBinding, OrderDetailBean.StockNum> {

    /**
     * position is unused; each row depends only on its own stock entry.
     */
    public void bindStock(
            OrderStockItemBinding binding,
            OrderDetailBean.StockNum data,
            int position
    ) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(data, "data");

        binding.tvName.setText(data.shop_name);

        // The count goes through Integer.valueOf and the shared NumberFormatter, then gets the "
        // pcs" suffix, the same unit the goods rows use.
        binding.tvCount.setText(NumberFormatter.instance.formatNumber(Integer.valueOf(data.stock_num)) + " pcs");
    }

    @Override
    public void onBind(OrderStockItemBinding binding, OrderDetailBean.StockNum data, int position) {
        bindStock(binding, data, position);
    }

    @Override
    public OrderStockItemBinding onCreateViewHolder(ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");

        // Inflates the layout with attachToParent set to false.
        OrderStockItemBinding binding = OrderStockItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");

        return binding;
    }
}
