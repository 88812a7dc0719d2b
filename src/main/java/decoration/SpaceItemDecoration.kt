/*
 * Sets per-item offsets for a single-column list from the adapter position alone. The first item
 * gets top, every later item gets space above it, and the last item gets bottom, while left and
 * right apply to all. The secondary constructor resolves masked defaults to 0 and delegates to the
 * primary one.
 */
package decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spacing for a vertical list, in pixels: space between two items, bottom after the last item,
 * top before the first item, left and right on every item.
 */
class SpaceItemDecoration(
    private val space: Int = 0,
    private val bottom: Int = 0,
    private val top: Int = 0,
    private val left: Int = 0,
    private val right: Int = 0
) : RecyclerView.ItemDecoration() {

    /**
     * For Java callers of the default-argument form: mask bits 1, 2, 4, 8, 16 leave space,
     * bottom, top, left, right at 0.
     */
    constructor(space: Int, bottom: Int, top: Int, left: Int, right: Int, mask: Int, marker: Any?) : this(
        if (mask and 1 != 0) 0 else space,
        if (mask and 2 != 0) 0 else bottom,
        if (mask and 4 != 0) 0 else top,
        if (mask and 8 != 0) 0 else left,
        if (mask and 16 != 0) 0 else right
    )

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        // Without an adapter, count is 0, so no position equals count - 1 and no bottom is set.
        val count = parent.adapter?.itemCount ?: 0
        outRect.left = left
        outRect.right = right
        outRect.top = if (position == 0) top else space
        // Example: with 5 items, position 4 gets bottom, and a lone item at position 0 gets both
        // top and bottom.
        outRect.bottom = if (position == count - 1) bottom else 0
    }
}
