/*
 * Data binding for an item layout with a LinearLayout root holding a round image and a name text,
 * with no bound variables. The constructor maps three slots through VIEW_IDS, passes the image and
 * text to the superclass, keeps slot 0 as the root and marks the binding dirty. executeBindings
 * just clears the flag, because there is nothing to evaluate.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.taldefen.batteryhappy.R;

public class RoundImageItemBinding extends RoundImageTextBinding  {

    /**
     * Slot 1 is the image and slot 2 the name, matching the casts in the second constructor.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    static {
        VIEW_IDS.put(R.id.iv_image, 1);
        VIEW_IDS.put(R.id.tv_name, 2);
    }
    /**
     * All bits set at construction, so the binding reports pending work until its first rebind.
     */
    public long mDirtyFlags = -1L;
    // views
    public final android.widget.LinearLayout rootLayout;

    public RoundImageItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 3 slots: the root plus the two ids in VIEW_IDS.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, VIEW_IDS));
    }
    public RoundImageItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No local fields are reserved, so onFieldChange has nothing to handle and returns false.
        super(bindingComponent, root, 0
            , (org.raphets.roundimageview.RoundImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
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
        // The scheduled rebind calls executeBindings, which sets the flag back to 0.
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

    // Variables are set through the typed setters; none is taken by id.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
