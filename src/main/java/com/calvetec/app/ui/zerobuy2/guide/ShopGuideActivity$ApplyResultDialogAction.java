package com.calvetec.app.ui.zerobuy2.guide;

import android.app.Dialog;

import com.calvetec.app.MainActivity;
import com.calvetec.lib.network.bean.ZeroBuyApplyResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ShopGuideActivity$ApplyResultDialogAction
extends Lambda
implements Function1 {
    /**
     * Both values are captured when the dialog is built. The activity stays referenced for as long
     * as the dialog holds this action.
     */
    public final ZeroBuyApplyResult result;
    public final ShopGuideActivity owner;

    public ShopGuideActivity$ApplyResultDialogAction(ZeroBuyApplyResult zeroBuyApplyResult, ShopGuideActivity shopGuideActivity) {
        super(1);
        this.result = zeroBuyApplyResult;
        this.owner = shopGuideActivity;
    }

    /**
     * The dialog is dismissed first in both cases. Only a failed result then opens MainActivity; a
     * success just closes.
     */
    public final void onClick(Dialog dialog) {
        dialog.dismiss();
        // A failed application sends the user to the main screen to activate more QR codes
        if (!this.result.isSuccess()) {
            MainActivity.Launcher.start$default(MainActivity.launcher, ShopGuideActivity.access$getSelf(this.owner), null, null, 6, null);
        }
    }

    @Override
    public Object invoke(Object o) {
        onClick((Dialog) o);
        return Unit.INSTANCE;
    }
}
