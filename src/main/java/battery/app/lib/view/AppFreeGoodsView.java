/*
 * A vertical list of goods rows showing title, model name and a formatted count, with an optional
 * item click callback held by the adapter. setData replaces the rows, or hides the list when given
 * none.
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
import app.base3.ItemCallback;

import com.calvetec.lib.network.bean.ZeroBuyBean;

import app.binding.FreeGoodsItemBinding;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import app.util.NumberFormatter;

public final class AppFreeGoodsView extends RecyclerView {
    public final GoodsAdapter adapter;

    public AppFreeGoodsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Each view owns one adapter, reused across setData calls.
        this.adapter = new GoodsAdapter();
        Intrinsics.checkNotNullParameter(context, "context");
        setLayoutManager(new LinearLayoutManager(context));
        setAdapter(this.adapter);
    }

    public final void setData(List<ZeroBuyBean.Goods> items) {
        // A null or empty list hides the view and keeps the adapter's previous items.
        if (items == null || items.isEmpty()) {
            setVisibility(View.GONE);
            return;
        }
        this.adapter.setItems(items);
        // The list becomes visible again only after new items have been set.
        setVisibility(View.VISIBLE);
    }

    /**
     * The adapter keeps the listener; this view stores no copy of its own.
     */
    public final void setOnItemClickListener(ItemCallback listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.adapter.setListener(listener);
    }

    public final class GoodsAdapter extends BaseListAdapter<FreeGoodsItemBinding, ZeroBuyBean.Goods> {
        @Override
        public void bind(FreeGoodsItemBinding binding, ZeroBuyBean.Goods data, int position) {
            Intrinsics.checkNotNullParameter(binding, "binding");
            Intrinsics.checkNotNullParameter(data, "data");
            binding.tvTitle.setText(data.getGoods_name());
            binding.tvModelName.setText(data.getGoods_model_name());
            // The rows are filled as in the print list, except that the name goes into tvTitle.
            binding.tvCount.setText(NumberFormatter.INSTANCE.formatNumber(Integer.valueOf(data.getCount())));
        }

        @Override
        public FreeGoodsItemBinding createViewHolder(ViewGroup parent) {
            Intrinsics.checkNotNullParameter(parent, "parent");
            // attachToParent is false because the RecyclerView attaches each row itself.
            FreeGoodsItemBinding binding = FreeGoodsItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
            return binding;
        }
    }
}
