/*
 * Data-binding class for a search bar whose root is a LinearLayoutCompat, passing its search field
 * and add layout up to HeadStockViewBinding. The first constructor maps the tree into a three-slot
 * array using sViewsWithIds, and the second reads slots 1 and 2, clears the root's tag, then marks
 * the binding dirty and requests a rebind. executeBindings just resets mDirtyFlags, so
 * hasPendingBindings turns false after the first pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tencent.qcloud.tuicore.R;

public class SearchBarBinding extends HeadStockViewBinding {


    /**
     * etSearch and vgAdd come from two different resource classes; both must match the ids used in
     * the layout.
     */
    public static final SparseIntArray sViewsWithIds;
    // Non-zero while bindings are pending.
    public long mDirtyFlags = -1L;
    public final LinearLayoutCompat rootLayout;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.etSearch, 1);
        sViewsWithIds.put(com.taldefen.batteryhappy.R.id.vgAdd, 2);
    }

    public SearchBarBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    public SearchBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, ((AppCompatEditText) bindings[1]), ((LinearLayoutCompat) bindings[2]));

        this.rootLayout = (LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag((null));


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
            // Setting 1 keeps hasPendingBindings true until executeBindings runs and writes 0.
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
