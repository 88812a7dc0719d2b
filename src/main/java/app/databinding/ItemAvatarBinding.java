/*
 * Data binding for an avatar list item with no variables. mapBindings fills five slots: slots 1 to
 * 4 by id from sViewIdMap, and slot 0 for the root ConstraintLayout. The four child views go to
 * the RadiusImageTextBinding constructor. Since nothing is bound, executeBindings only clears the
 * dirty flag that invalidateAll sets.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.tencent.qcloud.tuicore.R;

public class ItemAvatarBinding extends RadiusImageTextBinding {

    public static final SparseIntArray sViewIdMap =
            new SparseIntArray();
    static {
        sViewIdMap.put(R.id.ivAvatar, 1);
        sViewIdMap.put(com.taldefen.batteryhappy.R.id.tvNickname, 2);
        sViewIdMap.put(com.calvetec.lib.network.R.id.tvContent, 3);
        sViewIdMap.put(R.id.ivImage, 4);
    }

    /**
     * Every bit is set until the constructor's invalidateAll narrows it to 0x1; executeBindings
     * then zeroes it, so hasPendingBindings turns false.
     */
    public long mDirtyFlags = -1L;

    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ItemAvatarBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewIdMap));
    }public ItemAvatarBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed as 1, 4, 3, 2, which follows the superclass constructor's parameter
        // order and not the order of the id map.
        super(bindingComponent, root, 0
            , (com.qmuiteam.qmui.widget.QMUIRadiusImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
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
        // No observable fields are registered (the local field count is 0), so every change report
        // is declined.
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
