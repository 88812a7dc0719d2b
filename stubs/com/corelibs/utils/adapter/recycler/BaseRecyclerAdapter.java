// Stand-in for the corelibs library (not served): a RecyclerView adapter over a list, with header
// and footer views and an item click listener.
package com.corelibs.utils.adapter.recycler;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.corelibs.utils.adapter.BaseAdapterHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Header views come before the items and footer views after them, so with one header the item at
 * data index i sits at adapter position i + 1.
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<BaseAdapterHelper> {
    private static final int TYPE_ITEM = 0;
    private static final int TYPE_HEADER_BASE = 100000;
    private static final int TYPE_FOOTER_BASE = 200000;

    protected final List<T> data = new ArrayList<>();
    private final List<View> headerViews = new ArrayList<>();
    private final List<View> footerViews = new ArrayList<>();
    private OnItemClickListener<T> onItemClickListener;

    public interface OnItemClickListener<T> {
        void onItemClick(View view, T item, int position);
    }

    /** Makes the holder for an item row. */
    protected abstract BaseAdapterHelper onCreateItemHolder(ViewGroup parent);

    /** Fills an item row; position is the item's index in the data list. */
    protected abstract void onBindItem(BaseAdapterHelper helper, T item, int position);

    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        this.onItemClickListener = listener;
    }

    /** The adapter's own list: changing it changes what is shown after a notify call. */
    public List<T> getData() {
        return data;
    }

    public void replaceAll(List<T> items) {
        data.clear();
        if (items != null) {
            data.addAll(items);
        }
        notifyDataSetChanged();
    }

    public void addAll(List<T> items) {
        if (items == null || items.isEmpty()) {
            return;
        }
        int start = headerViews.size() + data.size();
        data.addAll(items);
        notifyItemRangeInserted(start, items.size());
    }

    public void add(T item) {
        add(data.size(), item);
    }

    /** Inserts the item at the data index. */
    public void add(int index, T item) {
        data.add(index, item);
        notifyItemInserted(headerViews.size() + index);
    }

    /** Removes the item at the data index. */
    public void remove(int index) {
        data.remove(index);
        notifyItemRemoved(headerViews.size() + index);
        notifyItemRangeChanged(headerViews.size() + index, data.size() - index);
    }

    public void addHeaderView(View view) {
        headerViews.add(view);
        notifyDataSetChanged();
    }

    public void addFooterView(View view) {
        footerViews.add(view);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return headerViews.size() + data.size() + footerViews.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (position < headerViews.size()) {
            return TYPE_HEADER_BASE + position;
        }
        int itemPosition = position - headerViews.size();
        if (itemPosition < data.size()) {
            return TYPE_ITEM;
        }
        return TYPE_FOOTER_BASE + itemPosition - data.size();
    }

    @Override
    public BaseAdapterHelper onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType >= TYPE_FOOTER_BASE) {
            return new BaseAdapterHelper(detach(footerViews.get(viewType - TYPE_FOOTER_BASE)));
        }
        if (viewType >= TYPE_HEADER_BASE) {
            return new BaseAdapterHelper(detach(headerViews.get(viewType - TYPE_HEADER_BASE)));
        }
        return onCreateItemHolder(parent);
    }

    @Override
    public void onBindViewHolder(BaseAdapterHelper helper, int position) {
        if (getItemViewType(position) != TYPE_ITEM) {
            return;
        }
        final int itemPosition = position - headerViews.size();
        final T item = data.get(itemPosition);
        helper.itemView.setOnClickListener(view -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(view, item, itemPosition);
            }
        });
        onBindItem(helper, item, itemPosition);
    }

    private static View detach(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        return view;
    }
}
