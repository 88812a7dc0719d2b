/*
 * View binding for a payment footer holding a count, a total title and a unit text inside a
 * ConstraintLayout. inflate builds the layout and passes it to bind, which finds the three
 * required texts by id in a fixed order. When one is absent, bind throws a NullPointerException
 * naming the first such view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.tencent.qcloud.tuicore.R;

public final class PointGiftFootPaymentBinding implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout rootView;

    public final AppCompatTextView countText;

    public final AppCompatTextView totalTitleText;

    public final AppCompatTextView unitText;

    public PointGiftFootPaymentBinding(ConstraintLayout rootView,
            AppCompatTextView countText, AppCompatTextView totalTitleText,
            AppCompatTextView unitText) {
        this.rootView = rootView;
        this.countText = countText;
        this.totalTitleText = totalTitleText;
        this.unitText = unitText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static PointGiftFootPaymentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent false, the parent only informs the root's layout parameters; the root is
     * added to it below only on request.
     */
    public static PointGiftFootPaymentBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The layout id is written with the app's full R class name, because the imported R here
        // belongs to another package.
        View root = inflater.inflate(com.taldefen.batteryhappy.R.layout.pointgift_foot_payment, parent,
                false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PointGiftFootPaymentBinding bind(View rootView) {
        // id holds the view being looked up, so the error names the missing one.
        int id;
        missingId: {
            // tvCount uses the imported R while the next two ids use the app's R; lookup is by int
            // value either way.
            id = R.id.tvCount;
            AppCompatTextView countText = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (countText == null) {
                break missingId;
            }

            id = com.taldefen.batteryhappy.R.id.tvTotalTitle;
            AppCompatTextView totalTitleText = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (totalTitleText == null) {
                break missingId;
            }

            id = com.taldefen.batteryhappy.R.id.tvUnit;
            AppCompatTextView unitText = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (unitText == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws.
            return new PointGiftFootPaymentBinding((ConstraintLayout) rootView, countText,
                    totalTitleText, unitText);
        }
        // id still holds the failing lookup, so the message names the exact missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
