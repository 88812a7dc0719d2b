/*
 * Shows a coupon rebate result as a dialog. The constructor only stores the success flag and the
 * texts. createView and applyWidth override BaseDialog hooks: one builds the content from those
 * stored values, and the other widens the window. Because the fields are final, a dialog built for
 * one result cannot be switched to show another.
 */
package app.dialog2;

import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.binding.RebateCouponDialogBinding;

import app.res.DrawableResources;

import app.util.NumberFormatter;

import density.DensityUtil;

import app.base3.BaseDialog;

public final class CouponResultDialog extends BaseDialog {

    public final boolean success;

    @Nullable
    public final String title;

    @Nullable
    public final String message;

    @Nullable
    public final String amount;

    public CouponResultDialog(@NonNull Context context,
                       boolean success,
                       @Nullable String title,
                       @Nullable String message,
                       @Nullable String amount) {
        super(context);
        this.success = success;
        this.title = title;
        this.message = message;
        this.amount = amount;
    }

    /**
     * When getWindow returns null, the width is left as the layout and theme give it. Otherwise
     * the 290dp value is turned into pixels for the current screen.
     */
    @Override
    public void applyWidth() {
        // 设置弹窗的宽度为290dp
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = DensityUtil.dp2px(290);
            window.setAttributes(lp);
        }
    }

    @NonNull
    @Override
    public View createView() {
        RebateCouponDialogBinding binding = RebateCouponDialogBinding.inflate(getLayoutInflater());
        // Success shows the success coupon image, both divider lines, the formatted amount and its
        // unit. Failure only swaps the image and reveals the failure icon, so the amount views
        // keep whatever visibility the layout gives them.
        if (success) {
            binding.ivCoupon.setImageResource(DrawableResources.app_lib_scan_rebate_coupon_success);
            binding.viewLineLeft.setVisibility(View.VISIBLE);
            binding.viewLineRight.setVisibility(View.VISIBLE);
            binding.tvAmount.setText(NumberFormatter.INSTANCE.formatString(amount));
            binding.tvAmount.setVisibility(View.VISIBLE);
            binding.tvUsdUnit.setVisibility(View.VISIBLE);
        } else {
            binding.ivCoupon.setImageResource(DrawableResources.app_lib_scan_rebate_coupon_failure);
            binding.ivFailure.setVisibility(View.VISIBLE);
        }
        // Title and message are set in both branches, and a null value is passed to setText
        // unchanged.
        binding.tvTitle.setText(title);
        binding.tvMessage.setText(message);
        // Confirm only dismisses the dialog and reports nothing back to the caller.
        binding.tvConfirm.setOnClickListener(v -> dismiss());
        return binding.getRoot();
    }

}
