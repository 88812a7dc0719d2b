/*
 * Binds ProductModelBean rows into a name label and a stock label showing the raw stock followed
 * by " pcs", e.g. stock 12 reads "12 pcs".
 */
package app.adapter;

import android.view.View;
import android.widget.TextView;

import com.calvetec.lib.network.bean.ProductModelBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tencent.qcloud.tuicore.R;

import app.base.QuickAdapter;

public final class SelectedModelAdapter extends QuickAdapter {

    public SelectedModelAdapter() {
        super(com.taldefen.batteryhappy.R.layout.item_selected_order_item, null, 2, null);
    }

    @Override
    public void convert(BaseViewHolder holder, Object item) {
        bindProductModel(holder, (ProductModelBean) item);
    }

    public void bindProductModel(BaseViewHolder holder, ProductModelBean item) {
        TextView textView = holder.getView(R.id.tvName);
        textView.setText(item.getName());
        // Tapping the name only asks the clicked view for focus; no item data is passed anywhere.
        textView.setOnClickListener(view -> focusView(view));
        ((TextView) holder.getView(com.taldefen.batteryhappy.R.id.tvNumber)).setText(item.getStock() + " pcs");
    }

    public static final void focusView(View view) {
        view.requestFocus();
    }
}
