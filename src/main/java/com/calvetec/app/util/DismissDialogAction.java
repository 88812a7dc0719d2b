/*
 * Stateless one-argument Kotlin function that dismisses the Dialog passed to it. QrScanHelper uses
 * its shared INSTANCE as the OK action of the code-11 activation dialog.
 */
package com.calvetec.app.util;

import android.app.Dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DismissDialogAction extends Lambda implements Function1 {
   public static final DismissDialogAction INSTANCE = new DismissDialogAction();

   public DismissDialogAction() {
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
