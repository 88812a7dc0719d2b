package com.calvetec.app.ui.my.offline;

import android.app.Dialog;

import cg.Unit;

import qg.Function1;

import rg.Intrinsics;
import rg.Lambda;

/**
 * Order matters: coupons are cleared before the submit checks so the order is printed without the
 * gift.
 */
public final class ResetAndSubmit extends Lambda implements Function1 {
    public final OrderDetailActivity activity;

    public ResetAndSubmit(OrderDetailActivity order) {
        super(1);
        this.activity = order;
    }

    public final void onDialogClick(Dialog dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        dialog.dismiss();
        OrderDetailActivity.access$getViewModel(activity).clearCoupons();
        OrderDetailActivity.Actions.checkAndSubmitAgain(activity);
    }

    @Override
    public Object invoke(Object object) {
        onDialogClick((Dialog) object);
        return Unit.INSTANCE;
    }
}
