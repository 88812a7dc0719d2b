/*
 * Binds the home screen layout to a HomeViewModel and a click presenter, and records what has
 * changed in a bit mask of dirty flags guarded by the binding's own lock. The setters and the
 * event-channel observer set bits and ask for a rebind. executeBindings later takes and clears the
 * mask. When bit 0x1, 0x4 or 0x8 is set, it re-reads the channel's string into switchEnvText, and
 * it attaches the four listeners only after a full invalidation (0x8). Clicks come back through
 * handleClick and _internalCallbackOnLongClick by numeric source id, and both read menuModel at
 * the moment of the click.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calvetec.app.HomeFragment;
import com.calvetec.app.HomeViewModel;

import observable.EventChannel;
import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.ClickListener;
import vd.LongClickCallback;

/**
 * The class is its own click and long-click handler: each listener built in the constructor is
 * given `this` together with a source id.
 */
public class HomeFragmentBinding2 extends HomeFragmentBinding implements ClickListener.ClickHandler, LongClickCallback.LongClickHandler {

    /**
     * Maps the ids of the views in this layout to their index in the bindings array.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    // views
    public final androidx.appcompat.widget.LinearLayoutCompat rootLayout;
    public final androidx.appcompat.widget.AppCompatTextView languageText;
    public final com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout menuLayout;
    public final androidx.appcompat.widget.LinearLayoutCompat scrollMenuLayout;
    public final androidx.appcompat.widget.AppCompatTextView switchEnvText;
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    static {
        // Each entry maps a view id to its slot in the bindings array. Slots 5 to 9 are exactly
        // the ones passed to the superclass constructor, so an index changed here must change
        // there too.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.taldefen.batteryhappy.R.id.tvLanguage, 5);
        sViewsWithIds.put(com.calvetec.lib.network.R.id.scrollView, 6);
        sViewsWithIds.put(com.taldefen.batteryhappy.R.id.viewMenu, 7);
        sViewsWithIds.put(com.tencent.qcloud.tuicore.R.id.viewBanner, 8);
        sViewsWithIds.put(com.taldefen.batteryhappy.R.id.viewSwitchEnv, 9);
    }
    // listeners
    public final View.OnLongClickListener mCallback2;
    /**
     * These are built once in the constructor and attached by executeBindings only when flag 0x8
     * is set, so later rebinds leave them in place.
     */
    public final android.view.View.OnClickListener mCallback4;
    public final android.view.View.OnClickListener mCallback3;
    public final android.view.View.OnClickListener mCallback5;

