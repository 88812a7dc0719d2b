/*
 * View binding for a coupon preview screen that nests a ProductCardBinding for an included layout
 * next to a save text. bind finds the included layout's root by id and binds it through
 * ProductCardBinding.bind. It then looks for the save text, throwing a NullPointerException that
 * names whichever id is missing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.taldefen.batteryhappy.R;

public final class PreviewCouponBinding implements androidx.viewbinding.ViewBinding {
    public final LinearLayoutCompat rootView;

    /**
     * Wraps the views inside the layoutCoupon child rather than a single view.
     */
    public final ProductCardBinding couponLayout;

    public final AppCompatTextView saveText;

    public PreviewCouponBinding(LinearLayoutCompat rootView,
            ProductCardBinding couponLayout, AppCompatTextView saveText) {
        this.rootView = rootView;
        this.couponLayout = couponLayout;
        this.saveText = saveText;
    }

    @Override
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    public static PreviewCouponBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PreviewCouponBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.new_activity_preview_coupon, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PreviewCouponBinding bind(View rootView) {
        // id holds the view being looked up, so the error names the missing one.
        int id;
        missingId: {
            id = R.id.layoutCoupon;
            // Fetched as a plain View because it only serves as the root handed to the nested
            // binding.
            View couponLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (couponLayout == null) {
                break missingId;
            }
            // Runs before tvSave is looked up, so the nested bind happens even when tvSave later
            // turns out to be missing.
            ProductCardBinding binding_couponLayout = ProductCardBinding.bind(couponLayout);

            id = com.tencent.qcloud.tuicore.R.id.tvSave;
            AppCompatTextView saveText = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (saveText == null) {
                break missingId;
            }

            return new PreviewCouponBinding((LinearLayoutCompat) rootView, binding_couponLayout,
                    saveText);
        }
        // Reached only by a break, with id set to the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
