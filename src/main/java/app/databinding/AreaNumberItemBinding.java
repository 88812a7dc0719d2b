/*
 * Concrete binding for a list item layout that finds seven child views by id, passes them to
 * ItemStatBinding and keeps the root row itself. It binds no variables, so the dirty-flag cycle
 * only marks the binding stale when it is created and clears that mark when bindings execute.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.taldefen.batteryhappy.R;

public class AreaNumberItemBinding extends ItemStatBinding {
  /**
   * Maps each view id to its slot in the bindings array; slot 0 is read as the root below, so
   * slots 1 to 7 fill the 8-slot array requested in the next constructor.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ivDelete, 1);
    sViewsWithIds.put(R.id.tvIndex, 2);
    sViewsWithIds.put(R.id.vgArea, 3);
    sViewsWithIds.put(R.id.tvAreaCode, 4);
    sViewsWithIds.put(R.id.tvNumber, 5);
    sViewsWithIds.put(com.tencent.qcloud.tuicore.R.id.tvName, 6);
    sViewsWithIds.put(R.id.ivManager, 7);
  }
  @NonNull
  public final androidx.appcompat.widget.LinearLayoutCompat root;

  public AreaNumberItemBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the tree under root and returns an 8-slot array that the other constructor
    // reads by index.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
  }
  public AreaNumberItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots go in the parent's parameter order, not by index; for example, slot 7 (ivManager) is
    // passed second.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[3]
        );
    this.root = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
    // The root's tag is cleared, then setRootTag(root) registers this binding on the root view.
    this.root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces the all-ones initial value with the single bit 0x1, so hasPendingBindings
        // reports true until the requested rebind runs.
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
    }
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // No view depends on a variable, so executing only clears the flags, after which
      // hasPendingBindings returns false.
      mDirtyFlags = 0;
    }
  }
  /**
   * The initializer runs right after the super call, so the invalidateAll at the end of the
   * constructor overwrites it.
   */
  public long mDirtyFlags = 0xffffffffffffffffL;

    // Variables are set through the typed setters; none is taken by id.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
