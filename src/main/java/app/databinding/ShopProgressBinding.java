/*
 * Binds a layout with no variables: an XTabLayout, two UnreadCountTextView views, a vgShop
 * container with tvShopName, and a ViewPager. The constructor lets mapBindings fill a seven-slot
 * array using sViewsWithIds and hands the slots to TabPagerBinding2. executeBindings then only
 * clears the dirty flag, since no expressions depend on data.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tencent.qcloud.tuicore.R;

public class ShopProgressBinding extends TabPagerBinding2  {
  /**
   * Ids for slots 1 to 6. The tuicore R class is imported as R, so the unqualified ids
   * (xTabLayout, vgShop, tvShopName) come from it and the others from the app's R class.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.xTabLayout, 1);
    sViewsWithIds.put(com.taldefen.batteryhappy.R.id.tvProgressCount, 2);
    sViewsWithIds.put(com.taldefen.batteryhappy.R.id.tvDoneCount, 3);
    sViewsWithIds.put(R.id.vgShop, 4);
    sViewsWithIds.put(R.id.tvShopName, 5);
    sViewsWithIds.put(com.taldefen.batteryhappy.R.id.viewPager, 6);
  }
  // views
  @NonNull
  public final androidx.appcompat.widget.LinearLayoutCompat rootLayout;

  public ShopProgressBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Seven slots: slot 0 for the root plus the six mapped ids.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }
  public ShopProgressBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots go to TabPagerBinding2 in its parameter order (3, 2, 5, 4, 6, 1), which differs from
    // slot order. A local field count of 0 means nothing is observed, which is why onFieldChange
    // always returns false.
    super(bindingComponent, root, 0
        , (com.tencent.qcloud.tuicore.component.UnreadCountTextView) bindings[3]
        , (com.tencent.qcloud.tuicore.component.UnreadCountTextView) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[4]
        , (androidx.viewpager.widget.ViewPager) bindings[6]
        , (com.androidkun.xtablayout.XTabLayout) bindings[1]
        );
    // Slot 0 is the root; the cast requires a LinearLayoutCompat root.
    this.rootLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  /**
   * Sets the only flag bit, so hasPendingBindings reports true until the next executeBindings.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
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
   * Nothing to bind. Clearing the flag under the lock is the only effect, and it ends the pending
   * state set by invalidateAll.
   */
  @Override
  public void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/

    // Variables are set through the typed setters; none is taken by id.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
