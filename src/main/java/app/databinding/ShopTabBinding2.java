/*
 * Concrete binding for a shop tab layout with no bound variables, built on
 * CheckOrderManagerBinding. The one-argument constructor has mapBindings fill seven slots: slot 0
 * is the root group and slots 1–6 are the ids in viewIdMap. The other constructor casts slots 1–6
 * into the superclass and keeps slot 0 as rootGroup. dirtyFlags only records whether a rebind is
 * pending, since executeBindings writes no views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager.widget.ViewPager;

import com.androidkun.xtablayout.XTabLayout;
import com.tencent.qcloud.tuicore.R;
import com.tencent.qcloud.tuicore.component.UnreadCountTextView;

public class ShopTabBinding2 extends CheckOrderManagerBinding {
  /**
   * Starting at -1 means a rebind is pending from construction; invalidateAll sets the value to 1
   * and executeBindings sets it to 0.
   */
  public long dirtyFlags = -1;

  public final androidx.appcompat.widget.LinearLayoutCompat rootGroup;

  public ShopTabBinding2(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, viewIdMap));
  }

  public ShopTabBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (UnreadCountTextView) bindings[3]

        , (UnreadCountTextView) bindings[2]

        , (AppCompatTextView) bindings[5]

        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[4]

        , (ViewPager) bindings[6]

        , (XTabLayout) bindings[1]

        );
    this.rootGroup = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
    // Clears the root group's tag once mapBindings has placed it in slot 0, before setRootTag
    // attaches this binding to the root view.
    this.rootGroup.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  public static final SparseIntArray viewIdMap;
  static {
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.xTabLayout, 1);
    viewIdMap.put(com.taldefen.batteryhappy.R.id.tvProgressCount, 2);
    viewIdMap.put(com.taldefen.batteryhappy.R.id.tvDoneCount, 3);
    viewIdMap.put(R.id.vgShop, 4);
    viewIdMap.put(R.id.tvShopName, 5);
    viewIdMap.put(com.taldefen.batteryhappy.R.id.viewPager, 6);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked, so a change report never triggers a rebind.
    return false;
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
        return false;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0;
    }
  }

    // Variables are set through the typed setters; none is taken by id.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
