/*
 * Binds a cart layout's views to a click handler through Android data binding. The constructor
 * collects views by slot from mapBindings, hands most of them to the base class, creates one
 * ClickListener and marks everything dirty, so a later executeBindings attaches that listener to
 * ivClose. A click then reaches handleClick, which reads the current handler and calls refreshCart
 * on it. mDirtyFlags is the state shared by the setters, invalidateAll and executeBindings, and
 * each access to it is under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import callback.ClickListener;

import com.calvetec.app.ui.coupon.CartActivity;
import com.calvetec.app.ui.coupon.CartViewModel;
import com.taldefen.batteryhappy.R;

public class CartBinding3 extends CartBindingBase implements ClickListener.ClickHandler {

    /**
     * Maps view ids to slots 3 to 5 of the bindings array; slots 0 to 2 are not in this map.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.layoutPrice, 3);
        viewIdMap.put(com.tencent.qcloud.tuicore.R.id.tvName, 4);
        viewIdMap.put(com.tencent.qcloud.tuicore.R.id.rvGoods, 5);
    }

    // views
    public final NestedScrollView scrollView;
    public final LinearLayoutCompat container;
    // listeners
    public final View.OnClickListener clickListener;

    /**
     * Bit 0x1 marks a new handler and 0x4 a full invalidation; the initial -1 is replaced by
     * invalidateAll at the end of the constructor.
     */
    public long mDirtyFlags = -1L;

    public CartBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIdMap));
    }

    public CartBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 is an included layout, so it is wrapped in its own CouponViewBinding, or passed
        // as null when no view was found for it.
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[2]
                , bindings[3] != null ? CouponViewBinding.bind((View) bindings[3]) : null
                , (RecyclerView) bindings[5]
                , (AppCompatTextView) bindings[4]
        );
        this.ivClose.setTag(null);
        this.scrollView = (NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.container = (LinearLayoutCompat) bindings[1];
        this.container.setTag(null);

        setRootTag(root);
        // ID 1 is passed back as the first handleClick argument; handleClick ignores it because this
        // binding has only one listener.
        clickListener = new ClickListener(this, 1);
        // Must come last: it sets the 0x4 bit so the first executeBindings attaches the click
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setHandler(CartActivity.ActionHandler Handler) {
        this.handler = Handler;
        synchronized (this) {
            // Only 0x1 is set here and executeBindings acts on 0x4 alone, so no binding re-runs;
            // handleClick reads the field at click time, so the new handler is still used on the
            // next click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setViewModel(CartViewModel ViewModel) {
        // Stores the model without marking anything dirty or requesting a rebind.
        this.viewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshots and clears the flags in one locked step, so a bit set by another thread
            // after this point is kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs only after invalidateAll, so the listener is attached once per full invalidation.
        if ((dirtyFlags & 0x4L) != 0) {
            this.ivClose.setOnClickListener(clickListener);
        }
    }

    @Override
    public final void handleClick(int callbackArg_0, View callbackArg_1) {
        CartActivity.ActionHandler handler = this.handler;
        boolean handlerJavaLangObjectNull = false;


        // The handler was copied to a local, so a concurrent setHandler cannot make it null
        // between this check and the call.
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {


            handler.refreshCart();
        }
    }

    // Variables are set through the typed setters; none is taken by id.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
