/*
 * One shared one-argument action that dismisses whatever Dialog it is given and returns Unit; the
 * home page's failure dialog uses INSTANCE for its OK button.
 */
package com.calvetec.app.ui.coupon;

import android.app.Dialog;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DismissDialogAction extends Lambda<Unit> implements Function1<Dialog, Unit> {

    public static final DismissDialogAction INSTANCE = new DismissDialogAction();

    public DismissDialogAction() {
        super(1);
    }

    public final void dismissDialog(Dialog dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        dialog.dismiss();
    }

    @Override
    public Unit invoke(Dialog dialog) {
        dismissDialog(dialog);
        return Unit.INSTANCE;
    }
}
