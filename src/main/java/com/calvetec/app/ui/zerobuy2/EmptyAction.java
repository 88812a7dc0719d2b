/*
 * Holds one shared no-argument callback that does nothing, passed where a dialog requires an
 * action but no further work is needed.
 */
package com.calvetec.app.ui.zerobuy2;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

public final class EmptyAction extends Lambda implements kotlin.jvm.functions.Function0 {
   public static final EmptyAction INSTANCE = new EmptyAction();

   public EmptyAction() {
      super(0);
   }

   @Override
   public Object invoke() {
      // The invoke result is the shared Unit-like value Unit.INSTANCE.
      invokeAction();
      return Unit.INSTANCE;
   }

   public final void invokeAction() {
   }
}
