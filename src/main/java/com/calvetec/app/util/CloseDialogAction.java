/*
 * Stateless one-argument Kotlin function that dismisses the Dialog passed to it. Its shared
 * INSTANCE is the OK action of the installed-app reminder in QrScanHelper.
 */
package com.calvetec.app.util;

import android.app.Dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CloseDialogAction extends Lambda implements Function1 {
   public static final CloseDialogAction INSTANCE = new CloseDialogAction();

   public CloseDialogAction() {
      super(1);
   }

   public final void dismissDialog(Dialog dialog) {
      dialog.dismiss();
   }

   @Override
   public Object invoke(Object dialog) {
      this.dismissDialog((Dialog)dialog);
      return Unit.INSTANCE;
   }
}
