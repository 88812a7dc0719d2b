/*
 * Single-argument Kotlin function object, shared through INSTANCE, that dismisses the Dialog it is
 * given. HomeFragment uses it as the button action of the scan error notice dialog.
 */
package com.calvetec.app;

import android.app.Dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DialogDismissAction extends Lambda implements Function1 {
    public static final DialogDismissAction INSTANCE = new DialogDismissAction();

    public DialogDismissAction() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        dismissDialog((Dialog) obj);
        return Unit.INSTANCE;
    }

    public final void dismissDialog(Dialog dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        dialog.dismiss();
    }
}
