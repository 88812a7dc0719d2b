/*
 * Concrete data binding for a scan layout that binds no expressions. The constructor maps the
 * views into a bindings array, passes them to the ScanCustomerDialogBinding superclass, clears the
 * root's tag and calls invalidateAll; executeBindings only resets the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.taldefen.batteryhappy.R;

public class ScanRecordBinding extends ScanCustomerDialogBinding {

    /**
     * Ids go to slots 1 to 7; slot 0 is the root, so mapBindings is asked for 8 slots.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sv, 1);
        sViewsWithIds.put(R.id.vgContainer, 2);
        sViewsWithIds.put(R.id.ivScan, 3);
        sViewsWithIds.put(R.id.etName, 4);
        sViewsWithIds.put(R.id.rvRecordCustomer, 5);
        sViewsWithIds.put(com.calvetec.lib.network.R.id.btnSubmit, 6);
        sViewsWithIds.put(R.id.bgView, 7);
    }
    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single flag in use; any non-zero value keeps hasPendingBindings true until
                // executeBindings runs.
                mDirtyFlags = 1l;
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
    public void executeBindings() {
        synchronized(this) {
            // No view takes a value from an expression, so a rebind only resets the flags.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int variableId) {
        // The local field count is 0, so nothing is observed and there is no change to handle.
        return false;
    }

    public ScanRecordBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    public ScanRecordBinding(DataBindingComponent bindingComponent, View root, @NonNull Object[] bindings) {
        // Views go in the superclass's parameter order, e.g. slot 7 (bgView) first and slot 1 (sv)
        // sixth.
        super(bindingComponent, root, 0
            , (View) bindings[7]
            , (AppCompatTextView) bindings[6]
            , (AppCompatEditText) bindings[4]
            , (AppCompatImageView) bindings[3]
            , (RecyclerView) bindings[5]
            , (NestedScrollView) bindings[1]
            , (LinearLayoutCompat) bindings[2]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        
        // Links the root view to this binding so the binding can later be found from the view.
        setRootTag(root);
        invalidateAll();
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    // Variables are set through the typed setters; none is taken by id.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
