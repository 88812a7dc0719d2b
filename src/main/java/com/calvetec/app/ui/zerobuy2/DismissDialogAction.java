package com.calvetec.app.ui.zerobuy2;

import android.app.Dialog;

import cg.u_2;

import qg.l_2;

import rg.n_2;

/**
 * Shared stateless callback that closes the dialog it is given.
 */
public final class DismissDialogAction extends n_2 implements l_2 {
   public static final DismissDialogAction INSTANCE = new DismissDialogAction();

   public DismissDialogAction() {
      super(1);
   }

   public final void dismiss(Dialog dialog) {
      // The dialog must not be null.
      dialog.dismiss();
   }

   @Override
   public Object invoke(Object o) {
      dismiss((Dialog)o);
      return u_2.a;
   }
}
