/*
 * Connects the user info detail layout to its view model and its click presenter. The constructor
 * maps the view tree into a 21-slot array, stores the views, builds six click listeners and
 * requests a full refresh. After that, setters, observable callbacks and invalidateAll set bits in
 * mDirtyFlags, and executeBindings reads and clears those bits. It uses them to push view model
 * text into two edit fields and, on a full refresh, to attach the watchers and listeners. Edits
 * flow back through the two inverse binding listeners, and clicks reach the presenter or view
 * model through handleClick. Each method that touches mDirtyFlags does so inside
 * synchronized(this).
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.calvetec.app.operate.ui.OpUserInfoDetailFragment;
import com.calvetec.app.operate.ui.OpUserInfoDetailViewModel;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.ClickListener;
import dalvito.base.mvvm.BaseViewModel;
import observable.EventChannel;

public class OpUserInfoDetailBinding2 extends OpUserInfoDetailBinding implements ClickListener.ClickHandler {

    /**
     * Maps layout ids to slots 9 to 20 of the bindings array. Slots 0 to 8 have no entry here, and
     * the constructor clears the tags of the views it takes from them.
     */
    public static final SparseIntArray sViewKeys;

    static {
        sViewKeys = new SparseIntArray();
        sViewKeys.put(com.taldefen.batteryhappy.R.id.tvCountry, 9);
        sViewKeys.put(com.taldefen.batteryhappy.R.id.tvCity, 10);
        sViewKeys.put(com.taldefen.batteryhappy.R.id.tvPhoneNumber, 11);
        sViewKeys.put(com.taldefen.batteryhappy.R.id.tvEmail, 12);
        sViewKeys.put(com.taldefen.batteryhappy.R.id.vgInfoBody, 13);
        sViewKeys.put(com.taldefen.batteryhappy.R.id.tvPlatform, 14);
        sViewKeys.put(com.taldefen.batteryhappy.R.id.tvResume, 15);
        sViewKeys.put(com.taldefen.batteryhappy.R.id.tvOnlineGoods, 16);
        sViewKeys.put(com.taldefen.batteryhappy.R.id.tvOfflineGoods, 17);
        sViewKeys.put(com.taldefen.batteryhappy.R.id.tvOrderCount, 18);
        sViewKeys.put(com.taldefen.batteryhappy.R.id.tvFansCount, 19);
        sViewKeys.put(com.taldefen.batteryhappy.R.id.vgSave, 20);
    }

    public final LinearLayoutCompat rootLayout;
    public final LinearLayoutCompat vgSecondary;
    public final AppCompatTextView tvStatus;
    public final AppCompatTextView tvSubtitle;
    /**
     * Each listener wraps this binding with a source id, so a click lands in handleClick with that
     * id; the switch there, not the field name, decides what runs.
     */
    public final android.view.View.OnClickListener mOnAddressClick;
    public final android.view.View.OnClickListener mOnEmailClick;
    public final android.view.View.OnClickListener mOnHideClick;
    public final android.view.View.OnClickListener mOnResetClick;
    public final android.view.View.OnClickListener mOnShowClick;
    public final android.view.View.OnClickListener mOnEditClick;
    /**
     * Writes text edited in the first field back into the view model's name.
     */
    public androidx.databinding.InverseBindingListener mNameWatcher = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs after each text change in firstEditText. If there is no view model, or its
            // load-state field is null, the edit is dropped.
            String value = TextViewBindingAdapter.getTextString(firstEditText);

            OpUserInfoDetailViewModel viewModel = OpUserInfoDetailBinding2.this.mViewModel;
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                androidx.databinding.ObservableField
                        viewModelNameGetValue = (viewModel).getLoadState();

                boolean viewModelNameJavaLangObjectNull = (viewModelNameGetValue) != (null);
                if (viewModelNameJavaLangObjectNull) {
                    viewModelNameGetValue.set((value));
                }
            }
        }
    };
    /**
     * Writes text edited in the second field back into the view model's info.
     */
    public androidx.databinding.InverseBindingListener mInfoWatcher = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Follows the same path as the first watcher but reads secondEditText and writes into
            // the page-state field, again doing nothing when either reference is null.
            String value = TextViewBindingAdapter.getTextString(secondEditText);

            OpUserInfoDetailViewModel viewModel = OpUserInfoDetailBinding2.this.mViewModel;
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                androidx.databinding.ObservableField
                        viewModelJGetValue = (viewModel).getPageState();

                boolean viewModelInfoJavaLangObjectNull = (viewModelJGetValue) != (null);
                if (viewModelInfoJavaLangObjectNull) {
                    viewModelJGetValue.set((value));
                }
            }
        }
    };
    /**
     * Bit set of pending work: 0x1 means the load-state observable changed, 0x2 the page-state
     * observable changed, 0x4 the presenter was set, 0x8 the view model was set, and 0x10 a full
     * refresh is due. It starts as all ones, and the constructor's invalidateAll replaces that
     * with 0x10.
     */
    public long mDirtyFlags = -1L;

    public OpUserInfoDetailBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 21 is the size of the bindings array, one more than the highest slot index (20) in
        // sViewKeys.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, null, sViewKeys));
    }

    public OpUserInfoDetailBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observable slots this binding watches; executeBindings fills slots 0
        // and 1 through updateRegistration.
        super(bindingComponent, root, 2
                , (AppCompatEditText) bindings[1]
                , (AppCompatEditText) bindings[5]
                , (QMUIRadiusImageView) bindings[2]
                , (QMUIRadiusImageView) bindings[3]
                , (AppCompatTextView) bindings[6]
                , (AppCompatTextView) bindings[10]
                , (AppCompatTextView) bindings[9]
                , (AppCompatTextView) bindings[12]
                , (AppCompatTextView) bindings[19]
                , (AppCompatTextView) bindings[17]
                , (AppCompatTextView) bindings[16]
                , (AppCompatTextView) bindings[18]
                , (AppCompatEditText) bindings[11]
                , (AppCompatTextView) bindings[14]
                , (AppCompatTextView) bindings[15]
                , (LinearLayoutCompat) bindings[13]
                , (LinearLayoutCompat) bindings[20]
        );
        // Views taken from slots 0 to 8 have their tags cleared once stored, and setRootTag then
        // records this binding on the root view.
        this.firstEditText.setTag(null);
        this.secondEditText.setTag(null);
        this.firstAvatar.setTag(null);
        this.secondAvatar.setTag(null);
        this.rootLayout = (LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);
        this.vgSecondary = (LinearLayoutCompat) bindings[4];
        this.vgSecondary.setTag(null);
        this.tvStatus = (AppCompatTextView) bindings[7];
        this.tvStatus.setTag(null);
        this.tvSubtitle = (AppCompatTextView) bindings[8];
        this.tvSubtitle.setTag(null);
        this.emailView.setTag(null);
        setRootTag(root);
        mOnAddressClick = new ClickListener(this, 6);
        mOnEmailClick = new ClickListener(this, 4);
        mOnHideClick = new ClickListener(this, 2);
        mOnResetClick = new ClickListener(this, 5);
        mOnShowClick = new ClickListener(this, 3);
        mOnEditClick = new ClickListener(this, 1);
        // Requests the first full refresh, so text, watchers and listeners are all applied on the
        // first executeBindings.
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: slot 0 holds the load-state
        // observable and slot 1 the page-state observable. Any other slot is ignored.
        switch (localFieldId) {
            case 0:
                return onChangeStatusField((EventChannel) object, fieldId);
            case 1:
                return onChangeNameField((EventChannel) object, fieldId);
        }
        return false;
    }

    @Override
    public void setPresenter(OpUserInfoDetailFragment.ClickHandler Presenter) {
        // Sets bit 0x4 and notifies observers. The new presenter takes effect from the next click,
        // since handleClick reads mPresenter when a click arrives.
        this.mPresenter = Presenter;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setViewModel(OpUserInfoDetailViewModel ViewModel) {
        // Bit 0x8 falls in both text masks, so the next executeBindings re-registers both
        // observables against the new view model and rewrites both edit texts. With a null view
        // model, both observables are null and both texts are set to null.
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    public final boolean onChangeNameField(EventChannel NameField, int fieldId) {
        // Only fieldId 0 marks bit 0x2 and returns true; any other field id leaves the flags
        // untouched and returns false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeStatusField(EventChannel StatusField, int fieldId) {
        // Marks bit 0x1, which lies only in mask 0x19 and so refreshes only the first edit text.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void handleClick(int sourceId, android.view.View callbackArg_0) {
        // Source ids match the listeners attached in executeBindings: 1 is firstAvatar, 2
        // secondAvatar, 3 vgSecondary, 4 emailView, 5 tvStatus and 6 tvSubtitle. Each case reads
        // the target field at click time and does nothing when it is null.
        switch (sourceId) {
            case 1: {
                OpUserInfoDetailFragment.ClickHandler presenter = this.mPresenter;
                if (presenter != null) {
                    presenter.previewImages(true);
                }
                break;
            }
            case 2: {
                OpUserInfoDetailFragment.ClickHandler presenter = this.mPresenter;
                if (presenter != null) {
                    presenter.previewImages(false);
                }
                break;
            }
            case 3: {
                OpUserInfoDetailFragment.ClickHandler presenter = this.mPresenter;
                if (presenter != null) {
                    presenter.onRefreshClick();
                }
                break;
            }
            case 4: {
                OpUserInfoDetailFragment.ClickHandler presenter = this.mPresenter;
                if (presenter != null) {
                    presenter.onBackClick();
                }
                break;
            }
            case 5: {
                // Id 5 goes to the view model rather than the presenter, through finishPage, which
                // is reachable on BaseViewModel.
                BaseViewModel viewModel = this.mViewModel;
                if (viewModel != null) {
                    viewModel.finishPage();
                }
                break;
            }
            case 6: {
                OpUserInfoDetailFragment.ClickHandler presenter = this.mPresenter;
                if (presenter != null) {
                    presenter.saveChanges();
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step, so changes that arrive during this pass
        // set fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OpUserInfoDetailViewModel viewModel = this.mViewModel;
        java.lang.String viewModelNameFieldValue = null;
        java.lang.String viewModelInfoFieldValue = null;

        // 0x1b joins the two text masks. For example, a change in the load-state observable sets
        // 0x1: 0x1 & 0x19 is nonzero, so firstEditText is refreshed, while 0x1 & 0x1a and 0x1 &
        // 0x10 are zero, so secondEditText and the listeners are left alone.
        if ((dirtyFlags & 0x1bL) != 0) {
            if ((dirtyFlags & 0x19L) != 0) {
                EventChannel viewModelNameField = (((viewModel) != (null)) ? ((viewModel).getLoadState()) : (null));
                // Re-registering slot 0 on every refresh moves the observation to whatever field
                // the current view model returns, so an earlier view model's field no longer
                // drives this view.
                updateRegistration(0, viewModelNameField);

                if (viewModelNameField != null) {
                    viewModelNameFieldValue = (viewModelNameField.getValue());
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                EventChannel viewModelInfoField = (((viewModel) != (null)) ? ((viewModel).getPageState()) : (null));
                updateRegistration(1, viewModelInfoField);

                if (viewModelInfoField != null) {
                    viewModelInfoFieldValue = (viewModelInfoField.getValue());
                }
            }
        }

        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.firstEditText, viewModelNameFieldValue);
        }
        // Only a full refresh attaches the watchers and click listeners, so a text update never
        // adds them again.
        if ((dirtyFlags & 0x10L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.firstEditText, null, null, null, mNameWatcher);
            TextViewBindingAdapter.setTextWatcher(this.secondEditText, null, null, null, mInfoWatcher);
            this.firstAvatar.setOnClickListener(mOnEditClick);
            this.secondAvatar.setOnClickListener(mOnHideClick);
            vgSecondary.setOnClickListener(mOnShowClick);
            tvStatus.setOnClickListener(mOnResetClick);
            tvSubtitle.setOnClickListener(mOnAddressClick);
            emailView.setOnClickListener(mOnEmailClick);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            TextViewBindingAdapter.setText(this.secondEditText, viewModelInfoFieldValue);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending until the next executeBindings clears all flags at once.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x10 alone is enough because every mask tested in
            // executeBindings includes it.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    // Variables are set through the typed setters; none is taken by id.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
