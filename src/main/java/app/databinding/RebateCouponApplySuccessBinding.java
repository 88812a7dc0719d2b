/*
 * Wraps a layout whose root is a FrameLayout, and eleven child views looked up by id, in one
 * object built by bind from an inflated tree. inflate always inflates without attaching, adds the
 * root to the parent itself when asked, and passes the tree to bind. bind checks the required
 * children one by one in a fixed order and stops at the first missing one. It then throws a
 * NullPointerException that names that view's resource.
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
import androidx.appcompat.widget.LinearLayoutCompat;

import battery.app.lib.view.SGTextView;

import com.airbnb.lottie.LottieAnimationView;
import com.taldefen.batteryhappy.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RebateCouponApplySuccessBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final AppCompatImageView ivBg1;

    @NonNull
    public final AppCompatImageView ivBg2;

    @NonNull
    public final AppCompatImageView ivQRCode;

    @NonNull
    public final LinearLayoutCompat ivShare;

    @NonNull
    public final AppCompatTextView tvDate;

    @NonNull
    public final SGTextView tvNo;

    @NonNull
    public final AppCompatImageView tvSave;

    @NonNull
    public final AppCompatImageView tvShare;

    @NonNull
    public final AppCompatTextView tvUsd;

    @NonNull
    public final SGTextView tvValidDate;

    /**
     * Same object as root: bind passes the root view for both.
     */
    @NonNull
    public final FrameLayout layoutRoot;

    @NonNull
    public final LottieAnimationView viewLottie;

    /**
     * Only stores references. bind is the usual way to build an instance, since it first checks
     * that each view exists.
     */
    public RebateCouponApplySuccessBinding(@NonNull FrameLayout rootView,
            @NonNull AppCompatImageView ivBg1, @NonNull AppCompatImageView ivBg2,
            @NonNull AppCompatImageView ivQRCode, @NonNull LinearLayoutCompat ivShare,
            @NonNull AppCompatTextView tvDate, @NonNull SGTextView tvNo,
            @NonNull AppCompatImageView tvSave, @NonNull AppCompatImageView tvShare,
            @NonNull AppCompatTextView tvUsd, @NonNull SGTextView tvValidDate,
            @NonNull FrameLayout layoutRoot, @NonNull LottieAnimationView viewLottie) {
        this.root = rootView;
        this.ivBg1 = ivBg1;
        this.ivBg2 = ivBg2;
        this.ivQRCode = ivQRCode;
        this.ivShare = ivShare;
        this.tvDate = tvDate;
        this.tvNo = tvNo;
        this.tvSave = tvSave;
        this.tvShare = tvShare;
        this.tvUsd = tvUsd;
        this.tvValidDate = tvValidDate;
        this.layoutRoot = layoutRoot;
        this.viewLottie = viewLottie;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static RebateCouponApplySuccessBinding inflate(@NonNull LayoutInflater inflater) {
        // Creates the tree with no parent and does not attach it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RebateCouponApplySuccessBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when attaching, so inflate returns the new root rather than
        // the parent, which is what bind needs.
        View root = inflater.inflate(R.layout.rebate_coupon_fragment_apply_success, parent, false);
        // When attachToParent is true, parent must be non-null or the addView call throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RebateCouponApplySuccessBinding bind(@NonNull View rootView) {
        // Looks up every child view; the id of the first missing one is reported.
        int id;
        // A failed lookup breaks out of this block with id still holding the failing id, and
        // reaching the return means every view was found. If both tvDate and tvShare were missing,
        // tvDate would be reported because it is checked first.
        missingId: {
            id = R.id.ivBg1;
            // findChildViewById searches below the root rather than the root itself, and yields
            // null when no view has the id.
            AppCompatImageView ivBg1 = ViewBindings.findChildViewById(rootView, id);
            if (ivBg1 == null) {
                break missingId;
            }

            id = R.id.ivBg2;
            AppCompatImageView ivBg2 = ViewBindings.findChildViewById(rootView, id);
            if (ivBg2 == null) {
                break missingId;
            }

            id = com.tencent.qcloud.tuicore.R.id.ivQRCode;
            AppCompatImageView ivQRCode = ViewBindings.findChildViewById(rootView, id);
            if (ivQRCode == null) {
                break missingId;
            }

            id = R.id.ivShare;
            LinearLayoutCompat ivShare = ViewBindings.findChildViewById(rootView, id);
            if (ivShare == null) {
                break missingId;
            }

            id = R.id.tvDate;
            AppCompatTextView tvDate = ViewBindings.findChildViewById(rootView, id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tvNo;
            SGTextView tvNo = ViewBindings.findChildViewById(rootView, id);
            if (tvNo == null) {
                break missingId;
            }

            id = com.tencent.qcloud.tuicore.R.id.tvSave;
            AppCompatImageView tvSave = ViewBindings.findChildViewById(rootView, id);
            if (tvSave == null) {
                break missingId;
            }

            id = R.id.tvShare;
            AppCompatImageView tvShare = ViewBindings.findChildViewById(rootView, id);
            if (tvShare == null) {
                break missingId;
            }

            id = R.id.tvUsd;
            AppCompatTextView tvUsd = ViewBindings.findChildViewById(rootView, id);
            if (tvUsd == null) {
                break missingId;
            }

            id = R.id.tvValidDate;
            SGTextView tvValidDate = ViewBindings.findChildViewById(rootView, id);
            if (tvValidDate == null) {
                break missingId;
            }

            // The root itself serves as layoutRoot. This cast throws ClassCastException if the
            // layout's root is not a FrameLayout.
            FrameLayout layoutRoot = (FrameLayout) rootView;

            id = R.id.viewLottie;
            LottieAnimationView viewLottie = ViewBindings.findChildViewById(rootView, id);
            if (viewLottie == null) {
                break missingId;
            }

            return new RebateCouponApplySuccessBinding((FrameLayout) rootView, ivBg1, ivBg2,
                    ivQRCode, ivShare, tvDate, tvNo, tvSave, tvShare, tvUsd, tvValidDate,
                    layoutRoot, viewLottie);
        }
        // getResourceName turns the numeric id into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
