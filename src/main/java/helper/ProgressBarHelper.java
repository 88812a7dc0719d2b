/*
 * bind sets up the given RecyclerView on every call: a GridLayoutManager with one span per node,
 * and a new TimeLineAdapter over the same list.
 */
package helper;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.adapter2.TimeLineAdapter;

/**
 * Shows an order's time nodes as a progress bar: one row with a column per node, so the nodes and
 * their connecting lines spread over the full width.
 */
public final class ProgressBarHelper {

    public ProgressBarHelper() {
    }

    /**
     * A null list shows no nodes; the row keeps at least one column.
     */
    public void bind(Context context, RecyclerView recyclerView, List times) {
        List items = times != null ? times : new ArrayList();
        // Example: 4 nodes give 4 columns, each a quarter of the width. An empty list still gets 1
        // column, because GridLayoutManager rejects a span count below 1.
        recyclerView.setLayoutManager(new GridLayoutManager(context, Math.max(1, items.size())));
        recyclerView.setAdapter(new TimeLineAdapter(items));
    }
}
