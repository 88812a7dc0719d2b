package com.calvetec.app.ui.zerobuy2.guide;

import android.app.Dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ShopGuideActivity$DismissDialogAction
extends Lambda
implements Function1 {
    /**
     * Stateless, so one shared instance serves every dialog that only needs to close.
     */
    public static final ShopGuideActivity$DismissDialogAction DISMISS = new ShopGuideActivity$DismissDialogAction();

    public ShopGuideActivity$DismissDialogAction() {
        super(1);
    }

    /**
     * The dialog must be non-null; it is dismissed with no other effect.
     */
    public final void onClick(Dialog dialog) {
        dialog.dismiss();
    }

    @Override
    public Object invoke(Object o) {
        onClick((Dialog) o);
        return Unit.INSTANCE;
    }
}
