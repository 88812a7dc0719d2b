/*
 * Data binding for a sales summary screen. mapBindings fills fifteen slots: 1 to 14 by id, and
 * slot 0 with the root ConstraintLayout. The constructor passes the fourteen child views to
 * SalesSummaryBinding3 in that class's parameter order. No listeners or expressions are bound, so
 * executeBindings only clears the dirty flag, which invalidateAll sets before requesting a rebind.
 * setViewModel stores the superclass's viewModel field without marking anything dirty.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.calvetec.app.ui.my.erp.SalesSummaryViewModel;

public class SalesSummaryBinding4 extends SalesSummaryBinding3 {

    public static final SparseIntArray sViewIdMap =
            new SparseIntArray();
    static {
        sViewIdMap.put(com.taldefen.batteryhappy.R.id.titleBarView, 1);
        sViewIdMap.put(com.taldefen.batteryhappy.R.id.rvType, 2);
        sViewIdMap.put(com.calvetec.lib.network.R.id.appBarLayout, 3);
        sViewIdMap.put(com.taldefen.batteryhappy.R.id.vgFilter, 4);
        sViewIdMap.put(com.taldefen.batteryhappy.R.id.rvFilter, 5);
        sViewIdMap.put(com.taldefen.batteryhappy.R.id.tvStaffTitle, 6);
        sViewIdMap.put(com.taldefen.batteryhappy.R.id.vgStaff, 7);
        sViewIdMap.put(com.tencent.qcloud.tuicore.R.id.tvStaffName, 8);
        sViewIdMap.put(com.taldefen.batteryhappy.R.id.rvProfit, 9);
        sViewIdMap.put(com.taldefen.batteryhappy.R.id.vgBottom, 10);
        sViewIdMap.put(com.taldefen.batteryhappy.R.id.tvTotalTitle, 11);
        sViewIdMap.put(com.taldefen.batteryhappy.R.id.tvUnit, 12);
        sViewIdMap.put(com.taldefen.batteryhappy.R.id.tvBalance, 13);
        sViewIdMap.put(com.taldefen.batteryhappy.R.id.tvDate, 14);
    }

    public long mDirtyFlags = -1L;

    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public SalesSummaryBinding4(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Fifteen slots cover the highest id-map index, 14, plus the root at 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, null, sViewIdMap));
    }public SalesSummaryBinding4(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameters, not slot order: slot 3 (the app bar) comes
        // first and slot 1 (the title bar) fifth. Slot 8, the staff name, is cast to a plain
        // TextView, while the other texts are AppCompatTextView.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (dorvezo.app.lib.view.TitleBarView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (android.widget.TextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[4]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[7]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the marker mapBindings used to find the root before setRootTag records this
        // binding on it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
          default: 
            return false;
        }
    }

    @Override
    public void setViewModel(SalesSummaryViewModel Viewmodel) {
          this.viewModel = Viewmodel;
    }

    // Variables are set through the typed setters; none is taken by id.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
