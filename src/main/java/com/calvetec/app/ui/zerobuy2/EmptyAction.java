package com.calvetec.app.ui.zerobuy2;

import cg.u_2;

import rg.n_2;

/**
 * Action that does nothing, used where a dialog needs a callback.
 */
public final class EmptyAction extends n_2 implements qg.a_2 {
   public static final EmptyAction INSTANCE = new EmptyAction();

   public EmptyAction() {
      super(0);
   }

   @Override
   public Object invoke() {
      // The invoke result is the shared Unit-like value u_2.a.
      invokeAction();
      return u_2.a;
   }

   public final void invokeAction() {
   }
}
