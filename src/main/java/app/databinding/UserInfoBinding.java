/*
 * Concrete binding for a user info screen that maps views into OpUserInfoBinding and routes taps
 * on three of them through one handleClick switch. The constructor creates three ClickListener
 * objects with indices 1 to 3, and the first executeBindings after invalidateAll attaches them to
 * ivIcon, itemFirst and itemSecond. handleClick reads the view model or presenter at tap time, so
 * the setters only store the value, mark a dirty bit and request a rebind. Index 1 finishes the
 * page through the view model, and indices 2 and 3 call the presenter.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calvetec.app.operate.ui.OpUserInfoActivity;
import com.calvetec.app.operate.ui.OpUserInfoViewModel;
import com.calvetec.lib.network.R;

import dalvito.base.mvvm.BaseViewModel;

import callback.ClickListener;

public class UserInfoBinding extends OpUserInfoBinding implements ClickListener.ClickHandler {
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Only slots 4 and 5 come from ids; slots 1 to 3 are the clickable views and slot 0 is the
    // root.
    sViewsWithIds.put(R.id.tvTitle, 4);
    sViewsWithIds.put(com.taldefen.batteryhappy.R.id.vgContainer, 5);
  }
  @NonNull
  public final androidx.appcompat.widget.LinearLayoutCompat root;
  /**
   * Each listener's index selects its case in handleClick: edit is 2, logout is 3 and view is 1.
   */
  public final android.view.View.OnClickListener editClickListener;
  public final android.view.View.OnClickListener logoutClickListener;
  public final android.view.View.OnClickListener viewClickListener;

  public UserInfoBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }
  public UserInfoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        , (android.widget.FrameLayout) bindings[5]
        , (dorvezo.app.lib.view.ImageVerticalTextView) bindings[2]
        , (dorvezo.app.lib.view.ImageVerticalTextView) bindings[3]
        );
    // The tags of the clickable views and of the root are cleared after mapping.
    this.ivIcon.setTag(null);
    this.root = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
    this.root.setTag(null);
    this.itemFirst.setTag(null);
    this.itemSecond.setTag(null);
    setRootTag(root);
    // Indices do not follow creation order: viewClickListener gets 1, which handleClick uses to
    // finish the page.
    editClickListener = new ClickListener(this, 2);
    logoutClickListener = new ClickListener(this, 3);
    viewClickListener = new ClickListener(this, 1);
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
  public void setViewModel(@Nullable OpUserInfoViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
      // Sets bit 0x2 and notifies property 3; executeBindings acts only on 0x4, so the model
      // matters only when a click reads it.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  @Override
  public void setPresenter(@Nullable OpUserInfoActivity.ChatActionHandler Presenter) {
    this.presenter = Presenter;
    synchronized(this) {
      // Sets bit 0x1 and notifies property 1; like the view model, the presenter is read in
      // handleClick and is not bound to any view.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // the click listeners are attached only on the first full binding
    if ((dirtyFlags & 0x4L) != 0) {
        // For example, a tap on itemSecond reaches handleClick with index 3 and calls
        // presenter.onForwardClick.
        this.ivIcon.setOnClickListener(viewClickListener);
        this.itemFirst.setOnClickListener(editClickListener);
        this.itemSecond.setOnClickListener(logoutClickListener);
    }
  }

  @Override
  public final void handleClick(int __internalMethodHook_mProbablyNotifyIndex, View callbackArg_0) {
    // An index outside 1 to 3 matches no case and does nothing.
    switch(__internalMethodHook_mProbablyNotifyIndex) {
      case 1: {
        // Read as a BaseViewModel, so finishPage comes from that base type; when the model is null
        // the tap is ignored.
        final BaseViewModel viewModel = this.viewModel;
        final boolean viewModelJavaLangObjectNull = (viewModel) != (null);

        if (viewModelJavaLangObjectNull) {
            viewModel.finishPage();
        }
        break;
      }
      case 2: {
        // A local copy is null-checked, so a tap does nothing while no presenter is set.
        final com.calvetec.app.operate.ui.OpUserInfoActivity.ChatActionHandler presenter = this.presenter;
        final boolean presenterJavaLangObjectNull = (presenter) != (null);

        if (presenterJavaLangObjectNull) {
            presenter.onChatClick();
        }
        break;
      }
      case 3: {
        final com.calvetec.app.operate.ui.OpUserInfoActivity.ChatActionHandler presenter = this.presenter;
        final boolean presenterJavaLangObjectNull = (presenter) != (null);

        if (presenterJavaLangObjectNull) {
            presenter.onForwardClick();
        }
        break;
      }
    }
  }
  public long mDirtyFlags = 0xffffffffffffffffL;

    // Variables are set through the typed setters; none is taken by id.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
