/*
 * Concrete binding for a goods detail screen that maps its views into GoodsDetailBinding2 and
 * sends a tap on viewContent to the presenter's openPlatform. The constructor creates one click
 * listener, and the first executeBindings pass attaches it when it sees the 0x4 bit that
 * invalidateAll sets. handleClick reads the presenter at tap time, so a presenter set or replaced
 * later takes effect without reattaching the listener. Setting the view model only stores it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calvetec.app.ui.goods.GoodsDetailActivity;
import com.calvetec.app.ui.goods.GoodsDetailViewModel;
import com.calvetec.lib.network.R;

import callback.ClickListener;

public class GoodsDetailBinding3 extends GoodsDetailBinding2 implements ClickListener.ClickHandler {
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Only slots 2 to 4 come from ids; slot 0 is the root and slot 1 does not appear in this
    // table.
    sViewsWithIds.put(R.id.appBarLayout, 2);
    sViewsWithIds.put(com.taldefen.batteryhappy.R.id.viewGoods, 3);
    sViewsWithIds.put(com.taldefen.batteryhappy.R.id.vgContainer, 4);
  }
  @NonNull
  public final androidx.coordinatorlayout.widget.CoordinatorLayout root;
  /**
   * Its index 1 is passed back to handleClick on every click.
   */
  public final android.view.View.OnClickListener callback;

  public GoodsDetailBinding3(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }
  public GoodsDetailBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.google.android.material.appbar.AppBarLayout) bindings[2]
        , (android.widget.FrameLayout) bindings[4]
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[1]
        , (battery.app.lib.view.AppGoodsDetailView) bindings[3]
        );
    this.root = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
    this.root.setTag(null);
    // Slot 1's view, passed to the parent as viewContent, has its tag cleared in the same way as
    // the root.
    this.viewContent.setTag(null);
    setRootTag(root);
    // Created before invalidateAll, so the first executeBindings has a listener to attach.
    callback = new ClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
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
  public void setViewModel(@Nullable GoodsDetailViewModel ViewModel) {
    this.viewModel = ViewModel;
  }

  @Override
  public void setPresenter(@Nullable GoodsDetailActivity.Presenter Presenter) {
    this.presenter = Presenter;
    synchronized(this) {
      // Sets bit 0x1 and notifies property 1; executeBindings acts only on 0x4, so no view is
      // rebound for this bit.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Flags are copied and reset under the lock, so a setter running during binding sets fresh
      // bits and schedules another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // the click listener is attached only on the first full binding
    if ((dirtyFlags & 0x4L) != 0) {
        this.viewContent.setOnClickListener(callback);
    }
  }

  @Override
  public final void handleClick(int __internalMethodHook_mProbablyNotifyIndex, View callbackArg_0) {
    final com.calvetec.app.ui.goods.GoodsDetailActivity.Presenter presenter = this.presenter;
    // With no presenter set, a tap does nothing.
    final boolean presenterJavaLangObjectNull = (presenter) != (null);

    if (presenterJavaLangObjectNull) {
      presenter.openPlatform();
    }
  }
  public long mDirtyFlags = 0xffffffffffffffffL;

    // Variables are set through the typed setters; none is taken by id.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
