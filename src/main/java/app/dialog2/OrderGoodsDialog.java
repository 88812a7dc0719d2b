/*
 * Lists an order's goods in a dialog and reports the user's choice to a Listener. It extends
 * Dialog directly with a fixed style instead of using BaseDialog, so all setup happens in
 * onCreate. There, the binding is inflated, the two buttons are wired, and an OrderCategoryAdapter
 * is configured and filled with the goods passed to the constructor. Every listener path calls the
 * listener before dismissing the dialog.
 */
package app.dialog2;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.calvetec.lib.network.bean.OrderDetailBean;

import java.util.List;

import databinding.OrderGoodsDialogBinding;

import app.order.adapter.OrderCategoryAdapter;

import res.StyleResources;

public final class OrderGoodsDialog extends Dialog {

    public final Listener listener;

    public final List<OrderDetailBean.GoodsListBean> goods;

    public final String currency;

    /**
     * Null until onCreate inflates it.
     */
    public OrderGoodsDialogBinding binding;

    public OrderGoodsDialog(@NonNull Context context,
                            @NonNull Listener listener,
                            @NonNull List<OrderDetailBean.GoodsListBean> data,
                            @NonNull String currency) {
        super(context, StyleResources.app_lib_Dialog);
        this.listener = listener;
        this.goods = data;
        this.currency = currency;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = OrderGoodsDialogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Each button notifies the listener first and then closes the dialog, so the listener
        // still runs while the dialog is showing.
        binding.tvSet.setOnClickListener(v -> {
            listener.onClickSet();
            dismiss();
        });
        binding.tvIgnore.setOnClickListener(v -> {
            listener.onClickIgnore();
            dismiss();
        });
        // The currency is given to the adapter before the data, and the data is set last, after
        // the click listener is attached.
        OrderCategoryAdapter adapter = new OrderCategoryAdapter();
        adapter.setCurrency(currency);
        binding.rvGoods.setAdapter(adapter);
        adapter.setListener(new OrderCategoryAdapter.OnGoodsClickListener() {
            @Override
            public void onGoodsClick(@NonNull View view, @NonNull OrderDetailBean.GoodsListBean data, int goodsId) {
                // An item tap is forwarded with its view and goods id, then the dialog closes.
                listener.onItemChildClick(view, data, goodsId);
                dismiss();
            }
        });
        adapter.setData(goods);
    }

    /**
     * Receives exactly one of three events for each user choice, and the dialog dismisses itself
     * right after.
     */
    public interface Listener {

        void onClickSet();

        void onClickIgnore();

        void onItemChildClick(@NonNull View view, @NonNull OrderDetailBean.GoodsListBean data, int goodsId);

    }

}
