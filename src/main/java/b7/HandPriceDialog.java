/*
 * Shows a read-only list of products with two exits. The product list and the callback come in
 * through the constructor and never change. onCreate sizes the window, binds each product's name
 * into a row and wires both buttons. Each button closes the dialog first and only then tells the
 * callback which one was pressed, so the callback runs with the dialog already gone.
 */
package b7;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.databinding.CheckPriceDialogBinding;

import com.calvetec.lib.network.bean.ProductBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.taldefen.batteryhappy.R;
import com.tencent.qcloud.tuicore.R.style;

import java.util.List;

/**
 * Lists the cart products that have no price yet and lets the user set a price or go on without.
 * Either button closes the dialog after reporting.
 */
public final class HandPriceDialog extends Dialog {

    public interface Callback {
        void onClickSet();

        void onClickIgnore();
    }

    public final Callback callback;
    public final List<ProductBean> products;
    public CheckPriceDialogBinding binding;

    public HandPriceDialog(Context context, Callback callback, List<ProductBean> products) {
        super(context, style.Dialog);
        this.callback = callback;
        this.products = products;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = CheckPriceDialogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            // 80% of the screen width, truncated to whole pixels.
            attributes.width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.8d);
            window.setAttributes(attributes);
        }
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter is built with a null list; the products are handed over through setList just
        // below.
        BaseQuickAdapter<ProductBean, BaseViewHolder> adapter = new BaseQuickAdapter<ProductBean, BaseViewHolder>(R.layout.item_selected_order_item, null) {
            @Override
            protected void convert(BaseViewHolder holder, ProductBean item) {
                holder.setText(R.id.tvName, item.getName());
                // Set to empty text on every bind, so a recycled row never keeps an earlier value
                // there.
                holder.setText(R.id.tvNumber, "");
            }
        };
        adapter.setList(products);
        binding.recyclerView.setAdapter(adapter);
        binding.btnSet.setOnClickListener(v -> {
            dismiss();
            callback.onClickSet();
        });
        binding.btnIgnore.setOnClickListener(v -> {
            dismiss();
            callback.onClickIgnore();
        });
    }
}
