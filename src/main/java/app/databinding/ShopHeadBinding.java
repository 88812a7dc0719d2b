/*
 * Declares a shop header binding with a header image, a header view and a shop actions variable,
 * and inflates it through the data-binding library.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvetec.app.ui.shop.ShopHomeActivity;
import com.taldefen.batteryhappy.R;

public abstract class ShopHeadBinding extends ViewDataBinding {
    public final AppCompatImageView headImage;
    public final View headView;
    /**
     * Public and mutable; it holds whatever was last assigned and is null until then.
     */
    public ShopHomeActivity.ShopActions shopHome;

    public ShopHeadBinding(Object obj, View v, int i, AppCompatImageView headImage, View headView) {
        super(obj, v, i);
        this.headImage = headImage;
        this.headView = headView;
    }

    public abstract void setShopHome(ShopHomeActivity.ShopActions item);


    public static ShopHeadBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the application-wide default component set on DataBindingUtil, which may be null.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ShopHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Always inflated without a parent and unattached, so the caller adds the root to a
        // container itself.
        return ViewDataBinding.<ShopHeadBinding>inflateInternal(inflater, R.layout.new_head_shop_home,
                null, false, component);
    }
}
