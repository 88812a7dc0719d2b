/*
 * Dialog button action for submitting without the gift when more items are needed. It dismisses
 * the dialog and re-runs the limit and zero-price checks through checkAndSubmitAgain.
 */
package com.calvetec.app.ui.my.offline;

import android.app.Dialog;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ProceedSubmit extends Lambda implements Function1 {
    public final OrderDetailActivity activity;

    public ProceedSubmit(OrderDetailActivity order) {
        super(1);
        this.activity = order;
    }

    public final void onDialogClick(Dialog dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        dialog.dismiss();
        // The cart and the coupon are left as they are.
        OrderDetailActivity.Actions.checkAndSubmitAgain(activity);
    }

    @Override
    public Object invoke(Object object) {
        onDialogClick((Dialog) object);
        return Unit.INSTANCE;
    }
}
