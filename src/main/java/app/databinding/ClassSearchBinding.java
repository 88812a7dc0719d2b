/*
 * Binds a search screen layout made of an app bar, a search field, a class list view and a
 * container. It has no data expressions. The ids in viewIds pick the array slots, the
 * three-argument constructor casts those slots into the fields of ClassSearchBindingBase, and
 * executeBindings only clears the dirty flag that invalidateAll sets.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calvetec.app.view.ClassView;
import com.calvetec.lib.network.R;
import com.google.android.material.appbar.AppBarLayout;

public class ClassSearchBinding extends ClassSearchBindingBase  {

    public static final SparseIntArray viewIds;
    public long dirtyFlags;
    public final CoordinatorLayout rootLayout;

    static {
        // Slot 0 of the mapped array is the root CoordinatorLayout, so the table starts at 1 and
        // the array size passed below is 5.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.appBarLayout, 1);
        viewIds.put(com.tencent.qcloud.tuicore.R.id.etSearch, 2);
        viewIds.put(com.taldefen.batteryhappy.R.id.classView, 3);
        viewIds.put(com.taldefen.batteryhappy.R.id.vgContainer, 4);
    }

    public ClassSearchBinding(DataBindingComponent bindingComponent, View view) {
        // The array from mapBindings is fed straight into the three-argument constructor, which
        // does the casting.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, viewIds));
    }
    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
    return dirtyFlags != 0L;
    }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }
    @Override
    public boolean onFieldChange(int index, Object obj, int f){
        boolean rebind = false;
        return rebind;
    }

    public ClassSearchBinding(DataBindingComponent bindingComponent, View view, Object[] os){
        // The base constructor takes slots 1, 3, 2, 4, so the search field in slot 2 comes after
        // the class view in slot 3; keep these indexes in step with viewIds.
        super(bindingComponent, view, 0
        , (AppBarLayout) os[1]
        , (ClassView) os[3]
        , (AppCompatEditText) os[2]
        , (FrameLayout) os[4]
        );
        // Start with all bits dirty; invalidateAll below narrows the flags to 1 and requests the
        // first rebind.
        this.dirtyFlags = -1L;
        this.rootLayout = (CoordinatorLayout) os[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    // Variables are set through the typed setters; none is taken by id.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
