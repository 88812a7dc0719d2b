/*
 * Builds the invitation view through BaseDialog's createView hook. The shop name fills the title,
 * and the two buttons call the accept and reject functions that were fixed in the constructor.
 */
package b7;

import android.content.Context;
import android.view.View;

import app.base3.BaseDialog;
import app.databinding.JoinDialogBinding;

import kotlin.jvm.functions.Function0;

/**
 * Invitation to join a shop: names the inviting shop; Accept runs the accept action, Reject the
 * reject action. Closing the dialog is left to the caller (the chat notice queue dismisses it
 * once the answer is through).
 */
public final class ShopInviteDialog extends BaseDialog {
    public final String shopName;
    public final Function0 onAccept;
    public final Function0 onReject;

    public ShopInviteDialog(Context context, String shopName, Function0 onAccept, Function0 onReject) {
        super(context);
        this.shopName = shopName;
        this.onAccept = onAccept;
        this.onReject = onReject;
    }

    @Override
    public View createView() {
        JoinDialogBinding binding = JoinDialogBinding.inflate(getLayoutInflater());
        binding.titleText.setText(shopName);
        // Neither button dismisses, so repeated taps run the action again until the caller closes
        // the dialog.
        binding.acceptButton.setOnClickListener(v -> onAccept.invoke());
        binding.rejectButton.setOnClickListener(v -> onReject.invoke());
        return binding.getRoot();
    }
}
