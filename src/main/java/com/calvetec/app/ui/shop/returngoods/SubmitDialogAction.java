/*
 * Button action for "Yes Submit" in the confirmation dialog. It asks the activity's view model to
 * submit the return with false, whereas the direct submit action passes true, and then dismisses
 * the dialog.
 */
package com.calvetec.app.ui.shop.returngoods;

import android.app.Dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SubmitDialogAction extends Lambda<Unit> implements Function1<Dialog, Unit> {
    public final ReturnHomeActivity returnActivity;

    public SubmitDialogAction(ReturnHomeActivity returnHomeActivity) {
        super(1);
        this.returnActivity = returnHomeActivity;
    }

    @Override
    public Unit invoke(Dialog dialog) {
        onClick(dialog);
        return Unit.INSTANCE;
    }

    /**
     * submitReturn is called before dismiss, so the dialog is still showing while the call runs.
     */
    public final void onClick(Dialog dialog) {
        ReturnHomeActivity.access$getViewModel(this.returnActivity).submitReturn(false);
        dialog.dismiss();
    }
}
