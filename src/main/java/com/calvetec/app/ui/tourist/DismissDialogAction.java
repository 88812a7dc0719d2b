/*
 * Dialog button action that only dismisses the dialog it receives; it holds no state, so the
 * shared instance can be reused.
 */
package com.calvetec.app.ui.tourist;

import android.app.Dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * 关闭对话框
 */
public final class DismissDialogAction extends Lambda<Unit> implements Function1<Dialog, Unit> {
    public static final DismissDialogAction dismissAction = new DismissDialogAction();

    public DismissDialogAction() {
        super(1);
    }

    @Override
    public final Unit invoke(Dialog it) {
        it.dismiss();
        return Unit.INSTANCE;
    }
}
