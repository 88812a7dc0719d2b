package com.calvetec.app.ui.my.offline;

import android.app.Dialog;

import cg.Unit;

import qg.Function1;

import rg.Intrinsics;
import rg.Lambda;

/**
 * Dialog button for orders without a gift QR; it dismisses and runs the same submit checks.
 */
public final class ProceedSubmitNoGift extends Lambda implements Function1 {
    public final OrderDetailActivity activity;

    public ProceedSubmitNoGift(OrderDetailActivity order) {
        super(1);
        this.activity = order;
    }

    public final void onDialogClick(Dialog dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        dialog.dismiss();
        OrderDetailActivity.Actions.checkAndSubmitAgain(activity);
    }

    @Override
    public Object invoke(Object object) {
        onDialogClick((Dialog) object);
        return Unit.INSTANCE;
    }
}
