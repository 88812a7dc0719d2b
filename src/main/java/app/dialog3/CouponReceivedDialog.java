/*
 * Shows a dialog with an icon and a line of text, built in createView from an inflated binding.
 * Tapping the icon runs the given callback and then dismisses the dialog.
 */
package app.dialog3;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import app.databinding.CouponReceiveSuccessDialogBinding;

import app.base3.BaseDialog;

public final class CouponReceivedDialog extends BaseDialog {

    public final int iconResource;
    public final String content;
    public final Function0 onClickCallback;

    public CouponReceivedDialog(Context context,
                                int iconResource,
                                String content,
                                Function0 onClick) {
        super(context);
        // Null context, content or callback makes the check throw, so onClickCallback is never
        // null when the icon is tapped.
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(content, "content");
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        this.iconResource = iconResource;
        this.content = content;
        this.onClickCallback = onClick;
    }
    @Override
    public View createView() {
        CouponReceiveSuccessDialogBinding binding = CouponReceiveSuccessDialogBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        binding.mIconView.setImageResource(this.iconResource);
        // Only the icon reacts to taps; the text and root view have no listener here.
        binding.mIconView.setOnClickListener(v -> {
            onClickCallback.invoke();
            dismiss();
        });

        // The returned root is the binding's FrameLayout.
        binding.mContentView.setText(this.content);
        FrameLayout root = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }
}
