/*
 * Renders one card per product with its name, a nested list of its models drawn by
 * StockProductAdapter, and an edit icon. The edit icon checks the user's role: normal staff get an
 * alert saying they lack permission, and everyone else is sent to AddPhysicalStoreActivity with
 * the product converted to a MyGoodsListBean.
 */
package app.adapter3;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.dialog3.AlertDialogHelper;

import base.BaseListAdapter;

import com.calvetec.lib.network.bean.ProductBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.corelibs.utils.UserHelper;
import com.taldefen.batteryhappy.R;
import com.taldefen.batteryhappy.bean.MyGoodsListBean;
import com.taldefen.batteryhappy.ui.AddPhysicalStoreActivity;

import org.jetbrains.annotations.NotNull;

public final class StockGroupAdapter extends BaseListAdapter {
    public StockGroupAdapter() {
        super(R.layout.item_stock_group, null, 2, null);
    }

    public void bindItem(@NotNull final BaseViewHolder holder, @NotNull final ProductBean item) {
        TextView tvName = holder.getView(com.tencent.qcloud.tuicore.R.id.tvName);
        tvName.setText(item.getName());

        RecyclerView rvProduct = holder.getView(R.id.rvProduct);

        rvProduct.setLayoutManager(new LinearLayoutManager(rvProduct.getContext()));

        // The nested adapter is created once per row view and kept when the row is recycled; each
        // bind only swaps its list for the product's stock models.
        if (rvProduct.getAdapter() == null) {
            rvProduct.setAdapter(new StockProductAdapter());
        }

        RecyclerView.Adapter adapter = rvProduct.getAdapter();
        if (adapter instanceof StockProductAdapter) {

            ((StockProductAdapter) adapter).setList(item.getStockModels());
        }

        holder.getView(R.id.ivEdit).setOnClickListener(view -> onEditClick(this, item, view));
    }

    public static final void onEditClick(StockGroupAdapter adapter, ProductBean item, View view) {
        // The role is checked on each tap, not at bind time, so the current role always decides
        // the outcome.
        if (UserHelper.isNormalStaff()) {
            AlertDialogHelper.Factory.createDefault(
                    AlertDialogHelper.Companion,
                    adapter.getContext(),
                    adapter.getContext().getString(R.string.no_permissions_look_product),
                    0, null, null, 28, null
            ).show();
        } else {
            MyGoodsListBean trader = MyGoodsListBean.convert(item);
            adapter.getContext().startActivity(AddPhysicalStoreActivity.newIntentWithGoods(adapter.getContext(), trader, true));
        }
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, Object o) {
        // Items must be ProductBean; any other element type fails the cast.
        bindItem(baseViewHolder, (ProductBean) o);
    }
}
