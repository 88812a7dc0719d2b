/*
 * Concrete data binding for a layout rooted at a FrameLayout that contains a CoordinatorLayout, an
 * app bar, two RecyclerViews, and a LinearLayout with two text views. The constructor maps the
 * view tree into an eight-slot array, passes slots 1 to 7 to the superclass, and keeps slot 0 as
 * rootLayout. No expressions are bound: executeBindings only clears the dirty flags, and
 * setViewModel only stores the model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.calvetec.app.ui.search.SearchAllViewModel;
import com.calvetec.lib.network.R;
import com.google.android.material.appbar.AppBarLayout;

public class SearchAllBinding2 extends SearchAllBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vgContent, 1);
        sViewsWithIds.put(R.id.appBarLayout, 2);
        sViewsWithIds.put(com.taldefen.batteryhappy.R.id.rvShop, 3);
        sViewsWithIds.put(com.tencent.qcloud.tuicore.R.id.rvGoods, 4);
        sViewsWithIds.put(com.taldefen.batteryhappy.R.id.ll_empty, 5);
        sViewsWithIds.put(com.taldefen.batteryhappy.R.id.tv_contact, 6);
        sViewsWithIds.put(com.taldefen.batteryhappy.R.id.tv_backhome, 7);
    }
    // views
    @NonNull
    public final FrameLayout rootLayout;

    public SearchAllBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root at index 0 plus the seven mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    public SearchAllBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppBarLayout) bindings[2]
            , (LinearLayout) bindings[5]
            , (RecyclerView) bindings[4]
            , (RecyclerView) bindings[3]
            , (TextView) bindings[7]
            , (TextView) bindings[6]
            , (CoordinatorLayout) bindings[1]
            );
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setViewModel(SearchAllViewModel viewModel) {
        // The model is only stored: no flag is marked, so setting a model triggers no rebind.
        this.mViewModel = viewModel;
    }

    @Override
    public void executeBindings() {
        // Clearing every flag turns hasPendingBindings false. Nothing else needs updating, since
        // no view depends on a variable.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): null
    flag mapping end*/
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
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    // Variables are set through the typed setters; none is taken by id.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
