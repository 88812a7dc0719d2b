/*
 * Data binding for a reject dialog layout with no bound variables. mapBindings fills six slots, 1
 * to 5 by id, and the constructor hands the six views to RejectDialogBindingBase. executeBindings
 * has nothing to bind and only clears the dirty flag that invalidateAll sets.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.tencent.qcloud.tuicore.R;

public class RejectDialogBinding extends RejectDialogBindingBase {

    public static final SparseIntArray sViewIdMap =
            new SparseIntArray();
    static {
        sViewIdMap.put(R.id.vgTitle, 1);
        sViewIdMap.put(R.id.ivClose, 2);
        sViewIdMap.put(com.taldefen.batteryhappy.R.id.rvMenu, 3);
        sViewIdMap.put(com.taldefen.batteryhappy.R.id.etRejectContent, 4);
        sViewIdMap.put(R.id.tvSubmit, 5);
    }

    /**
     * Every bit is set until invalidateAll in the constructor narrows it to 0x1.
     */
    public long mDirtyFlags = -1L;

    public RejectDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewIdMap));
    }public RejectDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views go to the base in its parameter order: slot 4 is the edit text, 2 the close
        // button, 3 the recycler and 5 the submit text.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatEditText) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            );
        // Slot 0 is the one view not listed in sViewIdMap, and its binding tag is cleared here.
        this.titleLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // Nothing is bound; clearing the flag is what makes hasPendingBindings return false
        // afterwards.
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
            mDirtyFlags = 0x1L;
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
