/*
 * Data binding for a screen with two text inputs, two icons, two clickable rows and two
 * image-with-text items. It binds two observable text values from the view model two-way to the
 * inputs and sends seven clicks to either the view model or a click handler. The constructor maps
 * 15 slots, passes 13 typed views to the superclass and keeps two more groups. It creates seven
 * ClickListeners with ids 1 to 7, then marks everything dirty. Setters and observed field changes
 * set bits in mDirtyFlags and request a rebind. executeBindings takes and clears those bits,
 * re-reads only the values whose bits are set, and writes them into the inputs. Text the user
 * types flows back through nameListener and numberListener.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;

import callback.ClickListener;

import com.calvetec.app.ui.shop.returngoods.ReturnHomeActivity;
import com.calvetec.app.ui.shop.returngoods.ReturnHomeViewModel;

import dalvito.base.mvvm.BaseViewModel;

import observable.EventChannel;

public class ReturnHomeBinding2 extends ReturnHomeBinding implements ClickListener.ClickHandler  {

    /**
     * Fills slots 10 to 14 by view id. The lower slots hold the views this class binds, whose tags
     * the constructor clears.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    static {
        VIEW_IDS.put(com.tencent.qcloud.tuicore.R.id.viewStatus, 10);
        VIEW_IDS.put(com.tencent.qcloud.tuicore.R.id.tvCount, 11);
        VIEW_IDS.put(com.tencent.qcloud.tuicore.R.id.tvShopName, 12);
        VIEW_IDS.put(com.taldefen.batteryhappy.R.id.tvCause, 13);
        VIEW_IDS.put(com.taldefen.batteryhappy.R.id.tvCount2, 14);
    }
    // views
    public final androidx.appcompat.widget.LinearLayoutCompat vgFirst;
    /**
     * Gets the sixth click listener; vgFirst, declared just above, gets the third.
     */
    public final androidx.appcompat.widget.LinearLayoutCompat vgSecond;
    // listeners
    public final android.view.View.OnClickListener onClickFirst;
    /**
     * ClickListener ids decide what a click does in handleClick: this listener has id 3 and goes
     * on itemFirst, so it calls openDetail.
     */
    public final android.view.View.OnClickListener onClickSecond;
    public final android.view.View.OnClickListener onClickThird;
    public final android.view.View.OnClickListener onClickFourth;
    public final android.view.View.OnClickListener onClickFifth;
    public final android.view.View.OnClickListener onClickSixth;
    public final android.view.View.OnClickListener onClickSeventh;
    // Inverse Binding Event Handlers
    public InverseBindingListener nameListener = new InverseBindingListener() {
        // Runs when nameInput's text changes. It copies the current text into the view model's
        // cause input value, and does nothing if the view model or that value is null, so an edit
        // made then is not stored.
        @Override
        public void onChange() {
            // Inverse of viewModel.getCauseInput().get()
            String nameInputGet = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(nameInput);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.calvetec.app.ui.shop.returngoods.ReturnHomeViewModel viewModel = ReturnHomeBinding2.this.mViewModel;
            // viewModel.getCauseInput() != null
            boolean viewModelCauseInputJavaLangObjectNull = false;
            // viewModel.getCauseInput()
            ObservableField<java.lang.String> viewModelCauseInput = null;

            // The view model field can be replaced by setViewModel at any time, so it is read once
            // into a local and checked before use.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelCauseInput = viewModel.getCauseInput();

                viewModelCauseInputJavaLangObjectNull = (viewModelCauseInput) != (null);
                if (viewModelCauseInputJavaLangObjectNull) {

                    // Setting the observable makes it notify observers. When this binding observes
                    // it, this marks the cause input bit and the text is written back on the next
                    // pass.
                    viewModelCauseInput.set(nameInputGet);
                }
            }
        }
    };
    /**
     * Mirrors nameListener for the phone input, writing its text into the view model's search text
     * value.
     */
    public InverseBindingListener numberListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getSearchText().get()
            String numberInputGet = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(phoneInput);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.calvetec.app.ui.shop.returngoods.ReturnHomeViewModel viewModel = ReturnHomeBinding2.this.mViewModel;
            // viewModel.getSearchText() != null
            boolean viewModelSearchTextJavaLangObjectNull = false;
            // viewModel.getSearchText()
            ObservableField<java.lang.String> viewModelSearchText = null;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelSearchText = viewModel.getSearchText();

                viewModelSearchTextJavaLangObjectNull = (viewModelSearchText) != (null);
                if (viewModelSearchTextJavaLangObjectNull) {

                    viewModelSearchText.set(numberInputGet);
                }
            }
        }
    };
    /**
     * Starts with every bit set; invalidateAll in the constructor narrows it to 0x10. Bit use: 0x1
     * search text changed, 0x2 cause input changed, 0x4 click handler set, 0x8 view model set,
     * 0x10 full refresh.
     */
    public long mDirtyFlags = -1L;

    public ReturnHomeBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 15 is the slot count: indexes 0 to 9 for bound views plus 10 to 14 from VIEW_IDS.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, null, VIEW_IDS));
    }
    public ReturnHomeBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 reserves local field slots 0 and 1, which executeBindings fills with the search text
        // and the cause input through updateRegistration.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatEditText) bindings[7]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (com.tencent.qcloud.tuicore.component.UnreadCountTextView) bindings[11]
            , (com.tencent.qcloud.tuicore.component.UnreadCountTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[6]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[0]
            , (dorvezo.app.lib.view.ImageVerticalTextView) bindings[3]
            , (dorvezo.app.lib.view.ImageVerticalTextView) bindings[2]
            , (android.view.View) bindings[10]
            );
        // Clears the binding tags on each bound view once it has been captured from the array.
        this.nameInput.setTag(null);
        this.phoneInput.setTag(null);
        this.backIcon.setTag(null);
        this.scanIcon.setTag(null);
        // Slots 8 and 9 are kept here rather than in the superclass, as they only need click
        // listeners.
        this.vgFirst = (androidx.appcompat.widget.LinearLayoutCompat) bindings[8];
        this.vgFirst.setTag(null);
        this.vgSecond = (androidx.appcompat.widget.LinearLayoutCompat) bindings[9];
        this.vgSecond.setTag(null);
        this.layoutLeft.setTag(null);
        this.layoutRight.setTag(null);
        this.itemFirst.setTag(null);
        this.itemSecond.setTag(null);
        setRootTag(root);
        // listeners
        this.onClickFirst = new ClickListener(this, 3);
        this.onClickSecond = new ClickListener(this, 1);
        this.onClickThird = new ClickListener(this, 6);
        this.onClickFourth = new ClickListener(this, 4);
        this.onClickFifth = new ClickListener(this, 2);
        this.onClickSixth = new ClickListener(this, 7);
        this.onClickSeventh = new ClickListener(this, 5);
        // Sets only 0x10, which executeBindings reads as a full refresh: both texts are re-read
        // and all listeners and watchers are attached.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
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
        // localFieldId matches the slot given to updateRegistration: 0 is the search text, 1 the
        // cause input.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSecond(((EventChannel) object), fieldId);
            case 1 :
                return onChangeViewModelFirst(((EventChannel) object), fieldId);
        }
        return false;
    }
    /**
     * Only a change reported with field id 0 marks the value dirty (bit 0x1); any other id is
     * ignored and returns false, so no rebind is requested.
     */
    public final boolean onChangeViewModelSecond(EventChannel ViewModelSecond, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same as onChangeViewModelSecond but for the cause input, setting bit 0x2.
     */
    public final boolean onChangeViewModelFirst(EventChannel ViewModelFirst, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(ReturnHomeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is in both text masks used by executeBindings, so a new view model makes
            // both inputs re-read. It is not in 0x10, so listeners are not attached again.
            mDirtyFlags |= 0x8L;
        }
        // Tells observers of this binding that the view model variable changed, before the rebind
        // is scheduled.
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setClickHandler(ReturnHomeActivity.ReturnActions clickHandler) {
        this.mClickHandler = clickHandler;
        synchronized(this) {
            // Bit 0x4 is in none of the masks tested by executeBindings, so setting a handler
            // changes no view. handleClick reads mClickHandler at click time, so a new handler
            // takes effect on the next click.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public final void handleClick(int sourceId, android.view.View callbackArg_0) {
        // Each id runs one action, and every case does nothing when the object it needs is still
        // null, so a click before the setters have run is ignored.
        switch(sourceId) {
            // Id 1 is the only case that uses the view model instead of the click handler;
            // finishPage is called through the BaseViewModel type.
            case 1: {
                // localize variables for thread safety
                // viewModel
                BaseViewModel viewModel = this.mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.finishPage();
                }
                break;
            }
            // Ids 2 to 7 each copy mClickHandler into a local before checking it, so the null
            // check and the call see the same object.
            case 2: {
                // localize variables for thread safety
                // clickHandler
                com.calvetec.app.ui.shop.returngoods.ReturnHomeActivity.ReturnActions clickHandler = this.mClickHandler;
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;

                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {
                    clickHandler.openManager();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // clickHandler
                com.calvetec.app.ui.shop.returngoods.ReturnHomeActivity.ReturnActions clickHandler = this.mClickHandler;
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;

                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {
                    clickHandler.openDetail();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // clickHandler
                com.calvetec.app.ui.shop.returngoods.ReturnHomeActivity.ReturnActions clickHandler = this.mClickHandler;
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;

                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {
                    clickHandler.pickPhoto();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // clickHandler
                com.calvetec.app.ui.shop.returngoods.ReturnHomeActivity.ReturnActions clickHandler = this.mClickHandler;
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;

                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {
                    clickHandler.startSearch();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // clickHandler
                com.calvetec.app.ui.shop.returngoods.ReturnHomeActivity.ReturnActions clickHandler = this.mClickHandler;
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;

                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {
                    clickHandler.submit();
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // clickHandler
                com.calvetec.app.ui.shop.returngoods.ReturnHomeActivity.ReturnActions clickHandler = this.mClickHandler;
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;

                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {
                    clickHandler.confirmSubmit();
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared under the lock, so a change that arrives during this
        // pass sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String causeInputGet = null;
        java.lang.String searchTextGet = null;
        // localize variables for thread safety
        // viewModel
        com.calvetec.app.ui.shop.returngoods.ReturnHomeViewModel viewModel = this.mViewModel;
        // viewModel.getSearchText()
        EventChannel viewModelSearchText = null;
        // viewModel.getCauseInput()
        EventChannel viewModelCauseInput = null;

        // 0x1b is the union of both text masks, letting the pass skip all view-model reads when
        // only 0x4 is set.
        if ((dirtyFlags & 0x1bL) != 0) {

            // 0x19 is 0x10, 0x8 or 0x1: a full refresh, a new view model or a search text change.
            // For example, after setViewModel the flags are 0x8, and 0x8 & 0x19 is nonzero, so the
            // search text is re-read.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getSearchText()
                        viewModelSearchText = viewModel.getSearchText();
                    }
                    // Points local field 0 at the current search text object, or at null when
                    // there is no view model, so changes on an old object no longer mark this
                    // binding dirty.
                    updateRegistration(0, viewModelSearchText);

                    if (viewModelSearchText != null) {
                        searchTextGet = viewModelSearchText.get();
                    }
            }
            // 0x1a is 0x10, 0x8 or 0x2, the cause input's counterpart of 0x19.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getCauseInput()
                        viewModelCauseInput = viewModel.getCauseInput();
                    }
                    // Registration must happen before the value is read, so a change made after
                    // the read still triggers another pass.
                    updateRegistration(1, viewModelCauseInput);

                    if (viewModelCauseInput != null) {
                        causeInputGet = viewModelCauseInput.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x1aL) != 0) {
            // When the view model or its cause input is null, causeInputGet stays null and that is
            // what the input receives.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameInput, causeInputGet);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Text watchers and click listeners go on only during a full refresh. Each passes null
            // for the before, on and after callbacks and gives only the inverse listener.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.nameInput, null, null, null, nameListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phoneInput, null, null, null, numberListener);
            this.backIcon.setOnClickListener(onClickSecond);
            this.scanIcon.setOnClickListener(onClickFourth);
            this.vgFirst.setOnClickListener(onClickThird);
            this.vgSecond.setOnClickListener(onClickSixth);
            this.layoutLeft.setOnClickListener(onClickSeventh);
            this.itemFirst.setOnClickListener(onClickFirst);
            this.itemSecond.setOnClickListener(onClickFifth);
        }
        // Uses the same mask as the search text read above, so the phone input is written only
        // when that value may have changed.
        if ((dirtyFlags & 0x19L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneInput, searchTextGet);
        }
    }

    // Variables are set through the typed setters; none is taken by id.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
