/*
 * Turns a list into rows: the subclass supplies a binding for each view holder, and the item at
 * each position is bound into it. The list is replaced as a whole through setItems, which redraws
 * every row. The holder keeps only the binding so onBindViewHolder can hand it back.
 */
package binder;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter whose rows are view bindings: subclasses create the binding of a row and fill it
 * with the item at that position.
 */
public abstract class ItemBinder<T, B extends ViewBinding> extends RecyclerView.Adapter<ItemBinder.BindingHolder> {

    /**
     * Starts empty, and setItems never sets it to null, so getItemCount needs no null check.
     */
    public List<T> items = new ArrayList<>();

    public abstract B createBinding(ViewGroup parent);

    public abstract void bindData(B binding, T data, int position);

    /**
     * Keeps the given list (null means empty) and rebinds every row.
     */
    public void setItems(List<T> list) {
        this.items = list != null ? list : new ArrayList<>();
        notifyDataSetChanged();
    }

    public List<T> getItems() {
        return items;
    }

    @Override
    public BindingHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BindingHolder(createBinding(parent));
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(BindingHolder holder, int position) {
        // The cast is unchecked; what comes back here is what createBinding returned.
        bindData((B) holder.binding, items.get(position), position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class BindingHolder extends RecyclerView.ViewHolder {
        public final ViewBinding binding;

        public BindingHolder(ViewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
