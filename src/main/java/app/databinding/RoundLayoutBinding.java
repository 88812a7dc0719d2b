/*
 * Data binding for a layout whose only view is a QMUIRoundLinearLayout root. With a null id map,
 * mapBindings allocates one slot and fills slot 0 with the root. There are no variables, so
 * executeBindings just clears the flag that invalidateAll sets.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class RoundLayoutBinding extends BaseViewBinding {

    /**
     * Null because no child view is looked up by id; only the root in slot 0 is needed.
     */
    public static final SparseIntArray sViewIdMap = null;

    public long mDirtyFlags = -1L;

    public final com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout roundLayout;

    public RoundLayoutBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, sViewIdMap));
    }public RoundLayoutBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.roundLayout = (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout) bindings[0];
        this.roundLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 only needs to be non-zero for hasPendingBindings to report work until the next
            // executeBindings.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
          default: 
            return false;
        }
    }

    // Variables are set through the typed setters; none is taken by id.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
