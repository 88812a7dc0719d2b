/*
 * Dialog button action for the Scan a Gift QR choice. It dismisses the dialog and, through the
 * Actions item on the activity's binding, asks for camera permission and starts a gift-QR scan.
 */
package com.calvetec.app.ui.my.offline;

import android.app.Dialog;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ScanGiftClick extends Lambda implements Function1 {
    public final OrderDetailActivity activity;

    public ScanGiftClick(OrderDetailActivity order) {
        super(1);
        this.activity = order;
    }

    public final void onDialogClick(Dialog dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        dialog.dismiss();
        OrderDetailActivity.Actions actions = OrderDetailActivity.access$getBinding(activity).getItem();
        // With no Actions item bound, the button only closes the dialog.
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
