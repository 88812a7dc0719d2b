/*
 * Concrete binding for a sales summary screen that finds fourteen child views by id, passes them
 * to SalesSummaryBinding and keeps the root ConstraintLayout. No view depends on a variable. The
 * view model is only stored, and executeBindings simply clears the dirty flags that invalidateAll
 * set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.calvetec.app.ui.my.erp.SalesSummaryViewModel;

public class SalesSummaryBinding2 extends SalesSummaryBinding {
  /**
   * Ids map to slots 1 to 14, and slot 0 is the root, which gives the 15 slots requested below.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.taldefen.batteryhappy.R.id.titleBarView, 1);
    sViewsWithIds.put(com.taldefen.batteryhappy.R.id.rvType, 2);
    sViewsWithIds.put(com.calvetec.lib.network.R.id.appBarLayout, 3);
    sViewsWithIds.put(com.taldefen.batteryhappy.R.id.vgFilter, 4);
    sViewsWithIds.put(com.taldefen.batteryhappy.R.id.rvFilter, 5);
    sViewsWithIds.put(com.taldefen.batteryhappy.R.id.tvStaffTitle, 6);
    sViewsWithIds.put(com.taldefen.batteryhappy.R.id.vgStaff, 7);
    sViewsWithIds.put(com.tencent.qcloud.tuicore.R.id.tvStaffName, 8);
    sViewsWithIds.put(com.taldefen.batteryhappy.R.id.rvProfit, 9);
    sViewsWithIds.put(com.taldefen.batteryhappy.R.id.vgBottom, 10);
    sViewsWithIds.put(com.taldefen.batteryhappy.R.id.tvTotalTitle, 11);
    sViewsWithIds.put(com.taldefen.batteryhappy.R.id.tvUnit, 12);
    sViewsWithIds.put(com.taldefen.batteryhappy.R.id.tvBalance, 13);
    sViewsWithIds.put(com.taldefen.batteryhappy.R.id.tvDate, 14);
  }
  @NonNull
  public final ConstraintLayout rootLayout;

  public SalesSummaryBinding2(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The count of 15 covers slots 0 to 14, matching the highest slot in sViewsWithIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
  }
  public SalesSummaryBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the parent's parameter order; for example, slot 3 (appBarLayout) goes
    // first, slot 1 (titleBarView) goes fifth, and slot 8 (tvStaffName) is cast to a plain
    // TextView.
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
    // The root's tag is cleared, then setRootTag ties the root view to this binding.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only bit 0x2 marks the binding stale; hasPendingBindings reports true until
        // executeBindings clears it.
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
  public void setViewModel(@Nullable SalesSummaryViewModel ViewModel) {
    // Stores the model without setting a dirty bit or requesting a rebind, so setting it alone
    // starts no binding pass.
    this.mViewModel = ViewModel;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Nothing depends on variables, so only the flags are reset.
      mDirtyFlags = 0;
    }
  }
  /**
   * Stays all ones until the constructor's invalidateAll replaces it with 0x2.
   */
  public long mDirtyFlags = 0xffffffffffffffffL;

    // Variables are set through the typed setters; none is taken by id.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
