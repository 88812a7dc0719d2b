/*
 * Button action for the gift-QR message dialog. It closes the dialog and, when the binding holds
 * an Actions item, starts another gift-QR scan with request 101 after the camera permission check.
 */
package com.calvetec.app.ui.my.offline;

import android.app.Dialog;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ScanGiftFromDialog extends Lambda implements Function1 {
    public final OrderDetailActivity activity;

    public ScanGiftFromDialog(OrderDetailActivity order) {
        super(1);
        this.activity = order;
    }

    public final void onDialogClick(Dialog dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        dialog.dismiss();
        // Reaches the binding through the activity's static accessor.
        OrderDetailActivity.Actions actions = OrderDetailActivity.access$getBinding(activity).getItem();
        if (actions != null) {
            actions.requestCameraScan();
        }
    }

    @Override
    public Object invoke(Object object) {
        onDialogClick((Dialog) object);
        return Unit.INSTANCE;
    }
}
