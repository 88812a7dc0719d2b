/*
 * Concrete binding for a title bar layout with no bound variables, built on CommonBinding.
 * mapBindings fills five slots: slot 0 is the root ConstraintLayout and slots 1–4 are the ids in
 * viewIdMap. Slots 1–4 go to the superclass constructor and slot 0 is kept as rootLayout.
 * invalidateAll and executeBindings only set and clear dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.tencent.qcloud.tuicore.R;

public class TitleBarBinding extends CommonBinding {
  public long dirtyFlags = -1;

  public final ConstraintLayout rootLayout;

  public TitleBarBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, viewIdMap));
  }

  public TitleBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (AppCompatTextView) bindings[4]

        , (AppCompatImageView) bindings[2]

        , (ConstraintLayout) bindings[1]

        , (View) bindings[3]

        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // invalidateAll runs last so that the pending flag and the rebind request come after every
    // field is set.
    invalidateAll();
  }

  public static final SparseIntArray viewIdMap;
  static {
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.vgTitle, 1);
    viewIdMap.put(R.id.ivBack, 2);
    viewIdMap.put(R.id.viewLine, 3);
    viewIdMap.put(com.taldefen.batteryhappy.R.id.btn, 4);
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
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Nothing is bound, so a rebind pass only resets the flag; hasPendingBindings then returns
      // false.
      dirtyFlags = 0;
    }
  }

    // Variables are set through the typed setters; none is taken by id.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
