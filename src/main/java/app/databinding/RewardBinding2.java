/*
 * Wires one click on a binding built from mapped view slots. The constructor collects views
 * through mapBindings, passes them to RewardBinding and creates a ClickListener. The first
 * executeBindings after invalidateAll attaches that listener to amountView. A click reaches
 * handleClick, which calls exchange on the view model current at click time, so setViewModel only
 * stores the model and marks it dirty. mDirtyFlags, guarded by synchronized(this), records what is
 * pending between the setters and executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.taldefen.batteryhappy.R;

import callback.ClickListener;

@SuppressWarnings("unchecked")
public class RewardBinding2 extends RewardBinding implements ClickListener.ClickHandler {
  /**
   * Maps view ids to slots 2 to 7 of the eight-slot bindings array. Slots 0 and 1 are not listed
   * here, and the constructor reads slot 0 as the root layout.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tvGetFollows, 2);
    sViewsWithIds.put(R.id.vgRewardList, 3);
    sViewsWithIds.put(R.id.tvFollowCount, 4);
    sViewsWithIds.put(R.id.rvReward, 5);
    sViewsWithIds.put(R.id.vgRewardCount, 6);
    sViewsWithIds.put(R.id.tvRewardCount, 7);
  }
  // views
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
  // listeners
  public final android.view.View.OnClickListener clickListener;

  /**
   * mapBindings walks root and fills an eight-entry array, which the three-argument constructor
   * unpacks.
   */
  public RewardBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
  }
  public RewardBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Passes 0 as the local field count, so no observable fields are tracked. Slots are passed in
    // the order RewardBinding's constructor expects, not in slot order.
    super(bindingComponent, root, 0
        , (androidx.recyclerview.widget.RecyclerView) bindings[5]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[6]
        , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout) bindings[3]
        );
    this.amountView.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // listeners
    clickListener = new ClickListener(this, 1);
    // Sets the initial dirty bit so the first pending bind attaches the click listener; without
    // this call, amountView would never receive clickListener.
    invalidateAll();
  }
  /**
   * Replaces all flags with 0x2 rather than OR-ing them in, so a pending viewModel bit is dropped;
   * executeBindings does no work for that bit anyway.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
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
        return false;
    }
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
    return false;
  }
    /**
     * Stores the model without touching any view. handleClick reads mViewModel at click time, so
     * the 0x1 bit only forces a rebind pass.
     */
    @Override
    public void setViewModel(@Nullable com.calvetec.app.ui.shop.fans.RewardViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Snapshots and clears under the lock, so a setter that runs during binding sets a fresh bit
    // for the next pass instead of being lost.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // Only the 0x2 bit triggers work. For example, the constructor leaves the flags at 0x2, so the
    // first pass attaches the listener. A later setViewModel leaves 0x1, and that pass changes
    // nothing.
    if ((dirtyFlags & 0x2L) != 0) {
        this.amountView.setOnClickListener(clickListener);
    }
  }
  // callback impls
  @Override
  public final void handleClick(int sourceId, android.view.View callbackArg_0) {
    // Read into a local once, so a concurrent setViewModel cannot swap the model between the null
    // check and the call.
    com.calvetec.app.ui.shop.fans.RewardViewModel viewModel = this.mViewModel;
    boolean viewModelJavaLangObjectNull = false;
    // viewModel != null
    viewModelJavaLangObjectNull = (viewModel) != (null);
    // With no view model set, the click does nothing. sourceId and the clicked view are not used
    // either way.
    if (viewModelJavaLangObjectNull) {



        viewModel.exchange();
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
