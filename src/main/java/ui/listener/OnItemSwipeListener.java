package ui.listener;

import android.graphics.Canvas;

import androidx.recyclerview.widget.RecyclerView;

/**
 * <p>
 * An interface definition for a callback to be invoked when a view is swiped and releases.
 * </p>
 */
public interface OnItemSwipeListener {

    /**
     * @param viewHolder ViewHolder.
     * @param pos        ViewHolder position.
     */
    void onItemSwipeStart(RecyclerView.ViewHolder viewHolder, int pos);

    /**
     * @param viewHolder ViewHolder.
     * @param pos        ViewHolder position.
     */
    void onItemSwipeClear(RecyclerView.ViewHolder viewHolder, int pos);

    /**
     * @param viewHolder ViewHolder.
     * @param pos        ViewHolder position.
     */
    void onItemSwiped(RecyclerView.ViewHolder viewHolder, int pos);

    /**
     * @param c             The canvas to draw on.
     * @param viewHolder    ViewHolder.
     * @param dX            Horizontal displacement.
     * @param dY            Vertical displacement.
     * @param isCurrentlyActive whether the swipe is currently active.
     */
    void onItemSwipeDraw(Canvas c, RecyclerView.ViewHolder viewHolder, float dX, float dY, boolean isCurrentlyActive);
}
