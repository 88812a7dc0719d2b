/*
 * Shows a list of free goods in a RecyclerView inside a FrameLayout. The setters store the list,
 * the hide-count flag and the pcs typeface in fields, then call notifyDataSetChanged. The private
 * adapter reads those fields on every bind, so the rows follow the latest settings. The padding
 * setters act on the title and list views directly.
 */
package com.calvetec.app.ui.zerobuy2;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calvetec.lib.network.bean.ZeroBuyBean;

import java.util.List;

import app.binding.FreeGoodsItemBinding;
import app.databinding.ZeroBuyFreeGoodsHeadViewBinding;
import app.util.NumberFormatter;

/**
 * The free goods of an order under a head line: one row per goods with its name, model and
 * count ("pcs"), whose text style the order screens can set.
 */
public final class FreeGoodsHeadView extends FrameLayout {

    public final ZeroBuyFreeGoodsHeadViewBinding binding;
    private final GoodsAdapter adapter = new GoodsAdapter();
    /**
     * This is null until setData is called, and the adapter reports zero rows while it is.
     */
    private List<ZeroBuyBean.Goods> items;
    /**
     * Null means the rows keep the count view's own typeface.
     */
    private Typeface pcsTypeface;
    private boolean hideStockCount;

    public FreeGoodsHeadView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // The layout is attached to this view, so the inflated layout becomes its child.
        binding = ZeroBuyFreeGoodsHeadViewBinding.inflate(LayoutInflater.from(context), this, true);
        binding.list.setLayoutManager(new LinearLayoutManager(context));
        binding.list.setAdapter(adapter);
    }

    public void setData(List<ZeroBuyBean.Goods> goods) {
        // The list is kept as given, not copied, and every row rebinds.
        items = goods;
        adapter.notifyDataSetChanged();
    }

    /**
     * With true the rows leave out their pcs count.
     */
    public void setHideStockCount(boolean hide) {
        hideStockCount = hide;
        adapter.notifyDataSetChanged();
    }

    public void setPcsTextStyle(Typeface typeface) {
        pcsTypeface = typeface;
        adapter.notifyDataSetChanged();
    }

    public void setHeadPadding(int horizontal, int vertical) {
        // Horizontal padding goes on both sides and vertical padding on top and bottom, so (16, 8)
        // gives left 16, top 8, right 16 and bottom 8 pixels.
        binding.titleText.setPadding(horizontal, vertical, horizontal, vertical);
    }

    public void setListPadding(int horizontal, int vertical) {
        binding.list.setPadding(horizontal, vertical, horizontal, vertical);
    }

    /**
     * Picks the row look: 1 is the customer's view of an order, which may set a pcs text style
     * afterwards; any other value is the standard look and drops a pcs style set earlier.
     */
    public void setAdapter(int style) {
        if (style != 1) {
            pcsTypeface = null;
        }
        adapter.notifyDataSetChanged();
    }

    private final class GoodsAdapter extends RecyclerView.Adapter<GoodsHolder> {
        @NonNull
        @Override
        public GoodsHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new GoodsHolder(FreeGoodsItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull GoodsHolder holder, int position) {
            // items is non-null here, because getItemCount returns 0 while it is null.
            ZeroBuyBean.Goods data = items.get(position);
            holder.binding.tvTitle.setText(data.getGoods_name());
            holder.binding.tvModelName.setText(data.getGoods_model_name());
            holder.binding.tvCount.setText(NumberFormatter.INSTANCE.formatNumber(Integer.valueOf(data.getCount())) + " pcs");
            // Only a non-null typeface is applied, so a null one does not reset a row's count
            // style.
            if (pcsTypeface != null) {
                holder.binding.tvCount.setTypeface(pcsTypeface);
            }
            // Visibility is set in both directions on every bind, so recycled rows follow the
            // current flag.
            holder.binding.tvCount.setVisibility(hideStockCount ? android.view.View.GONE : android.view.View.VISIBLE);
        }

        @Override
        public int getItemCount() {
            // With no list yet, the view shows an empty list.
            return items != null ? items.size() : 0;
        }
    }

    private static final class GoodsHolder extends RecyclerView.ViewHolder {
        final FreeGoodsItemBinding binding;

        GoodsHolder(FreeGoodsItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
