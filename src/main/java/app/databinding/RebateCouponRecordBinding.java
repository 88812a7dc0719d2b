/*
 * Gives typed access to the views of the rebate coupon record layout: a back icon, a title, point
 * summary and value texts, a container frame and a status view. inflate builds the view tree, and
 * bind checks for each required child in turn. bind returns a binding with all six views or throws
 * for the first one that is absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.tencent.qcloud.tuicore.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RebateCouponRecordBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final AppCompatTextView tvPointSummary;

    @NonNull
    public final AppCompatTextView tvPointValue;

    @NonNull
    public final AppCompatTextView tvTitle;

    @NonNull
    public final FrameLayout vgContainer;

    @NonNull
    public final View viewStatus;

    public RebateCouponRecordBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView ivBack, @NonNull AppCompatTextView tvPointSummary,
            @NonNull AppCompatTextView tvPointValue, @NonNull AppCompatTextView tvTitle,
            @NonNull FrameLayout vgContainer, @NonNull View viewStatus) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.tvPointSummary = tvPointSummary;
        this.tvPointValue = tvPointValue;
        this.tvTitle = tvTitle;
        this.vgContainer = vgContainer;
        this.viewStatus = viewStatus;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RebateCouponRecordBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout params from the file are not resolved; a caller that
        // adds the root to a container later must supply its own params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RebateCouponRecordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(com.taldefen.batteryhappy.R.layout.rebate_coupon_activity_record, parent, false);
        // Attaching is done by hand after inflation, so parent must be non-null when
        // attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RebateCouponRecordBinding bind(@NonNull View rootView) {
        int id;
        // id is set before every lookup so that a break leaves it naming the view that was not
        // found. For example, if vgContainer is missing, the first four lookups succeed and the
        // message ends with the vgContainer resource name.
        missingId: {
            // R here is the imported library's R class, so ivBack and viewStatus use its ids,
            // while the other lookups name their R class in full; the layout must use exactly
            // those ids.
            id = R.id.ivBack;
            AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, R.id.ivBack);
            if (ivBack == null) {
                break missingId;
            }

            id = com.taldefen.batteryhappy.R.id.tvPointSummary;
            AppCompatTextView tvPointSummary = ViewBindings.findChildViewById(rootView,
                    com.taldefen.batteryhappy.R.id.tvPointSummary);
            if (tvPointSummary == null) {
                break missingId;
            }

            id = com.taldefen.batteryhappy.R.id.tvPointValue;
            AppCompatTextView tvPointValue = ViewBindings.findChildViewById(rootView,
                    com.taldefen.batteryhappy.R.id.tvPointValue);
            if (tvPointValue == null) {
                break missingId;
            }

            // tvTitle's id comes from another module's R class.
            id = com.calvetec.lib.network.R.id.tvTitle;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, com.calvetec.lib.network.R.id.tvTitle);
            if (tvTitle == null) {
                break missingId;
            }

            id = com.taldefen.batteryhappy.R.id.vgContainer;
            FrameLayout vgContainer = ViewBindings.findChildViewById(rootView,
                    com.taldefen.batteryhappy.R.id.vgContainer);
            if (vgContainer == null) {
                break missingId;
            }

            id = R.id.viewStatus;
            View viewStatus = ViewBindings.findChildViewById(rootView, R.id.viewStatus);
            if (viewStatus == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws ClassCastException.
            return new RebateCouponRecordBinding((ConstraintLayout) rootView, ivBack, tvPointSummary,
                    tvPointValue, tvTitle, vgContainer, viewStatus);
        }
        // getResourceName itself throws Resources.NotFoundException if the id cannot be resolved,
        // and that exception replaces the NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
