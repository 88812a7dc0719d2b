/*
 * Stateless dialog button action that only dismisses the dialog. One shared instance serves as the
 * Cancel button of the Remind dialog.
 */
package com.calvetec.app.ui.my.offline;

import android.app.Dialog;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CancelClick extends Lambda implements Function1 {
    public static final CancelClick instance = new CancelClick();

    public CancelClick() {
        super(1);
    }

    public final void onDialogClick(Dialog dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        dialog.dismiss();
    }

    @Override
    public Object invoke(Object object) {
        // The argument must be a Dialog, and the result is always Unit.
        onDialogClick((Dialog) object);
        return Unit.INSTANCE;
    }
}
