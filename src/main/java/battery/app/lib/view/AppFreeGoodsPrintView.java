/*
 * A vertical list of goods rows, each showing name, model name and a formatted count. setData
 * swaps the items in, or hides the whole list when there are none.
 */
package battery.app.lib.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base3.BaseListAdapter;

import com.calvetec.lib.network.bean.ZeroBuyBean;

import app.binding.FreeGoodsPrintItemBinding;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import app.util.NumberFormatter;

public final class AppFreeGoodsPrintView extends RecyclerView {
    public final GoodsPrintAdapter adapter;

    public AppFreeGoodsPrintView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Each view owns one adapter, and setData replaces that adapter's items instead of
        // creating a new adapter.
        this.adapter = new GoodsPrintAdapter();
        Intrinsics.checkNotNullParameter(context, "context");
        setLayoutManager(new LinearLayoutManager(context));
        setAdapter(this.adapter);
    }

    public final void setData(List<ZeroBuyBean.Goods> items) {
        // A null or empty list hides the view and keeps the adapter's old items. The view becomes
        // visible only after new items are set.
        if (items == null || items.isEmpty()) {
            setVisibility(View.GONE);
            return;
        }
        this.adapter.setItems(items);
        setVisibility(View.VISIBLE);
    }

    /**
     * BaseListAdapter calls createViewHolder to inflate a row binding, then calls bind to fill it
     * for each item.
     */
    public final class GoodsPrintAdapter extends BaseListAdapter<FreeGoodsPrintItemBinding, ZeroBuyBean.Goods> {
        @Override
        public void bind(FreeGoodsPrintItemBinding binding, ZeroBuyBean.Goods data, int position) {
            Intrinsics.checkNotNullParameter(binding, "binding");
            Intrinsics.checkNotNullParameter(data, "data");
            binding.tvGoodsName.setText(data.getGoods_name());
            binding.tvModelName.setText(data.getGoods_model_name());
            // The count is boxed and passed to NumberFormatter, so its formatted output, not the
            // raw int, is shown.
            binding.tvCount.setText(NumberFormatter.INSTANCE.formatNumber(Integer.valueOf(data.getCount())));
        }

        @Override
        public FreeGoodsPrintItemBinding createViewHolder(ViewGroup parent) {
            Intrinsics.checkNotNullParameter(parent, "parent");
            // Inflated with attach false, because the RecyclerView adds each row itself.
            FreeGoodsPrintItemBinding binding = FreeGoodsPrintItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
            return binding;
        }
    }
}
