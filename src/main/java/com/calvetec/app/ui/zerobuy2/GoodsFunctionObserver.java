/*
 * Wraps a one-argument function as a LiveData observer for the goods screen, passing each emitted
 * value to it. Equality and hash codes come from the wrapped function, so wrappers around the same
 * function count as the same observer.
 */
package com.calvetec.app.ui.zerobuy2;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class GoodsFunctionObserver implements Observer, FunctionAdapter {
   public final Function1 function;

   public GoodsFunctionObserver(Function1 function) {
      this.function = function;
   }

   @Override
   public final kotlin.Function getFunctionDelegate() {
      return this.function;
   }

   @Override
   public final boolean equals(Object other) {
      boolean result;
      // Anything that is not both an observer and a function adapter is unequal; otherwise the two
      // delegates are compared.
      if (other instanceof Observer && other instanceof FunctionAdapter) {
         result = Intrinsics.areEqual(this.getFunctionDelegate(), ((FunctionAdapter)other).getFunctionDelegate());
      } else {
         result = false;
      }

      return result;
   }

   @Override
   public final int hashCode() {
      return this.getFunctionDelegate().hashCode();
   }

   @Override
   public final void onChanged(Object value) {
      this.function.invoke(value);
   }
}
