/*
 * Holds one shared callback that closes the dialog passed to it, used as the action of a confirm
 * button; a non-Dialog argument throws ClassCastException.
 */
package com.calvetec.app.ui.zerobuy2;

import android.app.Dialog;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class DismissDialogAction extends Lambda implements Function1 {
   public static final DismissDialogAction INSTANCE = new DismissDialogAction();

   public DismissDialogAction() {
      super(1);
   }

   public final void dismiss(Dialog dialog) {
      dialog.dismiss();
   }

   @Override
   public Object invoke(Object o) {
      dismiss((Dialog)o);
      return Unit.INSTANCE;
   }
}
