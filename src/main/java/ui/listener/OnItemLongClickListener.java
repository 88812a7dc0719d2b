package ui.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * <p>
 * An interface definition for a callback to be invoked when a view is clicked and held
 * </p>
 */
public interface OnItemLongClickListener {

    /**
     * callback method to be invoked when an item has been clicked and held.
     * @param adapter  The adapter will be bound with the RecyclerView.
     * @param view     The view that was clicked
     * @param position The position of the view in the adapter
     * @return true if the callback consumes the long click
     */
    boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position);
}
