/*
 * RecyclerView adapter base in which a subclass inflates one ViewBinding per holder in
 * createViewHolder and fills it in bind. setItems replaces the whole list and redraws every row.
 * onBindViewHolder wires row clicks to the optional ItemCallback and then delegates to bind.
 */
package app.base3;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import java.util.List;

public abstract class BaseListAdapter<VB extends ViewBinding, T> extends RecyclerView.Adapter<BindingViewHolder> {

    public List<?> items;
    public ItemCallback listener;

    public final void setListener(ItemCallback l) {
        listener = l;
    }

    @Override
    public void onBindViewHolder(BindingViewHolder holder, int position) {
        BaseListAdapter castedAdapter = this;
        List currentItems = castedAdapter.items;
        // A null list already makes getItemCount report zero, and returning here leaves the row
        // unbound.
        if (currentItems == null) {
            return;
        }

        Object item = currentItems.get(position);
        ItemCallback itemListener = castedAdapter.listener;
        // item and position are captured at bind time, so the callback receives the values from
        // this holder's latest bind.
        if (itemListener != null) {
            holder.itemView.setOnClickListener((v) -> dispatchClick(itemListener, item, position, v));
            holder.itemView.setOnLongClickListener((v) -> dispatchLongClick(itemListener, item, position, v));
        }

        // The raw-typed call passes the binding and item unchecked, and bind receives them as VB
        // and T.
        castedAdapter.bind(holder.getBinding(), item, position);
    }

    public static final void dispatchClick(ItemCallback it, Object item, int position, View view) {
        it.onItemClick(view, item, position);
    }
    public static final boolean dispatchLongClick(ItemCallback it, Object item, int position,  View view) {
        return it.onItemLongClick(view, item, position);
    }

    public final void setItems(List<?> list) {
        this.items = list;
        //noinspection NotifyDataSetChanged
        notifyDataSetChanged();
    }

    public final List<?> getItems() {
        return items;
    }

    @Override
    public int getItemCount() {
        List<?> list = items;
        return list != null ? list.size() : 0;
    }

    public final ItemCallback getListener() {
        return listener;
    }

    @Override
    public BindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BindingViewHolder(createViewHolder(parent));
    }

    public final boolean isLastPosition(int position) {
        // For three items only position 2 counts as last; an empty list gives a count of 0, so
        // only position -1 would match.
        return getItemCount() - 1 == position;
    }

    public abstract VB createViewHolder(ViewGroup root);
    public abstract void bind(VB vb, T item, int position);
}
