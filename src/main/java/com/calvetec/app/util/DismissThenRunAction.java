/*
 * One-argument Kotlin function for dialog buttons that closes the given Dialog and then runs the
 * zero-argument action supplied at construction. QrScanHelper wraps the discount tip's navigation
 * in it.
 */
package com.calvetec.app.util;

import android.app.Dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DismissThenRunAction extends Lambda implements Function1 {
   public final Function0 action;

   public final void dismissAndRun(Dialog dialog) {
      dialog.dismiss();
      this.action.invoke();
   }

   public DismissThenRunAction(Function0 action) {
      super(1);
      this.action = action;
   }

   @Override
   public Object invoke(Object dialog) {
      this.dismissAndRun((Dialog)dialog);
      return Unit.INSTANCE;
   }
}
