/*
 * Dialog button action for contacting the supplier: it opens a chat with the supplier id read from
 * the stored activity's view model at click time, then dismisses the dialog.
 */
package com.calvetec.app.ui.tourist;

import android.app.Dialog;

import app.im.ChatMessageSender;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * 联系供应商
 */
public final class ContactSupplierAction extends Lambda<Unit> implements Function1<Dialog, Unit> {

    public ContactSupplierAction(SubmitOrderActivity submitOrderActivity) {
        super(1);
        this.activity = submitOrderActivity;
    }

    @Override
    public final Unit invoke(Dialog it) {
        ChatMessageSender.startChat(ChatMessageSender.AnalyticsHelper, SubmitOrderActivity.viewModelOf(activity).getSupplierId(), null, 2, null);
        it.dismiss();
        return Unit.INSTANCE;
    }

    public final SubmitOrderActivity activity;
}
