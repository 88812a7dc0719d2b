/*
 * Binds and clears the fragment's RecyclerView field. The constructor looks up rvList in the
 * inflated view and remembers the target, and unbind nulls both; a second unbind then throws.
 */
package fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.taldefen.batteryhappy.R;

/** The view binding ButterKnife's processor makes for OrderListFragment's @BindView field. */
public class OrderListFragment_ViewBinding implements Unbinder {

    public OrderListFragment target;

    public OrderListFragment_ViewBinding(OrderListFragment target, View source) {
        this.target = target;
        // ButterKnife throws if the id is missing or the view is not a RecyclerView; the quoted
        // field description goes into that error message.
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        OrderListFragment target = this.target;
        // A cleared target shows that unbind already ran once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvList = null;
    }
}
