/*
 * Data binding for an item layout whose root is a rounded linear layout, with an avatar and three
 * text views and no bound variables. The constructor maps five slots through VIEW_IDS, hands the
 * avatar and the three texts to the superclass, keeps slot 0 as the root and marks the binding
 * dirty. executeBindings only clears the dirty flag, because there is no expression to evaluate.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;
import com.tencent.qcloud.tuicore.R;

public class FansItemBinding extends ImageWithThreeTextsBinding  {

    /**
     * Slot numbers here must match the indexes cast in the second constructor; slot 0 is the root.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    static {
        VIEW_IDS.put(R.id.tvName, 1);
        VIEW_IDS.put(R.id.tvFans, 2);
        VIEW_IDS.put(com.taldefen.batteryhappy.R.id.tvCountry, 3);
        VIEW_IDS.put(R.id.ivAvatar, 4);
    }
    /**
     * Starts with every bit set, so the binding counts as pending from construction on.
     */
    public long mDirtyFlags = -1L;
    // views
    public final QMUIRoundLinearLayout rootLayout;

    public FansItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, VIEW_IDS));
    }
    public FansItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the avatar first and then the texts in reverse slot order: country
        // (3), fans (2), name (1). Swapping indexes would silently hand it the wrong view.
        super(bindingComponent, root, 0
            , (com.qmuiteam.qmui.widget.QMUIRadiusImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.rootLayout = (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Narrows the flag to 0x1 and requests a rebind; the rebind's executeBindings then clears
        // it.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // No local fields are registered, so there is never a field change to act on.
        return false;
    }

    // Variables are set through the typed setters; none is taken by id.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
