/*
 * Binds the profit screen's layout to a ProfitViewModel. The constructor maps the view tree into a
 * 16-slot array, passes the typed views to the ProfitBinding superclass and marks the binding
 * dirty, which schedules a rebind. The dirty bitmask is state shared across threads and guarded by
 * synchronized(this): setters and invalidateAll set bits, and executeBindings reads and clears
 * them in one step before doing the work. The only work executeBindings does is attach the click
 * listener to ivIcon; a click then ends the page through the view model if one is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import dalvito.base.mvvm.BaseViewModel;

public class ActivityProfitBinding extends ProfitBinding implements callback.ClickListener.ClickHandler {

    /**
     * Maps view ids to slots 2 to 15 of the bindings array. Slots 0 and 1 are not listed here, so
     * mapBindings fills them from the tagged root and ivIcon.
     */
    public static final SparseIntArray sIds = new SparseIntArray();

    public final androidx.constraintlayout.widget.ConstraintLayout root;
    public final android.view.View.OnClickListener mCallback;

    /**
     * Pending-work bits: 0x1 for a new view model and 0x2 for listener setup. The mask starts as
     * all ones until the constructor's invalidateAll sets it to 0x2.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    static {
        sIds.put(com.tencent.qcloud.tuicore.R.id.vgTitle, 2);
        sIds.put(com.tencent.qcloud.tuicore.R.id.viewLine, 3);
        sIds.put(com.taldefen.batteryhappy.R.id.rvType, 4);
        sIds.put(com.calvetec.lib.network.R.id.appBarLayout, 5);
        sIds.put(com.taldefen.batteryhappy.R.id.vgFilter, 6);
        sIds.put(com.taldefen.batteryhappy.R.id.vgStaff, 7);
        sIds.put(com.tencent.qcloud.tuicore.R.id.tvStaffName, 8);
        sIds.put(com.taldefen.batteryhappy.R.id.tvUnitTitle, 9);
        sIds.put(com.taldefen.batteryhappy.R.id.rvProfit, 10);
        sIds.put(com.taldefen.batteryhappy.R.id.vgBottom, 11);
        sIds.put(com.taldefen.batteryhappy.R.id.tvTotalTitle, 12);
        sIds.put(com.taldefen.batteryhappy.R.id.tvUnit, 13);
        sIds.put(com.taldefen.batteryhappy.R.id.tvBalance, 14);
        sIds.put(com.taldefen.batteryhappy.R.id.tvDate, 15);
    }


    public ActivityProfitBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The array length is 16: one more than the highest index, 15, in sIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, null, sIds));
    }

    public ActivityProfitBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local observable fields, so onFieldChange never has anything to watch. A cast
        // throws ClassCastException if the view at that slot has another type.
        super(bindingComponent, root, 0
                , (com.google.android.material.appbar.AppBarLayout) bindings[5]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
                , (androidx.recyclerview.widget.RecyclerView) bindings[10]
                , (androidx.recyclerview.widget.RecyclerView) bindings[4]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
                , (android.widget.TextView) bindings[8]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[6]
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[7]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
                , (android.view.View) bindings[3]
        );
        this.ivIcon.setTag(null);
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.root.setTag(null);
        // This is the View parameter, which shadows the field of the same name.
        setRootTag(root);
        // Created once; every executeBindings pass attaches this same instance. Source id 1 is
        // passed, but handleClick never reads it.
        mCallback = new callback.ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so afterwards only the setup bit 0x2 is pending.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(com.calvetec.app.ui.my.erp.ProfitViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // executeBindings acts only on 0x2, so a new view model changes no view. It is read
            // only when a click happens.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this always reports no change.
        return false;
    }

    @Override
    public final void handleClick(int sourceId, android.view.View callbackArg_0) {
        // localize the view model for thread safety
        BaseViewModel viewModel = this.mViewModel;
        // With no view model set, a click does nothing.
        if (viewModel != null) {
            viewModel.finishPage();
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock keeps any bit set by another thread during the
            // work below for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Set only through invalidateAll. A pass caused only by setViewModel (0x1) skips this
        // step.
        if ((dirtyFlags & 0x2L) != 0) {
            this.ivIcon.setOnClickListener(mCallback);
        }
    }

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
