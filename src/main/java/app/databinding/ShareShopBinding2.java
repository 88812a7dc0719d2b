/*
 * Connects two views to a ShareShopActivity.ShareActions presenter: one click opens the shop home
 * and the other opens the user's fans list. mapBindings fills four slots, slot 3 from the title
 * bar id and the rest from view tags. The constructor wires listener ids 1 and 2 and calls
 * invalidateAll, whose bit 2 makes the next executeBindings attach them. setPresenter stores the
 * presenter and requests a rebind, but clicks read mPresenter only when they happen, so a null
 * presenter makes clicks do nothing.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calvetec.app.ui.my.ShareShopActivity;
import com.taldefen.batteryhappy.R;

import dorvezo.app.lib.view.ImageVerticalTextView;
import dorvezo.app.lib.view.TitleBarView;
import callback.ClickListener;

public class ShareShopBinding2 extends ShareShopTitleBarBinding implements ClickListener.ClickHandler {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only the title bar is found by id; slots 1 and 2 are filled from view tags.
        sViewsWithIds.put(R.id.titleBarView, 3);
    }

    public final ConstraintLayout rootLayout;
    public final ImageVerticalTextView actionButton;
    public final View.OnClickListener secondClickListener;
    public final View.OnClickListener firstClickListener;
    public long dirtyFlags;


    public ShareShopBinding2(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 4, null, sViewsWithIds));
    }

    @Override
    public void setPresenter(ShareShopActivity.ShareActions presenter) {
        this.mPresenter = presenter;
        synchronized (this) {
            // Bit 1 marks the presenter change; executeBindings checks only bit 2, so this pass
            // leaves the listeners as they are.
            dirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public final void handleClick(int sourceId, View view) {
        // The ids match the constructor: 1 is the listener on shareView (openShopHome) and 2 is
        // the one on actionButton (openFansOfUser).
        switch (sourceId) {
            case 1: {
                ShareShopActivity.ShareActions handler = this.mPresenter;
                final boolean androidBooleanTrueListenerNotNull = handler != null;
                if (androidBooleanTrueListenerNotNull) {
                    handler.openShopHome();
                }
                break;
            }
            case 2: {
                ShareShopActivity.ShareActions handler = this.mPresenter;
                final boolean androidBooleanTrueListenerNotNull_1 = handler != null;
                if (androidBooleanTrueListenerNotNull_1) {
                    handler.openFansOfUser();
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock keeps any bit set by a concurrent setter for the
            // next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // bit 2 is set only by invalidateAll, so the click listeners are attached once
        final long clickListenersDirty = 2 & dirtyFlags;

        if (clickListenersDirty != 0) {
            this.actionButton.setOnClickListener(this.secondClickListener);
            this.shareView.setOnClickListener(this.firstClickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public ShareShopBinding2(DataBindingComponent component, View view, Object[] objects) {
        // Slot 3 (the title bar) and slot 1 go to the superclass; slot 2 is kept here as
        // actionButton.
        super(component, view, 0, (TitleBarView) objects[3], (ImageVerticalTextView) objects[1]);
        dirtyFlags = -1;
        rootLayout = (ConstraintLayout) objects[0];
        rootLayout.setTag(null);
        actionButton = (ImageVerticalTextView) objects[2];
        actionButton.setTag(null);
        shareView.setTag(null);
        setRootTag(view);
        secondClickListener = new ClickListener(this, 2);
        firstClickListener = new ClickListener(this, 1);
        // Called after both listener fields exist, so the scheduled pass never attaches a null
        // listener.
        invalidateAll();
    }

    // Variables are set through the typed setters; none is taken by id.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
