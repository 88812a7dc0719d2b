/*
 * One of the two actions MessageActivity gives to the shop confirm dialog. When run, it reaches
 * the activity's view model and asks it to reload the first page.
 */
package com.calvetec.app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ShopReloadAction extends Lambda implements Function0 {
    private final MessageActivity activity;

    public ShopReloadAction(MessageActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        MessageViewModel messageViewModel = MessageActivity.getMessageViewModel(this.activity);
        messageViewModel.reloadFirstPage();
        return Unit.INSTANCE;
    }
}
