/*
 * Serves as the action of the registration success dialog's button: invoked with the dialog, it
 * dismisses it and starts MainActivity from the registration activity, returning Unit as a
 * Function1 must.
 */
package com.calvetec.app.ui.login;

import android.app.Dialog;

import com.calvetec.app.MainActivity;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class OpenMainOnDismiss extends Lambda implements Function1 {
    public final RegisterActivity2 activity;

    public OpenMainOnDismiss(RegisterActivity2 activity) {
        super(1);
        this.activity = activity;
    }

    public final void onDialogConfirmed(Dialog dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        // The dialog is closed before MainActivity is started.
        dialog.dismiss();
        MainActivity.Launcher.start$default(MainActivity.launcher, RegisterActivity2.getActivity(this.activity), null, null, 6, null);
    }

    @Override
    public Object invoke(Object obj) {
        onDialogConfirmed((Dialog) obj);
        return Unit.INSTANCE;
    }
}
