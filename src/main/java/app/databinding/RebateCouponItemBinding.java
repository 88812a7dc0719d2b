/*
 * Wraps an inflated coupon item layout and holds its four child views as fields. inflate always
 * inflates without attaching, so the root takes layout parameters from the parent; it then adds
 * the root to the parent itself when asked and hands it to bind. bind looks up each child by id in
 * a fixed order and fails at once if any is absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.taldefen.batteryhappy.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RebateCouponItemBinding implements ViewBinding {
    public final LinearLayoutCompat rootView;
    public final AppCompatTextView tvMoney;
    public final AppCompatTextView tvMoneyUnit;
    public final AppCompatTextView tvRebateUsd;
    public final LinearLayoutCompat vgCoupon;

    public RebateCouponItemBinding(LinearLayoutCompat rootView,
                                    AppCompatTextView tvMoney,
                                    AppCompatTextView tvMoneyUnit,
                                    AppCompatTextView tvRebateUsd,
                                    LinearLayoutCompat vgCoupon) {
        this.rootView = rootView;
        this.tvMoney = tvMoney;
        this.tvMoneyUnit = tvMoneyUnit;
        this.tvRebateUsd = tvRebateUsd;
        this.vgCoupon = vgCoupon;
    }

    @Override
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    public static RebateCouponItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false and calling addView below lets the parent size the root, while avoiding
        // inflate's own attach, which would return the parent instead of the root.
        View root = inflater.inflate(R.layout.rebate_coupon_item, parent, false);
        if (attachToParent) {
            // With attachToParent true, a null parent throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    public static RebateCouponItemBinding bind(View rootView) {
        // resourceId is updated before each lookup, so when a lookup returns null it still names
        // the first missing view.
        int resourceId = R.id.tvMoney;
        AppCompatTextView tvMoney = ViewBindings.findChildViewById(rootView, resourceId);
        if (tvMoney != null) {
            resourceId = R.id.tvMoneyUnit;
            AppCompatTextView tvMoneyUnit = ViewBindings.findChildViewById(rootView, resourceId);
            if (tvMoneyUnit != null) {
                resourceId = R.id.tvRebateUsd;
                AppCompatTextView tvRebateUsd = ViewBindings.findChildViewById(rootView, resourceId);
                if (tvRebateUsd != null) {
                    resourceId = R.id.vgCoupon;
                    LinearLayoutCompat vgCoupon = ViewBindings.findChildViewById(rootView, resourceId);
                    if (vgCoupon != null) {
                        // The root itself is cast, so a layout whose root is not a
                        // LinearLayoutCompat fails here with ClassCastException.
                        return new RebateCouponItemBinding((LinearLayoutCompat) rootView, tvMoney, tvMoneyUnit, tvRebateUsd, vgCoupon);
                    }
                }
            }
        }

        String missingId = rootView.getResources().getResourceName(resourceId);
        // For example, if tvMoney is found but tvMoneyUnit is not, resourceId is still the
        // tvMoneyUnit id, and getResourceName puts its full package:type/entry name into the
        // message.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
