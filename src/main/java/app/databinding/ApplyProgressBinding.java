/*
 * Binds an inflated tab-and-pager layout that has no data expressions. A static table maps five
 * view ids to slots in the array built by mapBindings, and the three-argument constructor casts
 * those slots into the base class's typed fields. The life-cycle methods only keep a dirty flag,
 * so the rebind that invalidateAll schedules during construction simply clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.androidkun.xtablayout.XTabLayout;
import com.tencent.qcloud.tuicore.component.UnreadCountTextView;
import com.taldefen.batteryhappy.R;

import dorvezo.app.lib.view.ImageVerticalTextView;

public class ApplyProgressBinding extends TabPagerActivityBinding  {

    public static final SparseIntArray viewIds;
    public long dirtyFlags;
    public final LinearLayoutCompat root;

    static {
        // Slot numbers start at 1 because slot 0 of the mapped array holds the root view; the size
        // 6 passed to mapBindings is one more than the highest slot listed here.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.viewApplyReturn, 1);
        viewIds.put(com.tencent.qcloud.tuicore.R.id.xTabLayout, 2);
        viewIds.put(R.id.tvProgressCount, 3);
        viewIds.put(R.id.tvDoneCount, 4);
        viewIds.put(R.id.viewPager, 5);
    }

    public ApplyProgressBinding(DataBindingComponent bindingComponent, View view) {
        // Only this path builds the slot array, so it is the entry point when starting from a bare
        // view.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, null, viewIds));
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

    public ApplyProgressBinding(DataBindingComponent bindingComponent, View view, Object[] os){
        // Argument order differs from slot order: the base constructor takes slots 4, 3, 1, 5, 2,
        // so renumbering viewIds means editing these casts as well.
        super(bindingComponent, view, 0
        , (UnreadCountTextView) os[4]
        , (UnreadCountTextView) os[3]
        , (ImageVerticalTextView) os[1]
        , (ViewPager) os[5]
        , (XTabLayout) os[2]
        );
        // -1 marks every bit dirty only until invalidateAll below replaces it with 1.
        this.dirtyFlags = -1L;
        this.root = (LinearLayoutCompat) os[0];
        this.root.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    // Variables are set through the typed setters; none is taken by id.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
