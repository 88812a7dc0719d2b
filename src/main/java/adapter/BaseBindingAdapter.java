/*
 * RecyclerView adapter that keeps its rows in the public items list and sends each bind through a
 * chain of overridable hooks. onCreateViewHolder wraps whatever onCreateBinding returns in a
 * BindingHolder. onBindViewHolder reads the item at the position and calls bind, which by default
 * forwards to bindGoods and then to bindItem, so a subclass overrides the one level it needs.
 * setItems replaces the list and calls notifyDataSetChanged; changing the list in place does
 * neither.
 */
package adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import java.util.List;

/**
 * List adapter whose rows are view bindings. A row binding comes from onCreateBinding, or, when a
 * subclass only gives getLayoutId, is inflated from that layout through DataBindingUtil. Subclasses
 * fill a row in one of bind, bindGoods or bindItem (they differ only in argument order and types).
 * Item clicks and child clicks are reported through the listeners set here; subclasses read them
 * with getItemClickListener / getItemChildClickListener.
 */
public abstract class BaseBindingAdapter<A, B> extends RecyclerView.Adapter<BaseBindingAdapter.BindingHolder> {

    /**
     * Holds the caller's list by reference, so later changes to that list show up only after a
     * notify. It may be null until setItems runs, and getItemCount treats null as empty.
     */
    public List<?> items;
    /**
     * This class never invokes either listener. Subclasses read them through the getters and fire
     * them from their own row views.
     */
    public OnItemClickListener itemClickListener;
    public OnItemChildClickListener itemChildClickListener;

    public interface OnItemClickListener<T> {
        void onItemClick(T data);
    }

    /**
     * Declares nothing of its own, so it is used exactly like OnItemClickListener.
     */
    public interface OnItemClickListener2<T> extends OnItemClickListener<T> {
    }

    public interface OnItemChildClickListener<T> {
        void onItemChildClick(View view, T data, int position);
    }

    public static final class BindingHolder extends RecyclerView.ViewHolder {
        /**
         * Kept as Object. The constructor casts it to ViewBinding to take its root as the item
         * view, so any other object throws ClassCastException.
         */
        public final Object binding;

        public BindingHolder(Object binding) {
            super(((ViewBinding) binding).getRoot());
            this.binding = binding;
        }
    }

    /**
     * 0 means no layout. Only the default onCreateBinding reads this, so a subclass that relies on
     * that default must override it.
     */
    public int getLayoutId() {
        return 0;
    }

    @SuppressWarnings("unchecked")
    public B onCreateBinding(ViewGroup parent) {
        // Passes false so the row is not attached to parent, because RecyclerView attaches row
        // views itself. The result is cast to B without a check.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), getLayoutId(), parent, false);
        return (B) binding;
    }

    @SuppressWarnings("unchecked")
    public void bind(A binding, B data, int position) {
        // A and B swap roles between bind and bindGoods. Both casts are unchecked and erased at
        // runtime, so no conversion happens here.
        bindGoods((B) binding, (A) data, position);
    }

    public void bindGoods(B binding, A data, int position) {
        // The cast to ViewDataBinding means a plain ViewBinding that reaches this point throws
        // ClassCastException. Adapters using plain view binding have to end the chain in bind or
        // bindGoods.
        bindItem((ViewDataBinding) binding, data, position);
    }

    /**
     * End of the chain; it does nothing, so a subclass that overrides none of the three levels
     * leaves its rows unfilled.
     */
    public void bindItem(ViewDataBinding binding, Object item, int position) {
    }

    @Override
    public BindingHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BindingHolder(onCreateBinding(parent));
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(BindingHolder holder, int position) {
        // The holder's binding goes first and the item at position second. A null items list is
        // never read here because getItemCount then reports 0.
        bind((A) holder.binding, (B) items.get(position), position);
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    /**
     * Keeps the given list itself and rebinds every row.
     */
    public void setItems(List<?> list) {
        this.items = list;
        notifyDataSetChanged();
    }

    public void setData(List<?> list) {
        setItems(list);
    }

    public final List<?> getItems() {
        return items;
    }

    public final boolean isLastPosition(int position) {
        // Example: with 5 items only position 4 is last. With an empty or null list the count is
        // 0, so only -1 matches.
        return getItemCount() - 1 == position;
    }

    public final void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public final OnItemClickListener getItemClickListener() {
        return itemClickListener;
    }

    public final void setOnItemChildClickListener(OnItemChildClickListener listener) {
        this.itemChildClickListener = listener;
    }

    public final OnItemChildClickListener getItemChildClickListener() {
        return itemChildClickListener;
    }
}
