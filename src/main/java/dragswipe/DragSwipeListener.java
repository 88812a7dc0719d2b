/*
 * Separates a drag into start, per-move and end calls, and a swipe into start, draw, swiped and
 * end calls, while the three queries decide which gestures may begin.
 */
package dragswipe;

import android.graphics.Canvas;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Receives the drag and swipe gestures that app.drag.DragSwipeCallback reads from ItemTouchHelper,
 * and tells it which gestures are allowed.
 */
public interface DragSwipeListener {

    boolean isSwipeEnabled();

    boolean isDragEnabled();

    /** While true, dragging stays off even if it is enabled. */
    boolean isDragLocked();

    void onDragStart(RecyclerView.ViewHolder viewHolder);

    /**
     * source is the holder being dragged, and target is the holder whose place it has reached.
     */
    void onItemMoved(RecyclerView.ViewHolder source, RecyclerView.ViewHolder target);

    void onDragEnd(RecyclerView.ViewHolder viewHolder);

    void onSwipeStart(RecyclerView.ViewHolder viewHolder);

    /** Draws in the strip a swipe has uncovered; the canvas origin is the strip's top-left. */
    void onDrawSwipe(Canvas canvas, RecyclerView.ViewHolder viewHolder, float dX, float dY, boolean isCurrentlyActive);

    void onSwiped(RecyclerView.ViewHolder viewHolder);

    void onSwipeEnd(RecyclerView.ViewHolder viewHolder);
}
