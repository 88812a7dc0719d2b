/*
 * Holds the six text views of the new_foot_coupon_order_check_done layout, whose root is a
 * ConstraintLayout. inflate builds that layout and hands its root to bind, which resolves every
 * child by id in a fixed order and throws on the first one absent. The ids come from two different
 * resource classes, and the layout must use those same ids for bind to succeed.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.tencent.qcloud.tuicore.component.UnreadCountTextView;
import com.taldefen.batteryhappy.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

@SuppressWarnings("unused")
public final class CouponOrderCheckDoneBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    public final AppCompatTextView balanceText;
    public final UnreadCountTextView countText;
    public final AppCompatTextView dateText;
    public final AppCompatTextView submitText;
    public final AppCompatTextView totalTitleText;
    public final AppCompatTextView unitText;

    public CouponOrderCheckDoneBinding(@NonNull ConstraintLayout rootView,
                     AppCompatTextView balanceText, UnreadCountTextView countText,
                     AppCompatTextView dateText, AppCompatTextView submitText,
                     AppCompatTextView totalTitleText, AppCompatTextView unitText) {
        this.rootView = rootView;
        this.balanceText = balanceText;
        this.countText = countText;
        this.dateText = dateText;
        this.submitText = submitText;
        this.totalTitleText = totalTitleText;
        this.unitText = unitText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CouponOrderCheckDoneBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is not attached and takes no layout parameters from
        // a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CouponOrderCheckDoneBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attach set to false lets the parent supply layout parameters,
        // while the addView below is the only place the view joins it; attachToParent true with a
        // null parent fails at that call.
        View root = inflater.inflate(R.layout.new_foot_coupon_order_check_done, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CouponOrderCheckDoneBinding bind(@NonNull View rootView) {
        // Records the id being tried, so after a break the message names the absent view; with
        // tvBalance found but tvCount absent, the error names tvCount.
        int id;
        missingId: {
            id = R.id.tvBalance;
            AppCompatTextView balanceText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tvBalance);
            if (balanceText == null) {
                break missingId;
            }

            // This id and tvSubmit are read from a different resource class than the imported R,
            // unlike the other four.
            id = com.tencent.qcloud.tuicore.R.id.tvCount;
            UnreadCountTextView countText = (UnreadCountTextView) ViewBindings.findChildViewById(rootView,
                    com.tencent.qcloud.tuicore.R.id.tvCount);
            if (countText == null) {
                break missingId;
            }

            id = R.id.tvDate;
            AppCompatTextView dateText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tvDate);
            if (dateText == null) {
                break missingId;
            }

            id = com.tencent.qcloud.tuicore.R.id.tvSubmit;
            AppCompatTextView submitText = (AppCompatTextView) ViewBindings.findChildViewById(rootView,
                    com.tencent.qcloud.tuicore.R.id.tvSubmit);
            if (submitText == null) {
                break missingId;
            }

            id = R.id.tvTotalTitle;
            AppCompatTextView totalTitleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tvTotalTitle);
            if (totalTitleText == null) {
                break missingId;
            }

            id = R.id.tvUnit;
            AppCompatTextView unitText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tvUnit);
            if (unitText == null) {
                break missingId;
            }

            return new CouponOrderCheckDoneBinding((ConstraintLayout) rootView, balanceText,
                    countText, dateText, submitText, totalTitleText, unitText);
        }
        // Reached only by a break, because the block otherwise returns; the resource name turns
        // the int id into readable text for the exception.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
