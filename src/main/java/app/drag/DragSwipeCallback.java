/*
 * Adapts ItemTouchHelper to a DragSwipeListener. It decides which rows may be dragged or swiped
 * and forwards gesture start, move, swipe, draw and end events to the listener, while every
 * excluded view type is kept out of all of it. Drag and swipe starts are recorded as view tags in
 * onSelectedChanged and read back in clearView, so each end callback fires once per gesture that
 * actually began. The public fields tune the gesture and can be changed after construction. A null
 * listener turns both gestures off.
 */
package app.drag;

import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import dragswipe.DragSwipeListener;

import app.resources.ViewIds;

public class DragSwipeCallback extends ItemTouchHelper.Callback {

    /**
     * Fraction of the item's size a drag must cover before ItemTouchHelper looks for a move
     * target; getMoveThreshold returns it.
     */
    public float moveThreshold = 0.1f;
    /**
     * Fraction of the item's width a swipe must pass before the release counts as a swipe and
     * onSwiped fires.
     */
    public float swipeThreshold = 0.7f;
    public int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN |
        ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
    /**
     * END is the trailing edge: rightward in left-to-right layouts, leftward in right-to-left
     * ones.
     */
    public int swipeFlags = ItemTouchHelper.END;
    public DragSwipeListener listener;

    public DragSwipeCallback(DragSwipeListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return listener != null && listener.isSwipeEnabled();
    }

    @Override
    public boolean isLongPressDragEnabled() {
        // Long-press dragging needs a listener that enables drag and has not locked it.
        return listener != null && listener.isDragEnabled() && !listener.isDragLocked();
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        if (isExcludedType(viewHolder)) {
            // Zero flags leave excluded rows fixed, so they can be neither dragged nor swiped.
            return makeMovementFlags(0, 0);
        }
        return ItemTouchHelper.Callback.makeMovementFlags(dragFlags, swipeFlags);
    }

    @Override
    public boolean canDropOver(RecyclerView recyclerView, RecyclerView.ViewHolder current, RecyclerView.ViewHolder target) {
        // Only rows of the dragged row's own view type are offered as drop targets.
        return current.getItemViewType() == target.getItemViewType();
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        // Accepted between rows of the same view type; onMoved then reports the move.
        return source.getItemViewType() == target.getItemViewType();
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        if (!isExcludedType(viewHolder) && listener != null) {
            listener.onSwiped(viewHolder);
        }
    }

    @Override
    public void onMoved(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, int fromPos, RecyclerView.ViewHolder target, int toPos, int x, int y) {
        super.onMoved(recyclerView, viewHolder, fromPos, target, toPos, x, y);
        if (listener != null) {
            listener.onItemMoved(viewHolder, target);
        }
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // The action-state test runs first, so idle notifications, which carry a null holder,
        // never reach isExcludedType.
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG && !isExcludedType(viewHolder)) {
            if (listener != null) {
                listener.onDragStart(viewHolder);
            }
            // The tag records that a drag began, so clearView knows to send onDragEnd.
            viewHolder.itemView.setTag(ViewIds.BaseQuickAdapter_dragging_support, true);
        } else if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE && !isExcludedType(viewHolder)) {
            if (listener != null) {
                listener.onSwipeStart(viewHolder);
            }
            viewHolder.itemView.setTag(ViewIds.BaseQuickAdapter_swiping_support, true);
        }
        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public void onChildDraw(Canvas canvas, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        // The default call draws the moved item first; the listener then paints into the strip the
        // item has uncovered.
        super.onChildDraw(canvas, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE && !isExcludedType(viewHolder)) {
            View itemView = viewHolder.itemView;
            canvas.save();
            // Example: with left 0 and dX 120 the clip spans x 0 to 120; with right 1080 and dX
            // -200 it spans x 880 to 1080. The origin moves to that strip's corner so the listener
            // draws in local coordinates, and a dX of 0 takes the else branch and gives an empty
            // clip.
            if (dX > 0) {
                canvas.clipRect(itemView.getLeft(), itemView.getTop(), itemView.getLeft() + dX, itemView.getBottom());
                canvas.translate(itemView.getLeft(), itemView.getTop());
            } else {
                canvas.clipRect(itemView.getRight() + dX, itemView.getTop(), itemView.getRight(), itemView.getBottom());
                canvas.translate(itemView.getRight() + dX, itemView.getTop());
            }
            if (listener != null) {
                listener.onDrawSwipe(canvas, viewHolder, dX, dY, isCurrentlyActive);
            }
            // Restoring undoes the clip and translation, so later drawing on the shared canvas is
            // unaffected.
            canvas.restore();
        }
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        if (isExcludedType(viewHolder)) {
            return;
        }
        if (viewHolder.itemView.getTag(ViewIds.BaseQuickAdapter_dragging_support) != null && (boolean) viewHolder.itemView.getTag(ViewIds.BaseQuickAdapter_dragging_support)) {
            if (listener != null) {
                listener.onDragEnd(viewHolder);
            }
            // Resetting the tag stops a later clearView without a new drag from sending onDragEnd
            // again.
            viewHolder.itemView.setTag(ViewIds.BaseQuickAdapter_dragging_support, false);
        }
        if (viewHolder.itemView.getTag(ViewIds.BaseQuickAdapter_swiping_support) != null && (boolean) viewHolder.itemView.getTag(ViewIds.BaseQuickAdapter_swiping_support)) {
            if (listener != null) {
                listener.onSwipeEnd(viewHolder);
            }
            viewHolder.itemView.setTag(ViewIds.BaseQuickAdapter_swiping_support, false);
        }
    }

    // Special adapter view types that take no part in drag or swipe
    public final boolean isExcludedType(RecyclerView.ViewHolder viewHolder) {
        int type = viewHolder.getItemViewType();
        return type == 268435729 || type == 268436002 || type == 268436275 || type == 268436821;
    }

    @Override
    public float getSwipeThreshold(RecyclerView.ViewHolder viewHolder) {
        return swipeThreshold;
    }

    @Override
    public float getMoveThreshold(RecyclerView.ViewHolder viewHolder) {
        return moveThreshold;
    }
}
