/*
 * Builds the content of a confirmation dialog: it inflates the dialog binding, shows the given
 * text, labels the submit text with the DialogButton's text and shows or hides a failure icon.
 * Tapping the submit text passes the dialog itself to the DialogButton's callback through
 * onOkClick. The binding is kept in a field and re-read with a null check before each use.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import button.DialogButton;

import kotlin.jvm.internal.Intrinsics;

import app.databinding.ZeroBuyApplyDialogBinding;

import app.base3.BaseDialog;

public final class ConfirmView extends BaseDialog {
    public final DialogButton onOk;
    public final String content;
    public final boolean showFailure;
    public ZeroBuyApplyDialogBinding binding;

    public ConfirmView(Context context, String content, boolean showFailure, DialogButton onOk) {
        super(context);
        // All three reference arguments must be non-null; each check throws before any field is
        // set.
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(content, "content");
        Intrinsics.checkNotNullParameter(onOk, "btnOk");
        this.content = content;
        this.showFailure = showFailure;
        this.onOk = onOk;
    }

    @Override
    public View createView() {
        ZeroBuyApplyDialogBinding zeroBuyApplyDialogBindingInflate = ZeroBuyApplyDialogBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(zeroBuyApplyDialogBindingInflate, "inflate(...)");
        // Stored so the later reads of binding in this method, and any other use of the field, see
        // the inflated views.
        this.binding = zeroBuyApplyDialogBindingInflate;
        ZeroBuyApplyDialogBinding zeroBuyApplyDialogBinding = null;
        if (zeroBuyApplyDialogBindingInflate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            zeroBuyApplyDialogBindingInflate = null;
        }
        zeroBuyApplyDialogBindingInflate.contentText.setText(this.content);
        ZeroBuyApplyDialogBinding zeroBuyApplyDialogBinding2 = this.binding;
        if (zeroBuyApplyDialogBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            zeroBuyApplyDialogBinding2 = null;
        }
        AppCompatTextView submitText = zeroBuyApplyDialogBinding2.submitText;
        // The label comes from onOk, so the button's text and its action are supplied together by
        // the caller.
        submitText.setText(this.onOk.getText());
        // The lambda keeps a reference to this dialog for use when the click arrives.
        submitText.setOnClickListener(view -> onOkClick(this, view));
        ZeroBuyApplyDialogBinding zeroBuyApplyDialogBinding3 = this.binding;
        if (zeroBuyApplyDialogBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            zeroBuyApplyDialogBinding3 = null;
        }
        View viewIvApplyFailure = zeroBuyApplyDialogBinding3.ivApplyFailure;
        Intrinsics.checkNotNullExpressionValue(viewIvApplyFailure, "ivApplyFailure");
        // A hidden icon is GONE and takes no layout space.
        viewIvApplyFailure.setVisibility(this.showFailure ? View.VISIBLE : View.GONE);
        ZeroBuyApplyDialogBinding zeroBuyApplyDialogBinding4 = this.binding;
        if (zeroBuyApplyDialogBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            zeroBuyApplyDialogBinding = zeroBuyApplyDialogBinding4;
        }
        // The root returned here is the whole inflated dialog layout, handed back to the caller of
        // createView.
        LinearLayoutCompat root = zeroBuyApplyDialogBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    public static final void onOkClick(ConfirmView confirmView, View view) {
        Intrinsics.checkNotNullParameter(confirmView, "confirmView");
        // The callback receives the dialog, not the clicked view, which is not used here.
        confirmView.onOk.getCallback().invoke(confirmView);
    }
}
