/*
 * Data binding for a layout with a FrameLayout root and no bound variables. The constructor maps
 * the view tree into five slots through VIEW_IDS and passes slots 1 to 4 to the superclass as
 * typed views. It keeps slot 0 as the root and marks the binding dirty. Nothing is bound, so
 * executeBindings only clears the flag, and hasPendingBindings is true until a rebind has run.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.calvetec.lib.network.R;

public class ClassListBinding extends AppBarClassIconBinding  {

    /**
     * Maps each child view id to its slot in the bindings array; slot 0 is the root, read
     * separately in the constructor.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    static {
        VIEW_IDS.put(R.id.appBarLayout, 1);
        VIEW_IDS.put(com.taldefen.batteryhappy.R.id.rvClass, 2);
        VIEW_IDS.put(com.taldefen.batteryhappy.R.id.vgContainer, 3);
        VIEW_IDS.put(com.taldefen.batteryhappy.R.id.ivTop, 4);
    }
    /**
     * -1 sets every bit, so a new object already reports pending bindings before invalidateAll
     * narrows the flag to 0x1.
     */
    public long mDirtyFlags = -1L;
    // views
    public final android.widget.FrameLayout rootLayout;

    public ClassListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 5 is the array size: the root plus the four ids in VIEW_IDS.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, VIEW_IDS));
    }
    public ClassListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable is registered, which is why onFieldChange
        // can always return false.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (com.calvetec.app.view.ClassIconView) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        // Clears the layout tag on the root now that it has been found and stored.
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
        // Schedules executeBindings, which resets the flag to 0 so hasPendingBindings turns false.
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
