/*
 * Binds the model rows of one product and forwards taps to a GroupListener owned by the product
 * group list. setProduct must be called before taps can be reported, because a tap with no product
 * is dropped. setShowPriceNext only changes how later binds render the name.
 */
package com.calvetec.app.ui.my.offline;

import com.calvetec.lib.network.bean.ProductBean;
import com.calvetec.lib.network.bean.ProductModelBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.taldefen.batteryhappy.R;

/**
 * Model rows of one product in the offline order: model name (with its price when prices are
 * shown) and quantity. A tap reports the model for a receipt; a long tap removes a model that is
 * marked removable.
 */
public final class OfflineProductAdapter extends BaseQuickAdapter<ProductModelBean, BaseViewHolder> {
    /**
     * May be null; both tap handlers then do nothing.
     */
    public final ProductGroupAdapter.GroupListener listener;
    public ProductBean product;
    public boolean showPriceNext = true;

    public OfflineProductAdapter(ProductGroupAdapter.GroupListener listener) {
        super(R.layout.item_selected_order_item, null);
        this.listener = listener;
        setOnItemClickListener((adapter, view, position) -> {
            // Both the listener and the product must be set, or the tap is ignored.
            if (this.listener != null && product != null) {
                this.listener.onItemCheck(product, getItem(position), position);
            }
        });
        setOnItemLongClickListener((adapter, view, position) -> {
            ProductModelBean model = getItem(position);
            // Returning false leaves the long press unhandled, so the event is not consumed.
            if (this.listener == null || !model.isShowHandRemove()) {
                return false;
            }
            // Only the model and position are passed; this adapter does not remove the row itself.
            this.listener.onModelCheck(model, position);
            return true;
        });
    }

    public void setProduct(ProductBean product) {
        this.product = product;
    }

    public void setShowPriceNext(boolean showPriceNext) {
        this.showPriceNext = showPriceNext;
    }

    @Override
    protected void convert(BaseViewHolder holder, ProductModelBean item) {
        String name = item.getName() == null ? "" : item.getName();
        // E.g. name "A" with price 12 shows "A  12"; a null name becomes empty.
        holder.setText(R.id.tvName, showPriceNext ? name + "  " + item.getPrice() : name);
        // The quantity comes from the model's stock field, e.g. "x3".
        holder.setText(R.id.tvNumber, "x" + item.getStock());
    }
}
