/*
 * Binds a layout with a vgWaist container and a RecyclerView, and has no variables or expressions.
 * The id map puts vgWaist in slot 1 and rv in slot 2, and the LinearLayoutCompat root sits in slot
 * 0. The constructor hands slots 2 and 1 to RecyclerContainerBinding. executeBindings only clears
 * the dirty flag, so the flag just records that a rebind was requested.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * WaistItemBinding：包含 vgWaist 与 RecyclerView 的数据绑定实现类。
 */
public class WaistItemBinding extends RecyclerContainerBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The values are indices into the bindings array that the constructor reads back.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.calvetec.lib.network.R.id.vgWaist, 1);
        sViewsWithIds.put(com.tencent.qcloud.tuicore.R.id.rv, 2);
    }
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat root;

    public WaistItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 3 slots: the root plus the two mapped children.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3,null, sViewsWithIds));
    }
    public WaistItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The RecyclerView (slot 2) is passed before the container (slot 1).
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[1]
            );
        this.root = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
                // There is nothing to bind, so clearing the flag is the whole pass.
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
                // Set to 0x1 so that hasPendingBindings reports true until executeBindings runs.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;

    // Variables are set through the typed setters; none is taken by id.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
