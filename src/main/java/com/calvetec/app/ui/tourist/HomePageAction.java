/*
 * Dialog button action that opens the main screen, with the stored order activity as the launching
 * context, and then dismisses the dialog it was given.
 */
package com.calvetec.app.ui.tourist;

import android.app.Dialog;

import com.calvetec.app.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * 回到主页
 */
public final class HomePageAction extends Lambda<Unit> implements Function1<Dialog, Unit> {

    public HomePageAction(SubmitOrderActivity submitOrderActivity) {
        super(1);
        this.activity = submitOrderActivity;
    }

    @Override
    public final Unit invoke(Dialog it) {
        MainActivity.Companion.start(MainActivity.Companion, SubmitOrderActivity.getBaseActivity(activity), null, null, 6, null);
        it.dismiss();
        return Unit.INSTANCE;
    }

    public final SubmitOrderActivity activity;
}
