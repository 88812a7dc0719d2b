/*
 * Adapts RecyclerView to row bindings supplied through overridable hooks.
 * onCreateViewHolder(parent, viewType) wraps whatever the hooks return in a BindingHolder.
 * onBindViewHolder passes the holder's binding and the item at that position into onBind. The list
 * is shared by reference with the caller and replaced as a whole through setItems or its aliases,
 * each of which redraws every row.
 */
package base;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import java.util.List;

import app.base3.ItemCallback;

/**
 * List adapter whose rows are view bindings made by the subclass. Subclasses create a row binding
 * in onCreateViewHolder(parent) or createViewHolder(parent) and fill it in onBind or bindItem (the
 * pairs differ only in the order of the type arguments). A null list shows no rows. Row clicks go
 * to the listener set with setListener, which subclasses read with getOnItemClickListener.
 */
public abstract class DataBindingBase<A, B> extends RecyclerView.Adapter<DataBindingBase.BindingHolder> {

    public List<?> items;
    public ItemCallback listener;

    public static final class BindingHolder extends RecyclerView.ViewHolder {
        public final Object binding;

        public BindingHolder(Object binding) {
            // The binding must be a ViewBinding; anything else fails here with ClassCastException.
            super(((ViewBinding) binding).getRoot());
            this.binding = binding;
        }
    }

    @SuppressWarnings("unchecked")
    public A onCreateViewHolder(ViewGroup parent) {
        // Falls through to createViewHolder, which throws unless overridden, so a subclass must
        // override one of the two.
        return (A) createViewHolder(parent);
    }

    public B createViewHolder(ViewGroup parent) {
        throw new IllegalStateException("onCreateViewHolder(parent) or createViewHolder(parent) must be overridden");
    }

    @SuppressWarnings("unchecked")
    public void onBind(A binding, B data, int position) {
        // The casts are unchecked because of erasure, so a wrong type fails only inside the
        // subclass's override.
        bindItem((B) binding, (A) data, position);
    }

    public void bindItem(B binding, A data, int position) {
    }

    @Override
    public BindingHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BindingHolder(onCreateViewHolder(parent));
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(BindingHolder holder, int position) {
        // items is not null here, because getItemCount reports no rows for a null list.
        onBind((A) holder.binding, (B) items.get(position), position);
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
        // The list is not copied, so later changes to it show only after another notify call.
        notifyDataSetChanged();
    }

    public void setData(List<?> list) {
        setItems(list);
    }

    public void submitList(List<?> list) {
        setItems(list);
    }

    public final void setListener(ItemCallback l) {
        listener = l;
    }

    public final ItemCallback getOnItemClickListener() {
        return listener;
    }

    public final List<?> getItems() {
        return items;
    }
}
