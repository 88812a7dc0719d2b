/*
 * Binds three clickable views to a CartActivity.ActionHandler, forwarding their clicks to the
 * handler's close, openMyOrders and openSupport actions. The constructor takes the four tagged
 * views, clears their tags and calls invalidateAll, whose bit 2 makes the next executeBindings
 * attach the listeners. setListener only stores the handler and requests a rebind. handleClick
 * reads the handler when a click arrives, so a handler set after the listeners are attached still
 * gets clicks, and a null handler turns clicks into no-ops.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calvetec.app.ui.coupon.CartActivity;

import dorvezo.app.lib.view.ImageVerticalTextView;
import callback.ClickListener;

public class CartActionBinding extends ActivityHeadCartBinding implements ClickListener.ClickHandler {

    /**
     * No views are found by id; every slot filled by mapBindings comes from view tags.
     */
    public static final android.util.SparseIntArray sViewsWithIds = null;
    public final LinearLayoutCompat rootLayout;
    public final android.view.View.OnClickListener thirdClickListener;
    public final android.view.View.OnClickListener firstClickListener;
    public final android.view.View.OnClickListener secondClickListener;
    public long dirtyFlags;

    public CartActionBinding(DataBindingComponent component, View view) {
        // 4 is the slot count: slot 0 is the root layout and slots 1 to 3 are the views handed to
        // the superclass.
        this(component, view, ViewDataBinding.mapBindings(component, view, 4, null, sViewsWithIds));
    }

    @Override
    public void setListener(CartActivity.ActionHandler listener){
        this.listener = listener;
        synchronized(this) {
            // Bit 1 records the listener change, but executeBindings only tests bit 2, so this
            // pass attaches nothing new.
            dirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public final void handleClick(int sourceId, android.view.View view) {
        // sourceId is the id given to each ClickListener in the constructor: 1 is on the back
        // image, 2 on the second tab and 3 on the first tab.
        switch(sourceId) {
            case 1: {
                CartActivity.ActionHandler handler = this.listener;
                final boolean androidBooleanTrueListenerNotNull = handler != null;
                if(androidBooleanTrueListenerNotNull) {
                    handler.close();
                }
                break;
            }
            case 2: {
                CartActivity.ActionHandler handler = this.listener;
                final boolean androidBooleanTrueListenerNotNull_1 = handler != null;
                if(androidBooleanTrueListenerNotNull_1) {
                    handler.openMyOrders();
                }
                break;
            }
            case 3: {
                CartActivity.ActionHandler handler = this.listener;
                final boolean androidBooleanTrueListenerNotNull_2 = handler != null;
                if(androidBooleanTrueListenerNotNull_2) {
                    handler.openSupport();
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are copied and reset under the lock, so a bit set by a setter during binding
            // is kept for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // bit 2 is set only by invalidateAll, so the click listeners are attached once
        final long clickListenersDirty = 2  &  dirtyFlags;

        if(clickListenersDirty != 0) {
            this.backImage.setOnClickListener(this.firstClickListener);
            // The first tab gets the id-3 listener (openSupport) and the second tab gets the id-2
            // listener (openMyOrders).
            this.firstTab.setOnClickListener(this.thirdClickListener);
            this.secondTab.setOnClickListener(this.secondClickListener);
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
            // Assigning replaces any pending bits; bit 2 alone is enough because it is the only
            // bit executeBindings checks.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass gets a local field count of 0, so no observable is registered here to
        // report changes.
        return false;
    }

    public CartActionBinding(DataBindingComponent component, View view, Object[] objects) {
        // Slot order matters: slot 1 is cast to the image view, and slots 3 and 2, in that order,
        // to the two text views the superclass stores.
        super(component, view, 0, (AppCompatImageView) objects[1], (ImageVerticalTextView) objects[3], (ImageVerticalTextView) objects[2]);
        dirtyFlags = -1;
        backImage.setTag(null);
        rootLayout = (LinearLayoutCompat) objects[0];
        rootLayout.setTag(null);
        firstTab.setTag(null);
        secondTab.setTag(null);
        setRootTag(view);
        thirdClickListener = new ClickListener(this, 3);
        firstClickListener = new ClickListener(this, 1);
        secondClickListener = new ClickListener(this, 2);
        // This runs after all three listener fields are assigned, so the scheduled pass never
        // attaches a null listener.
        invalidateAll();
    }

    // Variables are set through the typed setters; none is taken by id.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
