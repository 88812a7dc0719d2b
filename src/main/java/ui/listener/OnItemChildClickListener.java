package ui.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * An interface definition for a callback to be invoked when a view in the RecyclerView item is clicked.
 */
public interface OnItemChildClickListener {

    /**
     * callback method to be invoked when an item in RecyclerView item has been clicked.
     *
     * @param adapter  The adapter will be bound with the RecyclerView.
     * @param view     The view that was clicked
     * @param position The position of the view in the adapter
     */
    void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
}
