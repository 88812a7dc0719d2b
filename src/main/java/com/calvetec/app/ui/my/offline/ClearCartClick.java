package com.calvetec.app.ui.my.offline;

import android.app.Dialog;

import cg.Unit;

import qg.Function1;

import rg.Intrinsics;
import rg.Lambda;

/**
 * Dialog button that dismisses and clears the cart so the user can add more items.
 */
public final class ClearCartClick extends Lambda implements Function1 {
    public final OrderDetailActivity activity;

    public ClearCartClick(OrderDetailActivity order) {
        super(1);
        this.activity = order;
    }

    public final void onDialogClick(Dialog dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        dialog.dismiss();
        OrderDetailActivity.access$getViewModel(activity).clearCart();
    }

    @Override
    public Object invoke(Object object) {
        onDialogClick((Dialog) object);
        return Unit.INSTANCE;
    }
}
