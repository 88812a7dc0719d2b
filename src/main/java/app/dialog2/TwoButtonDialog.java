/*
 * Builds a confirm dialog with an optional title, message and positive and negative buttons.
 * createView overrides a BaseDialog hook and fills the binding from the constructor's values.
 * Anything absent or empty is hidden. Each click is forwarded to the DialogButton's callback with
 * this dialog, so callers control dismissal.
 */
package app.dialog2;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.binding.HappyDialogBinding;

import button.DialogButton;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.base3.BaseDialog;

public final class TwoButtonDialog extends BaseDialog {

    @Nullable
    public final String title;

    @Nullable
    public final String message;

    @Nullable
    public final DialogButton positiveButton;

    @Nullable
    public final DialogButton negativeButton;

    /**
     * Assigned in createView and null before it runs.
     */
    public HappyDialogBinding binding;

    public TwoButtonDialog(@NonNull Context context,
                      @Nullable String title,
                      @Nullable String message,
                      @Nullable DialogButton positiveButton,
                      @Nullable DialogButton negativeButton) {
        super(context);
        this.title = title;
        this.message = message;
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
    }

    @NonNull
    @Override
    public View createView() {
        // With cancel turned off, back presses and outside touches no longer close the dialog.
        // Only a button callback that dismisses it can then close it.
        setCancelable(false);
        binding = HappyDialogBinding.inflate(getLayoutInflater());
        binding.tvTitle.setText(title);
        // A null or empty title or message is hidden with GONE rather than shown as an empty line.
        binding.tvTitle.setVisibility(title == null || title.isEmpty() ? View.GONE : View.VISIBLE);
        binding.tvMessage.setText(message);
        binding.tvMessage.setVisibility(message == null || message.isEmpty() ? View.GONE : View.VISIBLE);
        binding.tvPositive.setText(positiveButton != null ? positiveButton.getText() : null);
        // Background resource 0 clears the background of a missing button, which is then made
        // GONE.
        binding.tvPositive.setBackgroundResource(positiveButton != null ? positiveButton.getBackgroundRes() : 0);
        // The callback is fetched at click time, and a null callback leaves the tap without
        // effect. Because the dialog cannot be cancelled, a button without a callback cannot close
        // the dialog.
        binding.tvPositive.setOnClickListener(v -> {
            Function1<BaseDialog, Unit> callback = positiveButton != null ? positiveButton.getCallback() : null;
            if (callback != null) {
                callback.invoke(this);
            }
        });
        binding.tvPositive.setVisibility(positiveButton != null ? View.VISIBLE : View.GONE);
        binding.tvNegative.setText(negativeButton != null ? negativeButton.getText() : null);
        binding.tvNegative.setBackgroundResource(negativeButton != null ? negativeButton.getBackgroundRes() : 0);
        binding.tvNegative.setOnClickListener(v -> {
            Function1<BaseDialog, Unit> callback = negativeButton != null ? negativeButton.getCallback() : null;
            if (callback != null) {
                callback.invoke(this);
            }
        });
        // If both buttons are null, neither is shown and the dialog cannot be closed by the user.
        binding.tvNegative.setVisibility(negativeButton != null ? View.VISIBLE : View.GONE);
        return binding.getRoot();
    }

}
