/*
 * Concrete data binding for the submit order dialog that takes no variables and observes no
 * fields. A static table maps view ids to slots in the seven-entry array that mapBindings fills
 * from the root. The second constructor passes slots 2 to 6 to the RadiusImagesBinding parent,
 * keeps slots 0 and 1 itself and marks the binding dirty.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.taldefen.batteryhappy.R;

public class SubmitOrderDialogBinding extends RadiusImagesBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Each value is an index into the bindings array; slots 0 and 1 have no entry here.
        sViewsWithIds.put(R.id.iv1, 3);
        sViewsWithIds.put(R.id.iv2, 4);
        sViewsWithIds.put(R.id.layoutOrder, 2);
        sViewsWithIds.put(R.id.tvReject, 6);
        sViewsWithIds.put(com.tencent.qcloud.tuicore.R.id.tvSubmit, 5);
    }
    // views
    public final FrameLayout mboundView1;
    public final LinearLayoutCompat orderLayout;
    // variables
    public long mDirtyFlags = -1;

    public SubmitOrderDialogBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    public SubmitOrderDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (QMUIRadiusImageView) bindings[3]
            , (QMUIRadiusImageView) bindings[4]
            , bindings[2] != null ? OrderSummaryItemBinding.bind((View) bindings[2]) : null
            , (AppCompatTextView) bindings[6]
            , (AppCompatTextView) bindings[5]
            );
        this.mboundView1 = (FrameLayout) bindings[0];
        this.mboundView1.setTag(null);
        this.orderLayout = (LinearLayoutCompat) bindings[1];
        this.orderLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
                // This only clears the dirty flag; no view is written here.
                mDirtyFlags = 0L;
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
            mDirtyFlags = 1L;
        }
        // Rebinding is requested after the flag is set and outside the lock, so hasPendingBindings
        // reports true until executeBindings runs.
        requestRebind();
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
