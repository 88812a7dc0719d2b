/*
 * Dialog button action used for the add-more choice when a gift coupon is already applied. It
 * closes the dialog and then clears the order view model's cart.
 */
package com.calvetec.app.ui.my.offline;

import android.app.Dialog;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AddMoreItemClick extends Lambda implements Function1 {
    public final OrderDetailActivity activity;

    public AddMoreItemClick(OrderDetailActivity order) {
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
        // The argument must be a Dialog, and the result is always Unit.
        onDialogClick((Dialog) object);
        return Unit.INSTANCE;
    }
}
