/*
 * Concrete binding for a goods dialog layout that has no bound variables, built on
 * ScrollContentBinding. The one-argument constructor has mapBindings fill eight slots: slot 0
 * holds the root and slots 1–7 hold the ids listed in viewIdMap. The second constructor casts each
 * slot to its view type for the superclass. dirtyFlags only records whether a rebind is pending,
 * since executeBindings writes no views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.calvetec.lib.network.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundFrameLayout;

public class GoodsDialogBinding extends ScrollContentBinding {
  /**
   * Starting at -1 (all bits set) means hasPendingBindings reports true from construction until
   * the first executeBindings.
   */
  public long dirtyFlags = -1;

  public GoodsDialogBinding(DataBindingComponent bindingComponent, View root) {
    // A view that is not found leaves its slot null, and the casts below pass that null on.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, viewIdMap));
  }

  public GoodsDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (View) bindings[7]

        , (AppCompatTextView) bindings[6]

        , (QMUIRadiusImageView) bindings[3]

        , (RecyclerView) bindings[5]

        , (NestedScrollView) bindings[1]

        , (AppCompatTextView) bindings[4]

        , (AppCompatTextView) bindings[2]

        , (QMUIRoundFrameLayout) bindings[0]

        );
    this.container.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  public static final SparseIntArray viewIdMap;
  static {
    viewIdMap = new SparseIntArray();
    // Each value is the array slot the view lands in; for example, the view with id rv goes to
    // slot 5 and reaches the superclass as the RecyclerView argument.
    viewIdMap.put(R.id.scrollView, 1);
    viewIdMap.put(com.taldefen.batteryhappy.R.id.tvUnit, 2);
    viewIdMap.put(com.tencent.qcloud.tuicore.R.id.ivGoods, 3);
    viewIdMap.put(com.tencent.qcloud.tuicore.R.id.tvName, 4);
    viewIdMap.put(com.tencent.qcloud.tuicore.R.id.rv, 5);
    viewIdMap.put(com.taldefen.batteryhappy.R.id.btnConfirm, 6);
    viewIdMap.put(com.taldefen.batteryhappy.R.id.bgView, 7);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
      // Setting a single bit is enough to mark the binding dirty; requestRebind then schedules
      // executeBindings.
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
