/*
 * Builds the list page binding from an inflated layout. mapBindings fills a three-slot array
 * (root, frame, list) from the ids in sViewsWithIds, and the two views go to the parent's final
 * fields. The dirty flag, guarded by the instance lock, is set by invalidateAll and cleared by
 * executeBindings. With no variables and no observed fields, a pass does nothing else.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import core.R;

/**
 * Binding for base_list_page (the name under which dalvito.base.DataBinderMapperImpl creates it):
 * the list container and its RecyclerView. No variables, so a pass only clears the dirty flag.
 */
public class StockInputDialog extends CouponOrderShopBinding {

    /**
     * Maps view ids to slots in the bindings array; slot 0 is the root, found by its layout tag.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.listContainer, 1);
        sViewsWithIds.put(R.id.rvList, 2);
    }

    // 0x1: full rebind; no variables
    public long mDirtyFlags = 0xffffffffffffffffL;

    public StockInputDialog(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: index 0 is the root, and 1 and 2 are the views mapped in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private StockInputDialog(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[1]
            , (RecyclerView) bindings[2]
            );
        // The root tag lets this binding be found again from its view, and invalidateAll then
        // schedules the first pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    /**
     * No variables are declared in this layout, so no id is accepted.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass; afterwards hasPendingBindings is false until
            // invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
}
