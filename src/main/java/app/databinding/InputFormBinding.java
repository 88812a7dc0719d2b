/*
 * Data-binding class for an input form whose root is a LinearLayoutCompat, handing a submit text,
 * an optional included area picker and a title layout to AddStaffDialogBinding. Construction maps
 * the view tree into a four-slot array, reads views from fixed slots, then sets mDirtyFlags to 1
 * and requests a rebind. executeBindings only resets the flags, so no view value is written, and
 * every read or write of mDirtyFlags takes the object's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.taldefen.batteryhappy.R;

public class InputFormBinding extends AddStaffDialogBinding {
    /**
     * Maps inputLayout to slot 1, vgTitle to 2 and btnSubmit to 3, with the ids drawn from three
     * different resource classes; slot 0 is read as the root layout.
     */
    public static final SparseIntArray sViewsWithIds;
    // Non-zero while bindings are pending.
    public long mDirtyFlags = -1L;
    public final LinearLayoutCompat rootLayout;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.inputLayout, 1);
        sViewsWithIds.put(com.tencent.qcloud.tuicore.R.id.vgTitle, 2);
        sViewsWithIds.put(com.calvetec.lib.network.R.id.btnSubmit, 3);
    }
    public InputFormBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    public InputFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is an included layout; bind runs on it only when it is present, and otherwise
        // null is passed.
        super(bindingComponent, root, 0, ((AppCompatTextView) bindings[3]), bindings[1] != null ? AreaSelectBinding.bind((View) bindings[1]) : null, ((LinearLayoutCompat) bindings[2]));
        this.rootLayout = (LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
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
