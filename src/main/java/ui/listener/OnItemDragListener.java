package ui.listener;

import androidx.recyclerview.widget.RecyclerView;

/**
 * <p>
 * An interface definition for a callback to be invoked when a view is dragged and dropped.
 * </p>
 */
public interface OnItemDragListener {

    /**
     * Called when the ViewHolder starts being dragged.
     *
     * @param viewHolder current ViewHolder.
     * @param pos        ViewHolder position.
     */
    void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos);

    /**
     * Called when dragging to somewhere.
     *
     * @param source  current ViewHolder.
     * @param from    ViewHolder position.
     * @param target  target ViewHolder.
     * @param to      target ViewHolder position.
     */
    void onItemDragMove(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to);

    /**
     * Called when the ViewHolder is dropped.
     *
     * @param viewHolder current ViewHolder.
     * @param pos        ViewHolder position.
     */
    void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos);
}
