/*
 * Binds a layout whose root is a CoordinatorLayout to the views that ShopBaseBinding holds.
 * mapBindings fills a six-slot array, with the root in slot 0 and the five views from VIEW_IDS in
 * slots 1 to 5, and the second constructor casts each slot into the superclass. The binding has no
 * variables or expressions, so its only dirty bit is the one invalidateAll sets. executeBindings
 * just clears that bit, so hasPendingBindings reports true from construction until the first
 * binding pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class ClassViewBinding extends ShopBaseBinding {

    /**
     * Maps each view id to its slot in the bindings array, and the slot numbers must match the
     * indexes cast in the three-argument constructor. For example, tvUnit goes to slot 4 and is
     * passed to the superclass as the third view argument.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    static {
        VIEW_IDS.put(com.calvetec.lib.network.R.id.appBarLayout, 1);
        VIEW_IDS.put(com.taldefen.batteryhappy.R.id.classView, 2);
        VIEW_IDS.put(com.taldefen.batteryhappy.R.id.vgTitleCost, 3);
        VIEW_IDS.put(com.taldefen.batteryhappy.R.id.tvUnit, 4);
        VIEW_IDS.put(com.taldefen.batteryhappy.R.id.vgContainer, 5);
    }
    // views
    public final androidx.coordinatorlayout.widget.CoordinatorLayout rootLayout;
    // runtime
    public long dirtyFlags = -1L;

    /**
     * bind the views.
     */
    public ClassViewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The size 6 covers slot 0 for the root plus the five slots filled from VIEW_IDS.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, VIEW_IDS));
    }
    public ClassViewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (com.google.android.material.appbar.AppBarLayout) bindings[1], (com.calvetec.app.view.ClassView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4], (android.widget.FrameLayout) bindings[5], (androidx.appcompat.widget.LinearLayoutCompat) bindings[3]
            );
        this.rootLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // The root's tag is cleared once the root has been cast, and setRootTag then records this
        // binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the single dirty bit and requests the first rebind, so construction always leaves a
        // binding pass pending.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // dirtyFlags is read and written under this same lock by hasPendingBindings and
        // executeBindings, so the three methods stay consistent across threads.
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass is given 0 local fields, so nothing is observed and a field change never
        // schedules a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With nothing to bind, a pass only clears the dirty bit, and this turns
            // hasPendingBindings false.
            dirtyFlags = 0;
        }
    }
	/* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

    // Variables are set through the typed setters; none is taken by id.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
