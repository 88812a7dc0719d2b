/*
 * Data binding for a layout rooted in a NestedScrollView that holds a service row with a label, a
 * list and a container, with no bound variables. The constructor maps five slots through VIEW_IDS
 * and passes four typed views to the superclass. It keeps slot 0 as the root and marks the binding
 * dirty. executeBindings only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.taldefen.batteryhappy.R;

public class ServiceListBinding extends CouponHomeFragmentBinding  {

    /**
     * Slot numbers must agree with the indexes cast in the second constructor; slot 0 is the root.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    static {
        VIEW_IDS.put(R.id.vgServiceMan, 1);
        VIEW_IDS.put(R.id.tvServiceMan, 2);
        VIEW_IDS.put(com.tencent.qcloud.tuicore.R.id.rv, 3);
        VIEW_IDS.put(R.id.vgContainer, 4);
    }
    /**
     * Starts fully set, so hasPendingBindings is true until executeBindings has run.
     */
    public long mDirtyFlags = -1L;
    // views
    public final androidx.core.widget.NestedScrollView rootLayout;

    public ServiceListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, VIEW_IDS));
    }
    public ServiceListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the views in the order list (3), label (2), container (4), row (1),
        // which is not slot order; reordering the indexes would cast views to the wrong types.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (android.widget.FrameLayout) bindings[4]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[1]
            );
        // Casting fails with ClassCastException if the layout's root is not a NestedScrollView.
        this.rootLayout = (androidx.core.widget.NestedScrollView) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit used; any nonzero value keeps hasPendingBindings true until
                // the rebind clears it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // Variables are set through the typed setters; none is taken by id.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
