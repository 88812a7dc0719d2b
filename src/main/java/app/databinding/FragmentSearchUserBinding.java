/*
 * Binds a search-user layout that has no variables or expressions; it only maps views and passes
 * them to SearchUserDialogBinding. The static map gives five child ids the slots 1 to 5 in the
 * bindings array, and slot 0 is the ConstraintLayout root. executeBindings only clears the dirty
 * flag, so invalidateAll and hasPendingBindings just track whether a rebind was requested.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * FragmentSearchUserBinding
 * 数据绑定实现类，视图包括 etName、SearchUserView 与 btnSubmit 等。
 */
public class FragmentSearchUserBinding extends SearchUserDialogBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views found by id go through this map. Each int value is the index in the bindings array
        // that the constructor reads back.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.taldefen.batteryhappy.R.id.vgContainer, 1);
        sViewsWithIds.put(com.taldefen.batteryhappy.R.id.etName, 2);
        sViewsWithIds.put(com.taldefen.batteryhappy.R.id.searchUserView, 3);
        sViewsWithIds.put(com.calvetec.lib.network.R.id.btnSubmit, 4);
        sViewsWithIds.put(com.taldefen.batteryhappy.R.id.bgView, 5);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout root;

    public FragmentSearchUserBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: the root plus the five ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    public FragmentSearchUserBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are passed in a different order than their numbers: bgView (slot 5) goes first
        // and vgContainer (slot 1) goes last.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
            , (com.calvetec.app.view.SearchUserView) bindings[3]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[1]
            );
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
                // There are no expressions to evaluate, so clearing the flag is the whole pass.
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
                // Set to 0x1 so that hasPendingBindings reports true until the next
                // executeBindings.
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
