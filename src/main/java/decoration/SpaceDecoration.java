/*
 * Sets each item's offsets from the row it falls in. Rows are counted by dividing the adapter
 * position by the span count, which is 1 for any layout manager other than GridLayoutManager. The
 * second constructor replaces masked values with 0 before delegating to the first, so the four
 * fields are fixed once built.
 */
package decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Spacing for a list or grid, in pixels: top above the first row, space above every other row,
 * bottom below the last row and left on every item. Rows follow the grid's span count.
 */
public class SpaceDecoration extends RecyclerView.ItemDecoration {
    private final int space;
    private final int bottom;
    private final int top;
    private final int left;

    public SpaceDecoration(int space, int bottom, int top, int left) {
        this.space = space;
        this.bottom = bottom;
        this.top = top;
        this.left = left;
    }

    /**
     * Default-argument form: mask bits 1, 2, 4, 8 leave space, bottom, top, left at 0.
     */
    public SpaceDecoration(int space, int bottom, int top, int left, int mask, Object marker) {
        this((mask & 1) != 0 ? 0 : space, (mask & 2) != 0 ? 0 : bottom,
            (mask & 4) != 0 ? 0 : top, (mask & 8) != 0 ? 0 : left);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // A view being removed or not yet bound has no adapter position, and it returns without
        // any offset being set.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        int spanCount = layoutManager instanceof GridLayoutManager ? ((GridLayoutManager) layoutManager).getSpanCount() : 1;
        int count = parent.getAdapter() != null ? parent.getAdapter().getItemCount() : 0;
        // Example: with span count 3 and 7 items, rows run 0 to 2. Position 4 is in row 1, so it
        // gets space on top and no bottom. Position 6 is in the last row, so it gets bottom.
        int row = position / spanCount;
        // With no adapter or no items, the last row is 0, so the first row also takes bottom.
        int lastRow = count > 0 ? (count - 1) / spanCount : 0;
        outRect.left = left;
        outRect.top = row == 0 ? top : space;
        outRect.bottom = row == lastRow ? bottom : 0;
    }
}
