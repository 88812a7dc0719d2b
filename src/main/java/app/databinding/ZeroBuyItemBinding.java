/*
 * Wraps the zero_buy_item layout: bind finds the free icon, the picture and the two stock text
 * views under a constraint layout root and stores them for direct use. inflate inflates the
 * layout, adds it to the parent if asked, and passes the root to bind. bind stops at the first
 * missing child and throws a NullPointerException naming its resource.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.taldefen.batteryhappy.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ZeroBuyItemBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final AppCompatImageView ivFreeIcon;

    public final QMUIRadiusImageView ivPicture;

    public final AppCompatTextView tvStockTitle;

    public final AppCompatTextView tvStockValue;

    public ZeroBuyItemBinding(ConstraintLayout rootView,
                              AppCompatImageView ivFreeIcon, QMUIRadiusImageView ivPicture,
                              AppCompatTextView tvStockTitle, AppCompatTextView tvStockValue) {
        this.rootView = rootView;
        this.ivFreeIcon = ivFreeIcon;
        this.ivPicture = ivPicture;
        this.tvStockTitle = tvStockTitle;
        this.tvStockValue = tvStockValue;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ZeroBuyItemBinding inflate(LayoutInflater inflater,
                                             ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false lets the parent supply layout parameters while
        // leaving the add to the explicit branch below.
        View root = inflater.inflate(R.layout.zero_buy_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ZeroBuyItemBinding bind(View rootView) {
        int id;
        // Checks run in declaration order, so when several views are missing the message names the
        // first; for example, ivFreeIcon is reported before tvStockTitle.
        missingId:
        {
            AppCompatImageView ivFreeIcon = ViewBindings.findChildViewById(rootView, R.id.ivFreeIcon);
            if (ivFreeIcon == null) {
                id = R.id.ivFreeIcon;
                break missingId;
            }

            // The picture's id comes from a different resource class than the other three lookups,
            // so the lookup succeeds only if the layout uses that id.
            QMUIRadiusImageView ivPicture = ViewBindings.findChildViewById(rootView, com.tencent.qcloud.tuicore.R.id.ivPicture);
            if (ivPicture == null) {
                id = com.tencent.qcloud.tuicore.R.id.ivPicture;
                break missingId;
            }

            AppCompatTextView tvStockTitle = ViewBindings.findChildViewById(rootView, R.id.tvStockTitle);
            if (tvStockTitle == null) {
                id = R.id.tvStockTitle;
                break missingId;
            }

            AppCompatTextView tvStockValue = ViewBindings.findChildViewById(rootView, R.id.tvStockValue);
            if (tvStockValue == null) {
                id = R.id.tvStockValue;
                break missingId;
            }

            // The root must be a ConstraintLayout; any other root type fails this cast with
            // ClassCastException.
            return new ZeroBuyItemBinding((ConstraintLayout) rootView, ivFreeIcon, ivPicture,
                    tvStockTitle, tvStockValue);
        }
        // getResourceName turns the stored int id into its full resource name for the exception
        // text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