    /**
     * Scans the inflated tree into an array of 10 slots: 0 to 4 for the views bound here and 5 to
     * 9 for the ids listed in sViewsWithIds.
     */
    public HomeFragmentBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, (ViewDataBinding.IncludedLayouts) null, sViewsWithIds));
    }

    public HomeFragmentBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots. Slot 0 holds the event channel that
        // executeBindings registers.
        super(bindingComponent, root, 1
                , (androidx.core.widget.NestedScrollView) bindings[6]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
                , (com.youth.banner.Banner) bindings[8]
                , (com.calvetec.app.view.ExpandMenuView) bindings[7]
                , (android.view.View) bindings[9]
        );
        // Slots 0 to 4 become this class's own fields. Each one's tag is cleared once the view has
        // been located.
        this.rootLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);
        this.languageText = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.languageText.setTag(null);
        this.menuLayout = (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout) bindings[2];
        this.menuLayout.setTag(null);
        this.scrollMenuLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[3];
        this.scrollMenuLayout.setTag(null);
        this.switchEnvText = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
        this.switchEnvText.setTag(null);
        // Stores the binding on the root so it can be recovered from that view later.
        setRootTag(root);
        // listeners
        mCallback4 = new ClickListener(this, 4);
        mCallback2 = new LongClickCallback(this, 1);
        mCallback3 = new ClickListener(this, 2);
        mCallback5 = new ClickListener(this, 3);
        // Sets flag 0x8, so the first executeBindings both attaches the listeners and fills the
        // text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assigning instead of OR-ing loses nothing. 0x8 alone passes both the 0xd test
                // and the 0x8 test in executeBindings, so a full pass follows.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including one set after a rebind was requested but
            // before it ran.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed slot, the one filled by updateRegistration(0, ...); any
        // other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onEventChannelChanged((EventChannel) object, fieldId);
        }
        return false;
    }

    public final boolean onEventChannelChanged(EventChannel modelEventChannel, int fieldId) {
        // Field id 0 means the whole channel changed. Only then is bit 0x1 set, and returning true
        // tells the base class that a rebind is needed; other field ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }


    @Override
    public void setMenuModel(@Nullable HomeFragment.HomeClickHandler presenter) {
        menuModel = presenter;
        // Bit 0x2 lies outside the 0xd mask, so this setter alone never causes the channel text to
        // be re-read.
        synchronized (this) {
                mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        // Click callbacks read menuModel at click time, so no rebind is needed for them; the flag
        // only records the change.
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable HomeViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
                // Bit 0x4 falls inside the 0xd mask. The next pass therefore reads the new view
                // model's channel and moves the observer registration to it.
                mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The mask is read and zeroed under the lock, so a change arriving during this pass
            // sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        EventChannel modelEventChannel = null;
        // The view model is read once into a local, so the whole pass works against the same
        // object.
        com.calvetec.app.HomeViewModel viewModel = this.viewModel;
        java.lang.String viewModelEventChannelValue = null;

        // 0xd is bits 0x1, 0x4 and 0x8: a channel change, a new view model or a full invalidation.
        // For example, after setViewModel the mask is 0x4; 0x4 & 0xd = 0x4, so this block runs.
        if ((dirtyFlags & 0xdL) != 0) {



                if (viewModel != null) {
                    // read viewModel.eventChannel
                    modelEventChannel = viewModel.getEventChannel();
                }
                // This is called even with null, so the observer is released from a previous
                // channel when the view model or its channel is gone.
                updateRegistration(0, modelEventChannel);


                if (modelEventChannel != null) {
                    // read viewModel.eventChannel.getValue()
                    viewModelEventChannelValue = modelEventChannel.getValue();
                }
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Runs only for 0x8, that is, after invalidateAll.
            this.languageText.setOnLongClickListener(mCallback2);
            this.menuLayout.setOnClickListener(mCallback3);
            this.scrollMenuLayout.setOnClickListener(mCallback5);
            this.switchEnvText.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Receives null, and so clears the text, when the view model or its channel is null.
            TextViewBindingAdapter.setText(this.switchEnvText, viewModelEventChannelValue);
        }
    }

    @Override
    public final boolean _internalCallbackOnLongClick(int sourceId , android.view.View callbackArg_0) {
        // presenter
        HomeFragment.HomeClickHandler presenterLogoutIfNeeded = menuModel;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // presenter.logoutIfNeeded()
        boolean presenterLogoutIfNeeded1 = false;

        // With no presenter set, the long click returns false.
        presenterJavaLangObjectNull = (presenterLogoutIfNeeded) != (null);
        if (presenterJavaLangObjectNull) {
            presenterLogoutIfNeeded1 = presenterLogoutIfNeeded.logoutIfNeeded();
        }
        return presenterLogoutIfNeeded1;
    }

    @Override
    public final void handleClick(int sourceId , android.view.View callbackArg_0) {
        // Each case reads menuModel afresh and does nothing when it is null; an unknown source id
        // matches no case. Source 2 comes from menuLayout, 3 from scrollMenuLayout and 4 from
        // switchEnvText.
        switch(sourceId) {
            case 2: {
                // presenter
                HomeFragment.HomeClickHandler presenter = menuModel;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.openSearch();
                }
                break;
            }
            case 3: {
                // presenter
                HomeFragment.HomeClickHandler presenter = menuModel;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.toggleLanguage();
                }
                break;
            }
            case 4: {
                // presenter
                HomeFragment.HomeClickHandler presenter = menuModel;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.onBannerClick();
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.eventChannel
        flag 1 (0x2L): presenter
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): listeners, set after invalidateAll
    flag mapping end*/

    // Variables are set through the typed setters; none is taken by id.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returning false reports every variable id as unknown to callers of the generic setter.
        return false;
    }
}
