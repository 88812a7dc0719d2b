/*
 * Connects the goods detail layout to its presenter. The constructor maps the layout's views into
 * array slots by id, hands them to the parent binding and schedules a first binding pass. That
 * pass, executeBindings, installs one click listener on vgContainer. A click then reaches
 * handleClick, which forwards it to whichever presenter setListener last stored. Dirty flags,
 * guarded by synchronized(this), record what needs rebinding between the setters and the next
 * pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import battery.app.lib.view.AppGoodsDetailView;

import callback.ClickListener;

import com.calvetec.app.ui.coupon.GoodsDetailActivity;
import com.calvetec.app.ui.coupon.GoodsDetailViewModel;
import com.calvetec.lib.network.R;
import com.google.android.material.appbar.AppBarLayout;

public class GoodsDetailActivityBinding extends GoodsDetailBinding4 implements ClickListener.ClickHandler {
  /**
   * Places each view id in its slot of the five-slot bindings array. Slot 0 is the root, and slot
   * 1 is not listed here.
   */
  public static final SparseIntArray sViewIds;

  static {
    sViewIds = new SparseIntArray();
    sViewIds.put(R.id.appBarLayout, 2);
    sViewIds.put(com.taldefen.batteryhappy.R.id.viewGoods, 3);
    sViewIds.put(com.taldefen.batteryhappy.R.id.vgContainer, 4);
  }

  // Bit 1: listener changed, bit 4: full rebind
  public long mDirtyFlags = -1L;

  public final CoordinatorLayout mboundView0;

  public final View.OnClickListener mCallback5;

  @Override
  public void setViewModel(GoodsDetailViewModel viewModel) {
    mViewModel = viewModel;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object variable, int variableId) {
    return false;
  }

  @Override
  public void setListener(GoodsDetailActivity.Presenter listener) {
    mListener = listener;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  public GoodsDetailActivityBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewIds));
  }

  public GoodsDetailActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (AppBarLayout) bindings[2]
        , (FrameLayout) bindings[4]
        , (LinearLayoutCompat) bindings[1]
        , (AppGoodsDetailView) bindings[3]
        );
    this.mboundView0 = (CoordinatorLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.vgContainer.setTag(null);
    setRootTag(root);
    // One callback object serves the container. handleClick ignores contentId because this is the
    // binding's only click source.
    mCallback5 = new ClickListener(this, 1);
    // Raises the full-rebind bit, so the first executeBindings attaches the click listener.
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Only the full-rebind bit attaches the listener. The bit set by setListener is not acted on
    // here, and none is needed, because handleClick reads mListener at click time.
    if ((dirtyFlags & 0x4L) != 0) {
      this.vgContainer.setOnClickListener(mCallback5);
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
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public final void handleClick(int contentId, View v) {
    // mListener is read once into a local so the null check and the call see the same presenter. A
    // click before any listener is set does nothing.
    GoodsDetailActivity.Presenter listener = mListener;
    if (listener != null) {
      listener.onActionClick();
    }
  }

    // Variables are set through the typed setters; none is taken by id.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
