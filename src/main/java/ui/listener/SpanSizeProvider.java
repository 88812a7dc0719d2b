package ui.listener;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * <p>
 * Interface for GridLayoutManager span size.
 * </p>
 */
public interface SpanSizeProvider {
    /**
     * Returns how many grid spans the item at position occupies, given its view type.
     */
    int getSpanSize(GridLayoutManager gridLayoutManager, int viewType, int position);
}
