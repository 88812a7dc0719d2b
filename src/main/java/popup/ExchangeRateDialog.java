/*
 * Shows a dialog with a rate input whose Confirm button passes the typed text to a callback; the
 * dialog closes only when that callback returns true or when no callback is set. setCurrentCode
 * fills the input, and setDismissible controls both back-press and outside-touch cancelling.
 */
package popup;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;

import app.databinding.ExchangeRateDialogBinding;

import kotlin.jvm.functions.Function1;

/**
 * Asks for the dollar exchange rate. The saved rate (current code) is shown in the input; Confirm
 * hands the typed text to the callback, which answers whether the rate was accepted. Only an
 * accepted rate closes the dialog. The mode is kept as given by the caller.
 */
public final class ExchangeRateDialog extends Dialog {
    public final ExchangeRateDialogBinding binding;
    public int mode;
    public Function1 callback;

    public ExchangeRateDialog(Context context) {
        super(context);
        binding = ExchangeRateDialogBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        binding.btnConfirm.setOnClickListener(v -> onConfirmClick());
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setDismissible(boolean dismissible) {
        setCancelable(dismissible);
        setCanceledOnTouchOutside(dismissible);
    }

    public void setCurrentCode(String code) {
        binding.priceEditText.setText(code);
    }

    public void setCallback(Function1 callback) {
        this.callback = callback;
    }

    private void onConfirmClick() {
        // A null editable is read as empty text, so the callback never receives null.
        String input = binding.priceEditText.getText() == null ? "" : binding.priceEditText.getText().toString();
        // A callback answer of false, null or any value that is not a Boolean keeps the dialog
        // open for another try.
        if (callback == null || Boolean.TRUE.equals(callback.invoke(input))) {
            dismiss();
        }
    }
}
