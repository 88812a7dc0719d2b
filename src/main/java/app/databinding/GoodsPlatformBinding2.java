/*
 * Data binding for the goods platform screen that wires three clickable views to an action
 * handler. mapBindings gathers the views into four slots, their tags are cleared, and three
 * ClickListener instances are created with source ids 1 to 3, all calling back into handleClick.
 * The first executeBindings after construction or invalidateAll attaches the listeners. setHandler
 * only stores the handler, and each click reads it at that moment, so a handler set later still
 * takes effect without the listeners being attached again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import callback.ClickListener;

import com.calvetec.app.ui.goods.GoodsPlatformActivity;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;

import dorvezo.app.lib.view.ImageVerticalTextView;

public class GoodsPlatformBinding2 extends GoodsPlatformBindingBase implements ClickListener.ClickHandler {

    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final LinearLayoutCompat mboundView0;
    @NonNull
    public final QMUIRoundLinearLayout roundLayout;
    @NonNull
    public final ImageVerticalTextView searchKeyboard;
    // listeners
    public final View.OnClickListener mOnClickListener3;
    public final View.OnClickListener mOnClickListener1;
    public final View.OnClickListener mOnClickListener2;

    public GoodsPlatformBinding2(DataBindingComponent bindingComponent, View root) {
        // Four slots: the root at 0, ivBack at 1, roundLayout at 2 and searchKeyboard at 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    public GoodsPlatformBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[1]
            );
        this.ivBack.setTag(null);
        this.mboundView0 = (LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.roundLayout = (QMUIRoundLinearLayout) bindings[2];
        this.roundLayout.setTag(null);
        this.searchKeyboard = (ImageVerticalTextView) bindings[3];
        this.searchKeyboard.setTag(null);
        setRootTag(root);
        // listeners
        mOnClickListener3 = new ClickListener(this, 3);
        mOnClickListener1 = new ClickListener(this, 1);
        mOnClickListener2 = new ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 0x2, the flag executeBindings tests. This replaces the all-ones
                // initial value and makes the next rebind attach the listeners.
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setHandler(@Nullable GoodsPlatformActivity.ActionHandler Handler) {
        this.handler = Handler;
        synchronized(this) {
            // Flag 0x1 is raised and a rebind is requested, but executeBindings never tests that
            // flag. Nothing needs binding for a new handler, because clicks fetch this.handler
            // when they happen.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared together under the lock, so a flag raised while the
            // views are updated below is kept for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.ivBack.setOnClickListener(mOnClickListener1);
            this.roundLayout.setOnClickListener(mOnClickListener2);
            this.searchKeyboard.setOnClickListener(mOnClickListener3);
        }
    }
    // callback impls
    @Override
    public final void handleClick(int sourceId, android.view.View callbackArg_0) {
        // A click while the handler is null is dropped silently. A source id other than 1, 2 or 3
        // matches no case and does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                // handler
                com.calvetec.app.ui.goods.GoodsPlatformActivity.ActionHandler handler = this.handler;


                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {



                    handler.finishPage();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                // handler
                com.calvetec.app.ui.goods.GoodsPlatformActivity.ActionHandler handler = this.handler;


                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {



                    handler.openSearch();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                // handler
                com.calvetec.app.ui.goods.GoodsPlatformActivity.ActionHandler handler = this.handler;


                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {



                    handler.requestCameraPermission();
                }
                break;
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
