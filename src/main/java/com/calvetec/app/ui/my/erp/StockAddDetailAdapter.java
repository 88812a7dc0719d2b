/*
 * Binds a two-level list. Each outer row casts its item to ClassProductBean and builds a new
 * ProductAdapter for the class's products, and each product row builds a new StockProductAdapter
 * for its models. No nested adapter is reused, so every rebind recreates the inner lists. The
 * outer row's position is captured at bind time and sent with the product when that product's edit
 * icon is tapped.
 */
package com.calvetec.app.ui.my.erp;

import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calvetec.lib.network.bean.ClassProductBean;
import com.calvetec.lib.network.bean.ProductBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.taldefen.batteryhappy.R;

import app.adapter3.StockProductAdapter;

/**
 * Stock lines chosen for adding: one row per class with its products; the edit control of a
 * product reports the product and the class row's position to the listener.
 */
public final class StockAddDetailAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {

    public interface ItemClickListener {
        void onItemClick(ProductBean item, int position);
    }

    /**
     * May be null; edit taps are then ignored.
     */
    public final ItemClickListener listener;

    public StockAddDetailAdapter(ItemClickListener listener) {
        // Null data, so the list is empty until setList is called.
        super(R.layout.item_class_stock_group, null);
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder holder, Object item) {
        // Every item must be a ClassProductBean, or this cast throws ClassCastException.
        ClassProductBean group = (ClassProductBean) item;
        TextView tvTitle = holder.getView(R.id.tvTitle);
        tvTitle.setText(group.getClassName());
        RecyclerView rvProduct = holder.getView(R.id.rvProduct);
        // A new layout manager and adapter on each bind, so a recycled row never keeps another
        // class's products.
        rvProduct.setLayoutManager(new LinearLayoutManager(rvProduct.getContext()));
        // The outer position as of this bind; it is what the edit tap reports.
        ProductAdapter products = new ProductAdapter(holder.getBindingAdapterPosition());
        products.setList(group.getData());
        rvProduct.setAdapter(products);
    }

    /** Products of one class, each with its stock models. */
    public final class ProductAdapter extends BaseQuickAdapter<ProductBean, BaseViewHolder> {
        /**
         * Outer row position handed to the listener with each tapped product.
         */
        public final int groupPosition;

        public ProductAdapter(int groupPosition) {
            super(R.layout.item_stock_group, null);
            this.groupPosition = groupPosition;
        }

        @Override
        protected void convert(BaseViewHolder holder, ProductBean item) {
            holder.setText(R.id.tvName, item.getName());
            RecyclerView rvModels = holder.getView(R.id.rvProduct);
            rvModels.setLayoutManager(new LinearLayoutManager(rvModels.getContext()));
            StockProductAdapter models = new StockProductAdapter();
            // The models counted in, as the stock home picks them.
            item.initStockModels();
            // Read only after initStockModels above, on every bind.
            models.setList(item.getStockModels());
            rvModels.setAdapter(models);
            // The outer adapter's listener is checked at tap time, so a null listener just ignores
            // the tap.
            holder.getView(R.id.ivEdit).setOnClickListener(v -> {
                if (listener != null) {
                    listener.onItemClick(item, groupPosition);
                }
            });
        }
    }
}
