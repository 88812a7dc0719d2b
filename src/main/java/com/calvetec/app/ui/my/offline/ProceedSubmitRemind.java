/*
 * Dialog button action for the Remind dialog shown when no optional gifts are left. It dismisses
 * the dialog and goes on to checkAndSubmitAgain.
 */
package com.calvetec.app.ui.my.offline;

import android.app.Dialog;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ProceedSubmitRemind extends Lambda implements Function1 {
    public final OrderDetailActivity activity;

    public ProceedSubmitRemind(OrderDetailActivity order) {
        super(1);
        this.activity = order;
    }

    public final void onDialogClick(Dialog dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        dialog.dismiss();
        // This takes the same path as the other submit buttons; nothing is cleared first.
        OrderDetailActivity.Actions.checkAndSubmitAgain(activity);
    }

    @Override
    public Object invoke(Object object) {
        onDialogClick((Dialog) object);
        return Unit.INSTANCE;
    }
}
