/*
 * Bridges a raw List to RecyclerView rows: onCreateViewHolder wraps the subclass's binding in a
 * BindingHolder, and onBindViewHolder passes the list item to bindItem and sets click and
 * long-click handlers on the row root. The row count follows the list given to setData.
 */
package common;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import java.util.List;

/**
 * List adapter whose rows are view bindings: a subclass inflates a row in inflateBinding and fills
 * it in bindItem. A tap on a row goes to the item click listener's onItemClick, a long press to
 * onItemLongClick; subclasses report detail taps themselves through getItemClickListener.
 */
public abstract class BaseItemAdapter extends RecyclerView.Adapter<BaseItemAdapter.BindingHolder> {
    public List data;
    public OnItemClickListener itemClickListener;

    public static final class BindingHolder extends RecyclerView.ViewHolder {
        public final ViewBinding binding;

        public BindingHolder(ViewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public abstract ViewBinding inflateBinding(ViewGroup parent);

    public abstract void bindItem(ViewBinding binding, Object item, int position);

    /**
     * Keeps the given list itself and rebinds every row.
     */
    public void setData(List data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public List getData() {
        return data;
    }

    public OnItemClickListener getItemClickListener() {
        return itemClickListener;
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * With three items only position 2 is last; with an empty or null list the count is 0, so no
     * position matches -1.
     */
    public boolean isLastItem(int position) {
        return position == getItemCount() - 1;
    }

    @Override
    public BindingHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BindingHolder(inflateBinding(parent));
    }

    @Override
    public void onBindViewHolder(BindingHolder holder, int position) {
        // Only called for positions below getItemCount, so data is non-null here.
        Object item = data.get(position);
        bindItem(holder.binding, item, position);
        View root = holder.binding.getRoot();
        // The handlers are reset on every bind, replacing those of the row's earlier item when the
        // holder is reused.
        root.setOnClickListener(view -> {
            // The listener is read at tap time, so a listener set after binding still gets the
            // taps.
            if (itemClickListener != null) {
                itemClickListener.onItemClick(view, item, position);
            }
        });
        // With no listener the long press returns false and is not consumed.
        root.setOnLongClickListener(view -> itemClickListener != null && itemClickListener.onItemLongClick(view, item, position));
    }

    @Override
    public int getItemCount() {
        return data != null ? data.size() : 0;
    }
}
