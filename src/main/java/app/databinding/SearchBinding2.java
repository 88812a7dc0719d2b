/*
 * Data binding for the search screen that hands nine mapped child views to the superclass and
 * attaches one click listener to clearButton. mapBindings gathers the views into slots, a
 * ClickListener with source id 1 is created, and invalidateAll schedules the first
 * executeBindings, which sets that listener. setViewModel only stores the view model. Each click
 * reads it at that moment and calls finishPage on it, doing nothing while it is null.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import callback.ClickListener;

import com.androidkun.xtablayout.XTabLayout;
import com.calvetec.app.ui.search.SearchViewModel;
import com.tencent.qcloud.tuicore.R;

import dalvito.base.mvvm.BaseViewModel;

public class SearchBinding2 extends SearchBinding implements ClickListener.ClickHandler {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vgTitle, 2);
        sViewsWithIds.put(com.taldefen.batteryhappy.R.id.etContent, 3);
        sViewsWithIds.put(R.id.ivClear, 4);
        sViewsWithIds.put(com.taldefen.batteryhappy.R.id.tv_search_button, 5);
        sViewsWithIds.put(R.id.viewLine, 6);
        sViewsWithIds.put(R.id.xTabLayout, 7);
        sViewsWithIds.put(com.taldefen.batteryhappy.R.id.viewPager, 8);
        sViewsWithIds.put(com.taldefen.batteryhappy.R.id.rvFilter, 9);
    }
    // views
    @NonNull
    public final ConstraintLayout mboundView0;
    // listeners
    public final View.OnClickListener mOnClickListener1;

    public SearchBinding2(DataBindingComponent bindingComponent, View root) {
        // Ten slots: the root plus nine child views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    public SearchBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. For example, the edit
        // text from slot 3 comes first and the image view from slot 1 comes second.
        super(bindingComponent, root, 0
            , (AppCompatEditText) bindings[3]
            , (AppCompatImageView) bindings[1]
            , (AppCompatImageView) bindings[4]
            , (RecyclerView) bindings[9]
            , (AppCompatTextView) bindings[5]
            , (ConstraintLayout) bindings[2]
            , (View) bindings[6]
            , (ViewPager) bindings[8]
            , (XTabLayout) bindings[7]
            );
        this.clearButton.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mOnClickListener1 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 0x2, which executeBindings tests before attaching the listener;
                // this replaces the all-ones starting value.
                mDirtyFlags = 0x2L;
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
    public void setViewModel(@Nullable SearchViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Raises flag 0x1 and requests a rebind, but executeBindings ignores that flag. A new
            // view model therefore changes nothing on screen until a click reads it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are read and cleared together under the lock, so a concurrent invalidate
            // is not lost.
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.clearButton.setOnClickListener(mOnClickListener1);
        }
    }
    // callback impls
    @Override
    public final void handleClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        BaseViewModel viewModel = this.viewModel;


        // sourceId is never checked. The single listener uses id 1, and any id that reaches here
        // leads to the same finishPage call.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.finishPage();
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/

    // Variables are set through the typed setters; none is taken by id.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
