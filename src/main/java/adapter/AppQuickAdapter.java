/*
 * Base for adapters that show every item with one row layout and leave filling a row to convert.
 * The plain constructor hands layout and list to BaseQuickAdapter. The mask form decides which
 * list to forward.
 */
package adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Single-layout list adapter on BaseQuickAdapter: every row is inflated from one layout and
 * filled in convert(holder, item).
 */
public abstract class AppQuickAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {

    public AppQuickAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }

    // Default-argument form: bit 1 of the mask leaves the list out, so the adapter starts empty.
    public AppQuickAdapter(int layoutResId, List<T> data, int mask, DefaultConstructorMarker marker) {
        // Example: mask 2 forwards null and mask 0 forwards data. Other bits of the mask have no
        // effect.
        this(layoutResId, (mask & 2) != 0 ? null : data);
    }
}
