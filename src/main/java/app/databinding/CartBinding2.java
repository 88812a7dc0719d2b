/*
 * Concrete cart binding that pulls a scroll view root, a back icon, a name text and a goods list
 * out of one view tree, and routes the back icon's clicks to the handler's onCheckoutClick. State
 * lives in dirtyFlags, guarded by synchronizing on the binding. setHandler and invalidateAll set
 * bits and request a rebind. executeBindings takes and clears them, attaching the click listener
 * only when the full-rebind bit is present. handleClick reads mHandler each time it runs, so a
 * handler set after binding still receives clicks.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calvetec.app.ui.tourist.CartActivity;
import com.calvetec.app.ui.tourist.CartViewModel;
import com.tencent.qcloud.tuicore.R;

import callback.ClickListener;

public class CartBinding2 extends CartBinding implements ClickListener.ClickHandler {
    /**
     * Maps view ids to slots in the bindings array, here tvName to 2 and rvGoods to 3.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {

        viewIdMap.put(R.id.tvName, 2);
        viewIdMap.put(R.id.rvGoods, 3);
    }
    public final NestedScrollView scrollView;
    public final View.OnClickListener clickListener;
    // 0x1: handler changed, 0x4: full rebind requested
    public long dirtyFlags;

    public CartBinding2(final androidx.databinding.DataBindingComponent bindingComponent, final View root) {
        // Four slots are mapped: 0 is the root scroll view, 1 the back icon, 2 the name text and 3
        // the goods list, matching the casts in the next constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIdMap));
    }
    public CartBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[1], (RecyclerView) bindings[3],
                (AppCompatTextView) bindings[2]);
        // Overwritten with 0x4 by invalidateAll at the end of this constructor, so the first
        // executeBindings attaches the listener.
        this.dirtyFlags = -1;
        this.ivBack.setTag(null);
        this.scrollView = (NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        setRootTag(root);
        // Source id 1 is passed to handleClick, which does not check it.
        this.clickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(com.calvetec.app.ui.tourist.CartViewModel ViewModel) {
        // Stores the view model without setting a dirty bit or requesting a rebind.
        this.mViewModel = ViewModel;
    }

    @Override
    public void setHandler(com.calvetec.app.ui.tourist.CartActivity.CartEventHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observed field can trigger a rebind.
        return false;
    }

    @Override
    public final void handleClick(int sourceId , android.view.View callbackArg_0) {
        boolean handlerJavaLangObjectNull = false;
        // Read once into a local so the null check and the call use the same reference.
        com.calvetec.app.ui.tourist.CartActivity.ActionListener handler = mHandler;



        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {



            handler.onCheckoutClick();
        }
    }

    @Override
    public void executeBindings() {
        // Flags are copied and cleared under the lock, so bits set while binding runs are kept for
        // the next pass.
        long dirtyFlagsLocal = 0;
        synchronized(this) {
            dirtyFlagsLocal = dirtyFlags;
            dirtyFlags = 0;
        }
        // Bit 0x1 alone does nothing here; after only setHandler, dirtyFlagsLocal is 0x1 and the
        // listener is not set again.
        if ((dirtyFlagsLocal & 0x4L) != 0) {

            this.ivBack.setOnClickListener(this.clickListener);
        }
    }

    // Variables are set through the typed setters; none is taken by id.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
