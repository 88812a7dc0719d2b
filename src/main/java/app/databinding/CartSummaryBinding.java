/*
 * Binds a cart summary layout whose three containers and total-price text are found by
 * ViewDataBinding.mapBindings. The constructor wraps this object in two callback.ClickListener
 * instances with source ids 1 and 2. executeBindings attaches them to the middle and bottom
 * containers when dirty bit 0x2 is set, and invalidateAll sets that bit. A click comes back
 * through handleClick, which reads the handler stored by setViewModel at that moment, so replacing
 * the handler needs no new listeners.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.calvetec.app.ui.coupon.CartActivity;
import com.tencent.qcloud.tuicore.R;

public class CartSummaryBinding extends CartBottomBinding implements callback.ClickListener.ClickHandler {

    /**
     * Maps the total-price view id to slot 3 of the bindings array; slots 0 to 2 are not listed
     * here.
     */
    public static final SparseIntArray sViewIdMap =
            new SparseIntArray();
    static {
        sViewIdMap.put(R.id.tvTotalPrice, 3);
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 0x2, and
     * hasPendingBindings reports true while any bit remains.
     */
    public long mDirtyFlags = -1L;

    public final androidx.appcompat.widget.LinearLayoutCompat containerTop;
    public final androidx.appcompat.widget.LinearLayoutCompat containerMiddle;
    public final androidx.appcompat.widget.LinearLayoutCompat containerBottom;
    public final android.view.View.OnClickListener onBottomClickListener;
    public final android.view.View.OnClickListener onMiddleClickListener;

    public CartSummaryBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Allocates four binding slots, enough for the highest index used below, 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewIdMap));
    }public CartSummaryBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        // Each container's tag is cleared after the view is taken, so the marker mapBindings used
        // to find it does not stay on the view.
        this.containerTop = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.containerTop.setTag(null);
        this.containerMiddle = (androidx.appcompat.widget.LinearLayoutCompat) bindings[1];
        this.containerMiddle.setTag(null);
        this.containerBottom = (androidx.appcompat.widget.LinearLayoutCompat) bindings[2];
        this.containerBottom.setTag(null);
        setRootTag(root);
        // In handleClick, source id 2 (bottom container) calls onSubmitClick and id 1 (middle
        // container) calls openShopHome.
        this.onBottomClickListener = new callback.ClickListener(this, 2);
        this.onMiddleClickListener = new callback.ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void setViewModel(CartActivity.ActionHandler Viewmodel) {
        this.mViewModel = Viewmodel;
        // The flag is changed under the same lock that executeBindings uses to take and clear it.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Reports the change under id 1, then requestRebind schedules executeBindings.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public final void handleClick(int sourceId, android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                CartActivity.ActionHandler viewModel = this.mViewModel;
                boolean viewModelJavaLangObjectNull = false;


                // A click before setViewModel, or after it was given null, does nothing.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.openShopHome();
                }
                break;
            }
            case 2: {
                CartActivity.ActionHandler viewModel = this.mViewModel;
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onSubmitClick();
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only bit 0x2, set by invalidateAll, attaches the listeners. setViewModel sets 0x1 and
        // leaves them as they are, which is enough because handleClick looks the handler up on
        // each click.
        boolean dirtyFlagsAny = ((dirtyFlags & 0x2L) != 0);
        if (dirtyFlagsAny) {
            this.containerMiddle.setOnClickListener(this.onMiddleClickListener);
            this.containerBottom.setOnClickListener(this.onBottomClickListener);
        }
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
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
          default: 
            return false;
        }
    }

    // Variables are set through the typed setters; none is taken by id.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
