/*
 * Binds the message screen's layout. The constructor maps twelve child views by id into slots 1 to
 * 12, passes them to the parent binding, and keeps the LinearLayout root from slot 0. No data
 * reaches these views through this binding. executeBindings only clears the dirty flags,
 * setViewModel stores the model without scheduling a pass, and onFieldChange and setVariable
 * accept nothing. The class therefore gives typed access to the views. Its rebind bookkeeping is
 * just a flag that invalidateAll raises and executeBindings clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.calvetec.app.ui.MessageViewModel;
import com.tencent.qcloud.tuicore.component.UnreadCountTextView;

import dorvezo.app.lib.view.ImageVerticalTextView;

public class MessageActivityBinding extends MessageFragmentBinding {
  public static final SparseIntArray sViewIds;

  static {
    sViewIds = new SparseIntArray();
    sViewIds.put(com.taldefen.batteryhappy.R.id.iv_back, 1);
    sViewIds.put(com.taldefen.batteryhappy.R.id.tv_messgae, 2);
    sViewIds.put(com.taldefen.batteryhappy.R.id.tv_all_count, 3);
    sViewIds.put(com.taldefen.batteryhappy.R.id.viewContact, 4);
    sViewIds.put(com.taldefen.batteryhappy.R.id.viewOpUserDetail, 5);
    sViewIds.put(com.taldefen.batteryhappy.R.id.tvAddCustomers, 6);
    sViewIds.put(com.taldefen.batteryhappy.R.id.vgNotice, 7);
    sViewIds.put(com.taldefen.batteryhappy.R.id.ivNoticeSwitch, 8);
    sViewIds.put(com.taldefen.batteryhappy.R.id.tv_help, 9);
    sViewIds.put(com.taldefen.batteryhappy.R.id.rlSystemMessage, 10);
    sViewIds.put(com.taldefen.batteryhappy.R.id.bdMessageCount, 11);
    sViewIds.put(com.taldefen.batteryhappy.R.id.vgContainer, 12);
  }

  public long mDirtyFlags = -1L;

  public final LinearLayout mboundView0;

  @Override
  public void setViewModel(MessageViewModel viewModel) {
    mViewModel = viewModel;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object variable, int variableId) {
    return false;
  }

  public MessageActivityBinding(DataBindingComponent bindingComponent, View root) {
    // mapBindings fills 13 slots: one for each listed id, plus slot 0 for the root.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, sViewIds));
  }

  public MessageActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The parent constructor takes the views in its own parameter order, not in slot order. Each
    // cast must match both its slot and its parameter; for example, slot 11, the unread count
    // view, comes first.
    super(bindingComponent, root, 0, (UnreadCountTextView) bindings[11]
        , (AppCompatImageView) bindings[1]
        , (AppCompatImageView) bindings[8]
        , (RelativeLayout) bindings[10]
        , (AppCompatTextView) bindings[6]
        , (TextView) bindings[3]
        , (AppCompatTextView) bindings[9]
        , (TextView) bindings[2]
        , (FrameLayout) bindings[12]
        , (LinearLayoutCompat) bindings[7]
        , (ImageVerticalTextView) bindings[4]
        , (ImageVerticalTextView) bindings[5]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Setting the flags to 2 makes hasPendingBindings report work until the first executeBindings
    // clears them.
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    // The whole pass is clearing the flags, since nothing here reads the view model.
    synchronized(this) {
        mDirtyFlags = 0;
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
        mDirtyFlags = 2;
    }
    requestRebind();
  }

    // Variables are set through the typed setters; none is taken by id.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
