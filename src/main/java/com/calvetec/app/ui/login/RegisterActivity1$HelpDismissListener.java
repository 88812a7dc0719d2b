package com.calvetec.app.ui.login;

import android.app.Dialog;

import analytics.AnalyticsHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Stateless Help button action shared through one instance: closes the dialog, then opens help.
 */
public final class RegisterActivity1$HelpDismissListener extends Lambda implements Function1 {
   public static final RegisterActivity1$HelpDismissListener INSTANCE = new RegisterActivity1$HelpDismissListener();

   public final void dismissAndShowHelp(Dialog dialog) {
      Intrinsics.checkNotNullParameter(dialog, "dialog");
      // The dialog is dismissed before help opens, so it does not stay behind the help screen.
      dialog.dismiss();
      AnalyticsHelper.INSTANCE.openHelp();
   }

   public RegisterActivity1$HelpDismissListener() {
      super(1);
   }

   @Override
   public Object invoke(Object o) {
      this.dismissAndShowHelp((Dialog) o);
      return Unit.INSTANCE;
   }
}
