/*
 * View binding for a cart header with a back icon and two icon-and-text views for cart and
 * history. inflate creates the layout tree, and bind collects the three required children by id,
 * throwing a NullPointerException that names the first missing one.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.taldefen.batteryhappy.R;

import dorvezo.app.lib.view.ImageVerticalTextView;

public final class HeadCartBinding implements androidx.viewbinding.ViewBinding {
    public final LinearLayoutCompat rootView;

    public final AppCompatImageView backIcon;

    public final ImageVerticalTextView cartView;

    public final ImageVerticalTextView historyView;

    /**
     * Parameters follow the lookup order in bind.
     */
    public HeadCartBinding(LinearLayoutCompat rootView,
            AppCompatImageView backIcon, ImageVerticalTextView cartView,
            ImageVerticalTextView historyView) {
        this.rootView = rootView;
        this.backIcon = backIcon;
        this.cartView = cartView;
        this.historyView = historyView;
    }

    @Override
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout parameters from a container.
     */
    public static HeadCartBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static HeadCartBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflated with attach false so the new view itself is returned; it is attached below only
        // on request, and a null parent with attachToParent true makes addView throw.
        View root = inflater.inflate(R.layout.goods_activity_head_cart, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups stop at the first missing view; when both viewCart and viewHistory are absent, the
     * message names viewCart.
     */
    public static HeadCartBinding bind(View rootView) {
        // id holds the view being looked up, so the error names the missing one.
        int id;
        missingId: {
            id = R.id.iv_back;
            AppCompatImageView backIcon = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (backIcon == null) {
                break missingId;
            }

            id = R.id.viewCart;
            ImageVerticalTextView cartView = (ImageVerticalTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (cartView == null) {
                break missingId;
            }

            id = R.id.viewHistory;
            ImageVerticalTextView historyView = (ImageVerticalTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (historyView == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayoutCompat.
            return new HeadCartBinding((LinearLayoutCompat) rootView, backIcon, cartView, historyView);
        }
        // Reached only by a break, with id still naming the view that was missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
