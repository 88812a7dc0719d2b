/*
 * Gives typed access to the list page layout: a frame that wraps a RecyclerView. inflate resolves
 * base_list_page through the data-binding mapper, which builds the concrete subclass that fills
 * these two final fields.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import core.R;

/**
 * Abstract data binding for the list page content (base_list_page): a container holding the list.
 */
public abstract class CouponOrderShopBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout listContainer;

    @NonNull
    public final RecyclerView rvList;

    protected CouponOrderShopBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout listContainer, RecyclerView rvList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.listContainer = listContainer;
        this.rvList = rvList;
    }

    @NonNull
    public static CouponOrderShopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CouponOrderShopBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attach; the caller decides where the returned root goes.
        return ViewDataBinding.inflateInternal(inflater, R.layout.base_list_page, null, false, component);
    }
}
