package ui.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * <p>
 * An interface definition for a callback to be invoked when a view is clicked.
 * </p>
 */
public interface OnItemClickListener {

    /**
     * callback method to be invoked when an item has been clicked.
     *
     * @param adapter  The adapter will be bound with the RecyclerView.
     * @param view     The view that was clicked
     * @param position The position of the view in the adapter
     */
    void onItemClick(BaseQuickAdapter adapter, View view, int position);
}
