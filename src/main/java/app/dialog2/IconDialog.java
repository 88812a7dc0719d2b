/*
 * Builds a reminder dialog with an optional title, message, icon and up to two buttons. createView
 * overrides a BaseDialog hook and fills the binding from the values stored in the constructor.
 * Each part that is absent or empty is hidden rather than shown blank. Clicks are handed to the
 * DialogButton's callback together with this dialog, so the caller decides what a button does,
 * including whether it closes the dialog.
 */
package app.dialog2;

import android.content.Context;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.binding.RemindDialogBinding;

import button.DialogButton;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.base3.BaseDialog;

public final class IconDialog extends BaseDialog {

    @Nullable
    public final String title;

    @Nullable
    public final String message;

    @DrawableRes
    public final int iconRes;

    @Nullable
    public final DialogButton primaryAction;

    @Nullable
    public final DialogButton secondaryAction;

    /**
     * Null until createView runs, and then replaced on each call to it.
     */
    public RemindDialogBinding binding;

    public IconDialog(@NonNull Context context,
               @Nullable String title,
               @Nullable String message,
               @DrawableRes int iconRes,
               @Nullable DialogButton primaryAction,
               @Nullable DialogButton secondaryAction) {
        super(context);
        this.title = title;
        this.message = message;
        this.iconRes = iconRes;
        this.primaryAction = primaryAction;
        this.secondaryAction = secondaryAction;
    }

    @NonNull
    @Override
    public View createView() {
        binding = RemindDialogBinding.inflate(getLayoutInflater());
        binding.tvTitle.setText(title);
        // A title that is null or "" is hidden with GONE, so it takes no space in the layout. The
        // message on the next lines follows the same rule.
        binding.tvTitle.setVisibility(title == null || title.isEmpty() ? View.GONE : View.VISIBLE);
        binding.tvMessage.setText(message);
        binding.tvMessage.setVisibility(message == null || message.isEmpty() ? View.GONE : View.VISIBLE);
        binding.ivIcon.setImageResource(iconRes);
        // Resource ids are positive, so an iconRes of 0 hides the icon after setImageResource(0)
        // has cleared it.
        binding.ivIcon.setVisibility(iconRes > 0 ? View.VISIBLE : View.GONE);
        binding.tvPrimary.setText(primaryAction != null ? primaryAction.getText() : null);
        // A missing button gets background 0, which clears any background, and is then hidden
        // further down.
        binding.tvPrimary.setBackgroundResource(primaryAction != null ? primaryAction.getBackgroundRes() : 0);
        // The callback is read when the click happens. A button whose callback is null does
        // nothing, and the dialog is not dismissed automatically.
        binding.tvPrimary.setOnClickListener(v -> {
            Function1<BaseDialog, Unit> callback = primaryAction != null ? primaryAction.getCallback() : null;
            if (callback != null) {
                callback.invoke(this);
            }
        });
        binding.tvPrimary.setVisibility(primaryAction != null ? View.VISIBLE : View.GONE);
        binding.tvSecondary.setText(secondaryAction != null ? secondaryAction.getText() : null);
        binding.tvSecondary.setBackgroundResource(secondaryAction != null ? secondaryAction.getBackgroundRes() : 0);
        binding.tvSecondary.setOnClickListener(v -> {
            Function1<BaseDialog, Unit> callback = secondaryAction != null ? secondaryAction.getCallback() : null;
            if (callback != null) {
                callback.invoke(this);
            }
        });
        binding.tvSecondary.setVisibility(secondaryAction != null ? View.VISIBLE : View.GONE);
        return binding.getRoot();
    }

}
