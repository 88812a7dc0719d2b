/*
 * Data binding for an avatar item whose views are found through a fixed id-to-slot table and
 * passed to the superclass constructor. It declares no bound variables and observes no fields, so
 * its rebind cycle only tracks a dirty flag. invalidateAll marks the binding dirty,
 * executeBindings clears the flag without touching any view, and hasPendingBindings reports true
 * until then.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.tencent.qcloud.tuicore.R;

public class AvatarItemBinding extends ProductCardBinding2 {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivAvatar, 1);
        sViewsWithIds.put(com.taldefen.batteryhappy.R.id.tvNickname, 2);
        sViewsWithIds.put(com.calvetec.lib.network.R.id.tvContent, 3);
        sViewsWithIds.put(R.id.ivImage, 4);
    }
    // views
    @NonNull
    public final ConstraintLayout mboundView0;

    public AvatarItemBinding(DataBindingComponent bindingComponent, View root) {
        // Allocates five slots, one for the root plus one for each id in sViewsWithIds, and fills
        // them by walking the view tree under root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    public AvatarItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order differs from slot order: the superclass receives the image views from
        // slots 1 and 4, then the text views from slots 3 and 2.
        super(bindingComponent, root, 0
            , (QMUIRadiusImageView) bindings[1]
            , (AppCompatImageView) bindings[4]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[2]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This runs from the constructor after the field initializer, so it replaces the
                // all-ones starting value with 0x1, the only flag this binding defines.
                mDirtyFlags = 0x1L;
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so running the bindings only clears the dirty state, under the
            // same lock that invalidateAll uses.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

    // Variables are set through the typed setters; none is taken by id.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
