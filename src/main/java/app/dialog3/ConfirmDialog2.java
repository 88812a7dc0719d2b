/*
 * Reuses the remind dialog layout inside BaseDialog. createView inflates it, hides the status
 * icon, fills in the shop name, a fixed invitation text and two fixed button labels, and wires
 * each button to its action.
 */
package app.dialog3;

import android.content.Context;
import android.view.View;

import app.base3.BaseDialog;
import app.binding.RemindDialogBinding;

import kotlin.jvm.functions.Function0;

/**
 * Asks whether to join the shop that invited the user: the shop name as the title, "Refuse" on the
 * left and "Join" on the right. The buttons only run their actions; the screen dismisses the
 * dialog once the action's request has finished.
 */
public final class ConfirmDialog2 extends BaseDialog {
    public final String shopName;
    public final Function0 joinAction;
    public final Function0 refuseAction;
    /**
     * Null until createView runs; after that it holds the views the buttons were wired on.
     */
    public RemindDialogBinding binding;

    public ConfirmDialog2(Context context, String shopName, Function0 joinAction, Function0 refuseAction) {
        super(context);
        this.shopName = shopName;
        this.joinAction = joinAction;
        this.refuseAction = refuseAction;
    }

    @Override
    public View createView() {
        binding = RemindDialogBinding.inflate(getLayoutInflater());
        binding.ivStatus.setVisibility(View.GONE);
        binding.tvTitle.setText(shopName);
        binding.tvContent.setText("invites you to join the shop");
        binding.tv1.setText("Refuse");
        // Each action is invoked with no arguments and its result is dropped; clicking twice runs
        // it twice.
        binding.tv1.setOnClickListener(v -> refuseAction.invoke());
        binding.tv2.setText("Join");
        binding.tv2.setOnClickListener(v -> joinAction.invoke());
        return binding.getRoot();
    }
}
