/*
 * View binding for a goods-detail header: inflate inflates the layout and passes the root to bind.
 * bind looks up five required child views by id and builds the binding from them. The root itself
 * is cast to LinearLayoutCompat and returned by getRoot. The lookups run in a fixed order inside a
 * labeled block; the first one that finds nothing leaves the block, and the exception then names
 * that view's resource.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.qcloud.tuicore.R;

public final class HeadGoodsDetailBinding implements ViewBinding {

    public final androidx.appcompat.widget.LinearLayoutCompat rootView;

    public final androidx.appcompat.widget.AppCompatImageView ivBack;

    public final com.tencent.qcloud.tuicore.component.UnreadCountTextView tvCount;

    public final com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout searchLayout;

    public final dorvezo.app.lib.view.ImageVerticalTextView viewCart;

    public final dorvezo.app.lib.view.ImageVerticalTextView viewShare;

    public HeadGoodsDetailBinding(androidx.appcompat.widget.LinearLayoutCompat rootView,
            androidx.appcompat.widget.AppCompatImageView ivBack,
            com.tencent.qcloud.tuicore.component.UnreadCountTextView tvCount,
            com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout searchLayout,
            dorvezo.app.lib.view.ImageVerticalTextView viewCart,
            dorvezo.app.lib.view.ImageVerticalTextView viewShare) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.tvCount = tvCount;
        this.searchLayout = searchLayout;
        this.viewCart = viewCart;
        this.viewShare = viewShare;
    }

    @Override
    public androidx.appcompat.widget.LinearLayoutCompat getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so nothing is attached and the root gets no layout params from a
     * container.
     */
    public static HeadGoodsDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static HeadGoodsDetailBinding inflate(LayoutInflater inflater,
        ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, and the root is added by hand only when
        // attachToParent is true; a true flag therefore needs a non-null parent.
        View root = inflater.inflate(com.taldefen.batteryhappy.R.layout.new_head_goods_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static HeadGoodsDetailBinding bind(View rootView) {

        // Holds the id of the lookup in progress, so after a break it still names the view that
        // was missing.
        int id;
        missingId: {
            id = R.id.ivBack;
            androidx.appcompat.widget.AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.tvCount;
            com.tencent.qcloud.tuicore.component.UnreadCountTextView tvCount = ViewBindings.findChildViewById(rootView, id);
            if (tvCount == null) {
                break missingId;
            }

            id = R.id.vgSearch;
            com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
            if (searchLayout == null) {
                break missingId;
            }

            // The cart and share views use ids from a different R class than the first three
            // lookups.
            id = com.taldefen.batteryhappy.R.id.viewCart;
            dorvezo.app.lib.view.ImageVerticalTextView viewCart = ViewBindings.findChildViewById(rootView, id);
            if (viewCart == null) {
                break missingId;
            }

            id = com.taldefen.batteryhappy.R.id.viewShare;
            dorvezo.app.lib.view.ImageVerticalTextView viewShare = ViewBindings.findChildViewById(rootView, id);
            if (viewShare == null) {
                break missingId;
            }

            // Reached only when all five lookups succeed; the root must be a LinearLayoutCompat,
            // or this cast throws ClassCastException.
            return new HeadGoodsDetailBinding((androidx.appcompat.widget.LinearLayoutCompat) rootView, ivBack,
                    tvCount, searchLayout, viewCart, viewShare);
        }
        // For example, if tvCount is absent, id still holds R.id.tvCount, and the message ends
        // with the full resource name that getResourceName returns for it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
