/*
 * Stateless dialog button action that only dismisses the dialog it receives; the activity passes
 * the single INSTANCE as the "No discard" button of the submit dialog.
 */
package com.calvetec.app.ui.shop.returngoods;

import android.app.Dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DismissDialogAction extends Lambda<Unit> implements Function1<Dialog, Unit> {
    public static final DismissDialogAction INSTANCE = new DismissDialogAction();

    public DismissDialogAction() {
        super(1);
    }

    public final void onClick(Dialog dialog) {
        dialog.dismiss();
    }

    /**
     * Kotlin function entry point: it forwards to onClick and returns Unit.
     */
    @Override
    public Unit invoke(Dialog dialog) {
        onClick(dialog);
        return Unit.INSTANCE;
    }
}
