/*
 * Abstract base for the cart screen's data binding: it keeps four views, passed in by a subclass
 * constructor, as public final fields, and leaves the viewModel and handler fields for subclasses
 * to fill through the two abstract setters.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.calvetec.app.ui.coupon.CartActivity;
import com.calvetec.app.ui.coupon.CartViewModel;

public abstract class CartBindingBase extends ViewDataBinding {

    public CartViewModel viewModel;
    public CartActivity.ActionHandler handler;


    /**
     * Forwards the component, the root view and localFieldCount to ViewDataBinding, then stores
     * the views in the order given, so a subclass must pass each one already cast from its
     * bindings array.
     */
    public CartBindingBase(Object component, View view, int localFieldCount
        , androidx.appcompat.widget.AppCompatImageView ivClose
        , CouponViewBinding summaryBinding
        , androidx.recyclerview.widget.RecyclerView recyclerItems
        , androidx.appcompat.widget.AppCompatTextView tvTotal
        ) {
        super(component, view, localFieldCount);
        this.ivClose = ivClose;
        this.summaryBinding = summaryBinding;
        this.recyclerItems = recyclerItems;
        this.tvTotal = tvTotal;
    }

    public final androidx.appcompat.widget.AppCompatImageView ivClose;
    public final CouponViewBinding summaryBinding;
    public final androidx.recyclerview.widget.RecyclerView recyclerItems;
    public final androidx.appcompat.widget.AppCompatTextView tvTotal;

    public abstract void setHandler(CartActivity.ActionHandler Click);

    public abstract void setViewModel(CartViewModel Viewmodel);

}
