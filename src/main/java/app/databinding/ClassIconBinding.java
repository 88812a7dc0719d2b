/*
 * Binds a layout made of an app bar, a list, a container and a top image, with no data
 * expressions. A static id-to-slot table drives mapBindings, the three-argument constructor casts
 * the slots into the base class fields, and the life-cycle methods only set and clear one dirty
 * flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calvetec.app.view.ClassIconView;
import com.calvetec.lib.network.R;
import com.google.android.material.appbar.AppBarLayout;

public class ClassIconBinding extends ClassIconActivityBinding  {

    public static final SparseIntArray viewIds;
    public long dirtyFlags;
    public final FrameLayout rootFrame;

    static {
        // Ids from three different R classes share one table; slot 0 is left for the root, so the
        // array size passed below is 5.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.appBarLayout, 1);
        viewIds.put(com.taldefen.batteryhappy.R.id.rvClass, 2);
        viewIds.put(com.taldefen.batteryhappy.R.id.vgContainer, 3);
        viewIds.put(com.taldefen.batteryhappy.R.id.ivTop, 4);
    }

    public ClassIconBinding(DataBindingComponent bindingComponent, View view) {
        // The slot array built here is what the three-argument constructor casts from.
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

    public ClassIconBinding(DataBindingComponent bindingComponent, View view, Object[] os){
        // The base constructor takes slots 1, 4, 2, 3 in that order, which does not follow slot
        // numbering; changing viewIds means changing these casts as well.
        super(bindingComponent, view, 0
        , (AppBarLayout) os[1]
        , (AppCompatImageView) os[4]
        , (ClassIconView) os[2]
        , (FrameLayout) os[3]
        );
        // This -1 is overwritten with 1 by the invalidateAll call at the end of the constructor.
        this.dirtyFlags = -1L;
        this.rootFrame = (FrameLayout) os[0];
        // Clearing the tag on the root frame happens before setRootTag links the binding to the
        // inflated view.
        this.rootFrame.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    // Variables are set through the typed setters; none is taken by id.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
