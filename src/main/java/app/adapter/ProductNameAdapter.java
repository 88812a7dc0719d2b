/*
 * Binds ProductBean rows into a name field and registers tvAdd for the adapter's child-click
 * callbacks. A tap on the name moves input focus to that name view.
 */
package app.adapter;

import android.view.View;
import android.widget.TextView;

import com.calvetec.lib.network.bean.ProductBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.taldefen.batteryhappy.R;

import app.base.QuickAdapter;

public final class ProductNameAdapter extends QuickAdapter {

    public ProductNameAdapter() {
        super(R.layout.item_data_order_item, null, 2, null);
        addChildClickViewIds(R.id.tvAdd);
    }

    @Override
    public void convert(BaseViewHolder holder, Object item) {
        // Items must be ProductBean; any other item type throws ClassCastException here.
        bindProduct(holder, (ProductBean) item);
    }

    public void bindProduct(BaseViewHolder holder, ProductBean item) {
        TextView textView = holder.getView(com.tencent.qcloud.tuicore.R.id.tvName);
        textView.setText(item.getName());
        textView.setOnClickListener(view -> focusView(view));
    }

    public static final void focusView(View view) {
        view.requestFocus();
    }
}
