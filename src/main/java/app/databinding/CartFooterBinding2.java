/*
 * Wires the two tap areas of a cart footer row to a cart event handler through data binding. The
 * constructor maps tagged views from the root, clears their tags, creates two ClickListener
 * callbacks that carry ids, and marks the binding dirty. executeBindings later attaches those
 * callbacks to vgLeft and vgRight. Taps come back through handleClick, which reads the current
 * handler at tap time and dispatches by id. The dirty-flag word is the shared state, and each
 * method reads and changes it under the object's lock.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.qcloud.tuicore.R;

import callback.ClickListener;

public class CartFooterBinding2 extends BottomCartBinding implements ClickListener.ClickHandler {

    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Only tvCount is listed by id, and it lands in slot 3 of the four-slot bindings array;
        // slots 0 to 2 come from the views' binding tags.
        sViewsWithIds.put(R.id.tvCount, 3);
    }
    // views
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat vgLeft;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat vgRight;
    // listeners
    public final android.view.View.OnClickListener mCallback2;
    public final android.view.View.OnClickListener mCallback3;

    public CartFooterBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    public CartFooterBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.vgLeft = (androidx.appcompat.widget.LinearLayoutCompat) bindings[1];
        this.vgLeft.setTag(null);
        this.vgRight = (androidx.appcompat.widget.LinearLayoutCompat) bindings[2];
        this.vgRight.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new ClickListener(this, 2);
        // The ids given here pick the handleClick case: vgRight will carry id 2 (onContactClick)
        // and vgLeft will carry id 1 (onShopClick).
        mCallback3 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any earlier flags with just 0x2, the bit executeBindings checks before
                // it attaches listeners.
                mDirtyFlags = 0x2L;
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
    public void setHandler(@Nullable com.calvetec.app.ui.tourist.CartActivity.CartEventHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Bit 0x1 marks the handler, and no listener is reattached for it, because handleClick
            // reads mHandler at tap time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot and resets it under the lock, so a flag set while binding runs is
            // kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // A handler change alone (0x1) skips this block; the listeners are attached only after
        // invalidateAll.
        if ((dirtyFlags & 0x2L) != 0) {
                this.vgLeft.setOnClickListener(mCallback3);
                this.vgRight.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    @Override
    public final void handleClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // handler
        com.calvetec.app.ui.tourist.CartActivity.CartEventHandler handler = mHandler;



        handlerJavaLangObjectNull = (handler) != (null);
        // With no handler set, taps on either area do nothing, and ids other than 1 and 2 are
        // ignored as well.
        if (handlerJavaLangObjectNull) {
            switch(sourceId) {
                case 1: {
                    handler.onShopClick();
                    break;
                }
                case 2: {
                    handler.onContactClick();
                    break;
                }
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): null
    flag mapping end*/

    // Variables are set through the typed setters; none is taken by id.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
