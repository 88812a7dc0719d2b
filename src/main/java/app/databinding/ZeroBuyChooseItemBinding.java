/*
 * Holds the shop list, shop name and shop row of one item of the zero_buy_free_choose_item layout,
 * whose root is a LinearLayoutCompat. inflate builds that layout and bind resolves the three
 * children in order, throwing on the first one absent. shopLayout and vgShop are two fields for
 * one view, both set from the same constructor argument.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.taldefen.batteryhappy.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

@SuppressWarnings("unused")
public final class ZeroBuyChooseItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayoutCompat rootView;

    public final RecyclerView shopList;

    public final TextView shopName;
    @NonNull
    public final LinearLayoutCompat shopLayout;
    /**
     * Same object as shopLayout; either name reaches the view found under vgShop.
     */
    public final LinearLayoutCompat vgShop;

    public ZeroBuyChooseItemBinding(@NonNull LinearLayoutCompat rootView,
                     RecyclerView shopList, TextView shopName, LinearLayoutCompat shopLayout){
        this.rootView = rootView;
        this.shopList = shopList;
        this.shopName = shopName;
        this.shopLayout =  shopLayout;
        this.vgShop = shopLayout;
    }

    @NonNull
    @Override
    public LinearLayoutCompat getRoot(){
        return rootView;
    }

    @NonNull
    public static ZeroBuyChooseItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable
                                ViewGroup parent, boolean attachToParent){
        // parent only lends layout parameters here; the item joins it solely through the addView
        // below, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.zero_buy_free_choose_item, parent, false);
        if (attachToParent){
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ZeroBuyChooseItemBinding bind(@NonNull View rootView){
        // Tracks the id in progress; if rvShop and tvShopName resolve but vgShop does not, the
        // message names vgShop.
        int id;
        missingId: {
            id = R.id.rvShop;
            RecyclerView shopList = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rvShop);
            if (shopList == null) {
                break missingId;
            }

            // tvShopName and vgShop are read from a different resource class than rvShop and the
            // layout.
            id = com.tencent.qcloud.tuicore.R.id.tvShopName;
            TextView shopName = (TextView) ViewBindings.findChildViewById(rootView,
                    com.tencent.qcloud.tuicore.R.id.tvShopName);
            if (shopName == null) {
                break missingId;
            }

            id = com.tencent.qcloud.tuicore.R.id.vgShop;
            LinearLayoutCompat shopLayout = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView,
                    com.tencent.qcloud.tuicore.R.id.vgShop);
            if (shopLayout == null) {
                break missingId;
            }

            return new ZeroBuyChooseItemBinding((LinearLayoutCompat) rootView, shopList, shopName,
                    shopLayout);
        }
        // Only reached by a break; converts the failed int id into its resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
