/*
 * Dialog button action for submitting without the gift while a coupon is applied. It dismisses the
 * dialog, clears the coupons and then runs the submit checks.
 */
package com.calvetec.app.ui.my.offline;

import android.app.Dialog;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ResetAndSubmit extends Lambda implements Function1 {
    public final OrderDetailActivity activity;

    public ResetAndSubmit(OrderDetailActivity order) {
        super(1);
        this.activity = order;
    }

    public final void onDialogClick(Dialog dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        dialog.dismiss();
        // Order matters: the coupons are cleared before checkAndSubmitAgain starts its checks.
        OrderDetailActivity.access$getViewModel(activity).clearCoupons();
        OrderDetailActivity.Actions.checkAndSubmitAgain(activity);
    }

    @Override
    public Object invoke(Object object) {
        onDialogClick((Dialog) object);
        return Unit.INSTANCE;
    }
}
