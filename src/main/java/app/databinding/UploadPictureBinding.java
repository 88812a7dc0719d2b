/*
 * Data-binding implementation for an upload-picture layout. It maps identified views into an array
 * and passes them to ViewBindingBase. It keeps a single dirty flag: invalidateAll sets it and
 * requests a rebind, executeBindings clears it, and hasPendingBindings reports whether it is set.
 * No variables or observed fields change the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.taldefen.batteryhappy.R;

/**
 * BindingImpl
 */
public class UploadPictureBinding extends ViewBindingBase {
    /**
     * Maps each view ID to its slot in the bindings array. Slot 0 holds the root layout, so the
     * IDs take slots 1 to 5 and mapBindings is told there are 6 slots.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;
    public final LinearLayoutCompat rootLayout;

    static {
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(com.calvetec.lib.network.R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.tvImage1, 3);
        sViewsWithIds.put(R.id.iv1, 4);
        sViewsWithIds.put(com.tencent.qcloud.tuicore.R.id.tvSubmit, 5);
    }
    public UploadPictureBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    public UploadPictureBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the order the base constructor takes them: 4, 1, 3, 5, 2. For
        // example, the iv1 image from slot 4 comes first.
        super(bindingComponent, root, 0, (QMUIRadiusImageView) bindings[4], (AppCompatImageView) bindings[1], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[2]);
        this.rootLayout = (LinearLayoutCompat) bindings[0];
        // Clears the root layout's tag and then stores this binding on root. invalidateAll then
        // sets the flag to 1, so a binding is pending right after construction.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    @Override
    public boolean onFieldChange(int index, Object item, int langField) {
        return false;
    }

    @Override
    public void executeBindings() {
        // The flag is read and written under the object's lock, since invalidation and execution
        // may run on different threads.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this){
            if (mDirtyFlags != 0L) {
                return true;
            }else{
                return false;
            }
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this){
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    // Variables are set through the typed setters; none is taken by id.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
