/*
 * Holds the views of a layout with a scroll view, a container, a text input, a list, a button text
 * and a background view, and binds no variables or listeners. mapBindings fills seven slots: the
 * root through its tag and slots 1 to 6 from the id map. The constructor passes those slots to the
 * superclass in a fixed order. executeBindings only clears the dirty flags, and invalidateAll and
 * hasPendingBindings just track whether that pass has run.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.taldefen.batteryhappy.R;

public class CustomerRecordBinding extends ForwardOrderDialogBinding {

    /**
     * Maps each view id to its slot in the array built by mapBindings; slot 0 is left for the
     * tagged root.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sv, 1);
        sViewsWithIds.put(R.id.vgContainer, 2);
        sViewsWithIds.put(R.id.etName, 3);
        sViewsWithIds.put(R.id.rvRecordCustomer, 4);
        sViewsWithIds.put(com.calvetec.lib.network.R.id.btnSubmit, 5);
        sViewsWithIds.put(R.id.bgView, 6);
    }

    public final ConstraintLayout rootLayout;
    public long dirtyFlags;

    public CustomerRecordBinding(DataBindingComponent component, View view) {
        // 7 is the array length: the root plus the six ids mapped above.
        this(component, view, ViewDataBinding.mapBindings(component, view, 7, null, sViewsWithIds));
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // No expressions are bound, so clearing the flags is the whole pass, and
            // hasPendingBindings then returns false.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public CustomerRecordBinding(DataBindingComponent component, View view, Object[] objects) {
        // Arguments follow the superclass parameter order, not slot order: slot 6 first, then
        // slots 5, 3, 4, 1 and 2.
        super(component, view, 0, (View) objects[6], (AppCompatTextView) objects[5], (AppCompatEditText) objects[3], (RecyclerView) objects[4], (NestedScrollView) objects[1], (LinearLayoutCompat) objects[2]);
        dirtyFlags = -1;
        rootLayout = (ConstraintLayout) objects[0];
        rootLayout.setTag(null);
        setRootTag(view);
        // Sets bit 1, so the binding reports pending work until the first executeBindings runs.
        invalidateAll();
    }

    // Variables are set through the typed setters; none is taken by id.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
