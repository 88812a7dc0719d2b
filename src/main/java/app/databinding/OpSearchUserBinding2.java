/*
 * Ties a user search screen to its view model's keyword and to a search action. The keyword flows
 * both ways. executeBindings copies the keyword value into etSearch and registers for its changes,
 * while the inverse listener writes typed text back into the keyword. mboundView1 gets one click
 * callback, which handleClick forwards to the stored SearchActionHandler. The setters, keyword
 * change notices and invalidateAll each OR a bit into mDirtyFlags under synchronized(this).
 * executeBindings takes and clears those bits in one step before acting on them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import callback.ClickListener;

import com.calvetec.app.operate.ui.OpSearchUserFragment;
import com.calvetec.app.operate.ui.OpSearchUserViewModel;
import com.taldefen.batteryhappy.R;

import observable.EventChannel;

public class OpSearchUserBinding2 extends OpSearchUserBinding implements ClickListener.ClickHandler {
  public static final SparseIntArray sViewIds;

  static {
    sViewIds = new SparseIntArray();
    sViewIds.put(R.id.tvAreaName, 3);
    sViewIds.put(R.id.tvAreaCode, 4);
    sViewIds.put(R.id.rvData, 5);
    sViewIds.put(R.id.tvEmpty, 6);
  }

  public final LinearLayoutCompat mboundView0;

  public final LinearLayoutCompat mboundView1;

  public final View.OnClickListener mCallback16;

  // Writes the text typed into etSearch back to the view model's keyword
  public androidx.databinding.InverseBindingListener etSearchandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // The write happens only when both the model and its keyword exist, so text typed
            // before setViewModel is not stored.
            String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etSearch);
            OpSearchUserViewModel viewModel = mViewModel;
            if (viewModel != null) {
                EventChannel viewModelKeyword = viewModel.getKeyword();
                if (viewModelKeyword != null) {
                    viewModelKeyword.set(text);
                }
            }
        }
    };

  // Bit 1: keyword changed, 2: listener, 4: view model, 8: full rebind
  public long mDirtyFlags = -1L;

  @Override
  public void setViewModel(OpSearchUserViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      this.mDirtyFlags |= 0x4;
    }
    this.notifyPropertyChanged(3);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object variable, int variableId) {
    // Only local field 0 is registered: the keyword channel passed to updateRegistration in
    // executeBindings. Any other id is not handled.
    if (localFieldId != 0) {
      return false;
    }
    return onChangeUserInfo((EventChannel) variable, variableId);
  }

  @Override
  public void setListener(OpSearchUserFragment.SearchActionHandler listener) {
    mListener = listener;
    synchronized(this) {
      mDirtyFlags |= 0x2;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  public OpSearchUserBinding2(DataBindingComponent bindingComponent, View root) {
    // mapBindings fills 7 slots. Slots 3 to 6 come from sViewIds; slots 0 to 2 hold the root,
    // mboundView1 and the edit text, as the constructor below reads them.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewIds));
  }

  public OpSearchUserBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (AppCompatEditText) bindings[2]
        , (RecyclerView) bindings[5]
        , (AppCompatTextView) bindings[4]
        , (AppCompatTextView) bindings[3]
        , (AppCompatTextView) bindings[6]
        );
    this.etSearch.setTag(null);
    this.mboundView0 = (LinearLayoutCompat) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (LinearLayoutCompat) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    mCallback16 = new ClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // The bits are copied and cleared together under the lock. A change that arrives during this
    // pass sets fresh bits for the next pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String viewModelKeywordValue = null;
    OpSearchUserViewModel viewModel = mViewModel;

    // Mask 0xd covers the keyword, view model and full-rebind bits. A listener change alone is
    // 0x2, and 0x2 & 0xd is 0, so it skips this work; handleClick reads mListener at click time
    // anyway. After setViewModel the flags are 0x4, so the keyword is read and registered again.
    // Because 0x4 & 0x8 is 0, the text watcher is not attached again.
    if ((dirtyFlags & 0xdL) != 0) {
        EventChannel viewModelKeyword = null;
        if (viewModel != null) {
            viewModelKeyword = viewModel.getKeyword();
        }
        // Moves the index 0 registration to the current keyword, or drops it when there is none.
        // Changes on a previous model's keyword then stop marking this binding dirty.
        updateRegistration(0, viewModelKeyword);
        if (viewModelKeyword != null) {
            viewModelKeywordValue = viewModelKeyword.get();
        }
    }
    if ((dirtyFlags & 0xdL) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etSearch, viewModelKeywordValue);
    }
    if ((dirtyFlags & 0x8L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etSearch, null, null, null, etSearchandroidTextAttrChanged);
        this.mboundView1.setOnClickListener(mCallback16);
    }
  }

  @Override
  public final void handleClick(int contentId, View v) {
    OpSearchUserFragment.SearchActionHandler listener = mListener;
    if (listener != null) {
      listener.onSearchClick();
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
        mDirtyFlags = 0x8;
    }
    requestRebind();
  }

  public final boolean onChangeUserInfo(EventChannel UserInfo, int fieldId) {
    // Field id 0 means the whole keyword value changed. Returning true marks the keyword bit and
    // tells the caller a rebind is due.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1;
          return true;
      }
    }
    return false;
  }

    // Variables are set through the typed setters; none is taken by id.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
