/*
 * Adapts a Kotlin function of one argument into a LiveData Observer by calling it with each new
 * value. equals and hashCode defer to the wrapped function, so adapters built around one function
 * compare equal.
 */
package com.calvetec.app.ui.login;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class SmsLoginFunctionObserver implements Observer, FunctionAdapter {
   public final Function1<Object, Unit> function;

   public SmsLoginFunctionObserver(Function1<Object, Unit> function) {
      Intrinsics.checkNotNullParameter(function, "function");
      this.function = function;
   }

   @Override
   public final Function<?> getFunctionDelegate() {
      return this.function;
   }

   @Override
   public final void onChanged(Object p0) {
      // The value is passed uncast; the wrapped function's own types decide what it accepts.
      this.function.invoke(p0);
   }

   @Override
   public final boolean equals(Object other) {
      if (other instanceof Observer && other instanceof FunctionAdapter) {
         return Intrinsics.areEqual(this.getFunctionDelegate(), ((FunctionAdapter)other).getFunctionDelegate());
      } else {
         return false;
      }
   }

   @Override
   public final int hashCode() {
      return this.getFunctionDelegate().hashCode();
   }
}
