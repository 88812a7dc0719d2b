/*
 * Shows a fixed prompt at 80% of the screen width. Its confirm button calls
 * ContactHelper.openContact with the dialog's context and then closes the dialog. The binding is
 * kept only as a local, because nothing after onCreate touches the views.
 */
package app.dialog3;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import contact.ContactHelper;

import app.databinding.GoSettingDialogBinding;

import com.tencent.qcloud.tuicore.R;

public final class ServiceDialog extends Dialog {
    public ServiceDialog(Context context) {
        super(context, R.style.Dialog);
    }

    public static final void onContactClick(ServiceDialog serviceDialog, View view) {
        ContactHelper contactHelper = ContactHelper.INSTANCE;
        Context context = serviceDialog.getContext();
        contactHelper.openContact(context);
        // Dismisses after the helper call, so the dialog closes even if nothing visible opens.
        serviceDialog.dismiss();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        GoSettingDialogBinding goSettingDialogBindingInflate = GoSettingDialogBinding.inflate(getLayoutInflater());
        setContentView(goSettingDialogBindingInflate.getRoot());
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            // Same 80% rule as MessageDialog: a 720-pixel-wide display gives 576 pixels.
            attributes.width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.8d);
            window.setAttributes(attributes);
        }
        goSettingDialogBindingInflate.confirmButton.setOnClickListener(view -> onContactClick(this, view));
    }
}
