/*
 * Connects the sell order layout to its view model. One observable search text is pushed into the
 * search field and edits flow back into it, and three clickable views forward to view model calls.
 * The constructor builds an 18-slot bindings array, stores the views, creates the click listeners
 * and requests a full refresh. After that, setViewModel, the observable callback and invalidateAll
 * set bits in mDirtyFlags, and executeBindings reads and clears those bits to decide what to redo.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calvetec.app.ui.my.offline.SellOrderActivity;
import com.calvetec.app.ui.my.offline.SellOrderViewModel;
import com.calvetec.app.view.ClassIconView;
import com.google.android.material.appbar.AppBarLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundFrameLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.qcloud.tuicore.component.UnreadCountTextView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.ClickListener;
import observable.EventChannel;

public class SellOrderBinding2 extends SellOrderBinding implements ClickListener.ClickHandler {

    /**
     * Maps layout ids to slots 5 to 17 of the bindings array. Slots 0 to 4 have no entry here, and
     * the constructor clears the tags of the views it stores from them.
     */
    public static final SparseIntArray sViewKeys;

    static {
        sViewKeys = new SparseIntArray();
        sViewKeys.put(com.tencent.qcloud.tuicore.R.id.ivBack, 5);
        sViewKeys.put(com.calvetec.lib.network.R.id.tvTitle, 6);
        sViewKeys.put(com.tencent.qcloud.tuicore.R.id.vgSearch, 7);
        sViewKeys.put(com.taldefen.batteryhappy.R.id.vgAddProduct, 8);
        sViewKeys.put(com.calvetec.lib.network.R.id.appBarLayout, 9);
        sViewKeys.put(com.calvetec.lib.network.R.id.vgHead, 10);
        sViewKeys.put(com.taldefen.batteryhappy.R.id.rvClass, 11);
        sViewKeys.put(com.taldefen.batteryhappy.R.id.tvCustomer, 12);
        sViewKeys.put(com.taldefen.batteryhappy.R.id.rvSelected, 13);
        sViewKeys.put(com.calvetec.lib.network.R.id.refreshLayout, 14);
        sViewKeys.put(com.taldefen.batteryhappy.R.id.rvData, 15);
        sViewKeys.put(com.taldefen.batteryhappy.R.id.ivCart, 16);
        sViewKeys.put(com.tencent.qcloud.tuicore.R.id.tvCount, 17);
    }
    public final LinearLayoutCompat rootLayout;
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    public final android.view.View.OnClickListener mOnSearchClick;
    public final android.view.View.OnClickListener mOnFilterClick;
    public final android.view.View.OnClickListener mOnCustomerClick;
    /**
     * Writes text edited in the search field back into the view model.
     */
    public androidx.databinding.InverseBindingListener mNameWatcher = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Called after each text change in searchEditText. The edit is dropped when there is
            // no view model or its search text field is null.
            String value = TextViewBindingAdapter.getTextString(searchEditText);

            SellOrderViewModel viewModel = SellOrderBinding2.this.mViewModel;
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                androidx.databinding.ObservableField
                        viewModelOrderGetValue = (viewModel).getSearchText();

                boolean viewModelOrderJavaLangObjectNull = (viewModelOrderGetValue) != (null);
                if (viewModelOrderJavaLangObjectNull) {
                    viewModelOrderGetValue.set((value));
                }
            }
        }
    };
    /**
     * Pending-work bits: 0x1 means the search text observable changed, 0x4 the view model was set,
     * and 0x8 a full refresh is due. It starts as all ones, and the constructor's invalidateAll
     * replaces that with 0x8.
     */
    public long mDirtyFlags = -1L;

    public SellOrderBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 18 slots cover the highest mapped index, 17.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, null, sViewKeys));
    }

    public SellOrderBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot is watched, slot 0, which executeBindings registers to the view
        // model's search text.
        super(bindingComponent, root, 1
                , (AppBarLayout) bindings[9]
                , (AppCompatEditText) bindings[1]
                , (AppCompatImageView) bindings[5]
                , (AppCompatImageView) bindings[16]
                , (SmartRefreshLayout) bindings[14]
                , (ClassIconView) bindings[11]
                , (RecyclerView) bindings[15]
                , (RecyclerView) bindings[13]
                , (AppCompatTextView) bindings[4]
                , (AppCompatTextView) bindings[3]
                , (UnreadCountTextView) bindings[17]
                , (QMUIRoundButton) bindings[12]
                , (AppCompatTextView) bindings[6]
                , (LinearLayoutCompat) bindings[8]
                , (QMUIRoundFrameLayout) bindings[10]
                , (QMUIRoundLinearLayout) bindings[7]
        );
        // Views from the unmapped slots have their tags cleared, and setRootTag records this
        // binding on the root view.
        this.searchEditText.setTag(null);
        this.rootLayout = (LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);
        this.container = (ConstraintLayout) bindings[2];
        this.container.setTag(null);
        this.firstTextView.setTag(null);
        this.secondTextView.setTag(null);
        setRootTag(root);
        // These source ids decide behaviour in handleClick, where ids 1 and 3 make the same call,
        // so the filter and search listeners act alike.
        mOnSearchClick = new ClickListener(this, 3);
        mOnFilterClick = new ClickListener(this, 1);
        mOnCustomerClick = new ClickListener(this, 2);
        // Requests the first full pass so the watcher and listeners get attached.
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 exists, so every other localFieldId returns false.
        switch (localFieldId) {
            case 0:
                return onChangeOrderField((EventChannel) object, fieldId);
        }
        return false;
    }

    @Override
    public void setPresenter(SellOrderActivity.ClickProxy Presenter) {
        // Unlike setViewModel, this sets no dirty bit, sends no notification and requests no
        // rebind; it only stores the reference.
        this.mPresenter = Presenter;
    }

    @Override
    public void setViewModel(SellOrderViewModel ViewModel) {
        // Bit 0x4 is in mask 0xd, so the next pass re-registers slot 0 to the new view model's
        // search text and rewrites the search field. With a null view model, the field is set to
        // null.
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    public final boolean onChangeOrderField(EventChannel OrderField, int fieldId) {
        // Only fieldId 0 marks bit 0x1 and returns true; other ids change nothing.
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
        // Ids 1 and 3 both reload orders with the same arguments, and id 2 submits. Every case
        // reads mViewModel at click time and does nothing when it is null, and any other id does
        // nothing.
        switch (sourceId) {
            case 1: {
                SellOrderViewModel viewModel = this.mViewModel;
                if (viewModel != null) {
                    viewModel.loadOrders(true, false);
                }
                break;
            }
            case 2: {
                SellOrderViewModel viewModel = this.mViewModel;
                if (viewModel != null) {
                    viewModel.onSubmitClicked();
                }
                break;
            }
            case 3: {
                SellOrderViewModel viewModel = this.mViewModel;
                if (viewModel != null) {
                    viewModel.loadOrders(true, false);
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the flags together under the lock keeps bits set during this pass
        // for the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        EventChannel viewModelOrderField = null;
        SellOrderViewModel viewModel = this.mViewModel;
        java.lang.String viewModelOrderFieldValue = null;

        // For example, after only setViewModel the flags are 0x4: 0x4 & 0xd is nonzero, so the
        // search field is re-registered and refreshed, while 0x4 & 0x8 is zero, so the watcher and
        // listeners are not attached again.
        if ((dirtyFlags & 0xdL) != 0) {
            viewModelOrderField = (((viewModel) != (null)) ? ((viewModel).getSearchText()) : (null));
            updateRegistration(0, viewModelOrderField);

            if (viewModelOrderField != null) {
                viewModelOrderFieldValue = (viewModelOrderField.getValue());
            }
        }
        // The same mask guards this write, so the field is only set in a pass that has just read
        // the value.
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.searchEditText, viewModelOrderFieldValue);
        }
        // On a full refresh only, the container, first text view and second text view get the
        // filter, search and customer listeners respectively.
        if ((dirtyFlags & 0x8L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.searchEditText, null, null, null, mNameWatcher);
            this.container.setOnClickListener(mOnFilterClick);
            this.firstTextView.setOnClickListener(mOnSearchClick);
            this.secondTextView.setOnClickListener(mOnCustomerClick);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit (0x1, 0x4 or 0x8) counts as pending until executeBindings clears the flags.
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
            // Assigning 0x8 is enough, since both masks tested in executeBindings, 0xd and 0x8,
            // include it.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    // Variables are set through the typed setters; none is taken by id.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
