/*
 * Shows a save-price dialog whose submit button hands the dialog to the onSubmit function given at
 * construction.
 */
package app.dialog2;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import app.binding.SavePriceDialogBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.base3.BaseDialog;

public final class SubmitDialog extends BaseDialog {

    public final Function1<SubmitDialog, Unit> onSubmit;

    public SavePriceDialogBinding binding;

    public SubmitDialog(@NonNull Context context,
                        @NonNull Function1<SubmitDialog, Unit> onSubmit) {
        super(context);
        this.onSubmit = onSubmit;
    }

    @NonNull
    @Override
    public View createView() {
        binding = SavePriceDialogBinding.inflate(getLayoutInflater());
        // Submit does not dismiss. onSubmit receives the dialog, so it can read the binding and
        // decide whether to close it.
        binding.tvSubmit.setOnClickListener(v -> onSubmit.invoke(this));
        return binding.getRoot();
    }

}
