/*
 * Data-binding class for a layout whose root is a FrameLayout, passing two rounded images, an
 * optional included order summary and a submit text view up to ImageItemBaseBinding. The first
 * constructor maps the view tree into a six-slot array, and the second reads views from fixed
 * slots, marks everything dirty and requests a rebind. hasPendingBindings, invalidateAll and
 * executeBindings share mDirtyFlags under the object's lock; executeBindings only clears it, so a
 * rebind writes no view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.taldefen.batteryhappy.R;

public class CheckoutBinding extends ImageItemBaseBinding {

    /**
     * Maps each view id to its slot in the array that mapBindings fills, for example iv1 to 3 and
     * tvSubmit to 5; slots 0 and 1, read below as the root and the order layout, are not listed
     * here.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layoutOrder, 2);
        sViewsWithIds.put(R.id.iv1, 3);
        sViewsWithIds.put(R.id.iv2, 4);
        sViewsWithIds.put(com.tencent.qcloud.tuicore.R.id.tvSubmit, 5);
    }

    // Non-zero while bindings are pending.
    public long mDirtyFlags = -1L;
    public final FrameLayout rootFrame;
    public final LinearLayoutCompat orderLayout;

    public CheckoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6,
                null, sViewsWithIds));
    }

    public CheckoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 holds an included summary layout that may be absent, in which case null is passed
        // instead of calling bind on it.
        super(bindingComponent, root, 0, ((QMUIRadiusImageView) bindings[3]),
                ((QMUIRadiusImageView) bindings[4]),
                bindings[2] != null ? OrderSummaryItemBinding.bind((View) bindings[2]) : null,
                ((AppCompatTextView) bindings[5]));
        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.orderLayout = (LinearLayoutCompat) bindings[1];
        this.orderLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Using 1 rather than 0 makes hasPendingBindings report true until executeBindings
            // writes 0.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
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
