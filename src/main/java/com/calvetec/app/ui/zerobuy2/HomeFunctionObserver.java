/*
 * Wraps a one-argument function as a LiveData observer for the coupon home screen, passing each
 * emitted value to it. Equality and hash codes follow the wrapped function, so two wrappers around
 * one function count as one observer.
 */
package com.calvetec.app.ui.zerobuy2;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class HomeFunctionObserver implements Observer, FunctionAdapter {
   public final Function1 function;

   public HomeFunctionObserver(Function1 function) {
      this.function = function;
   }

   @Override
   public final kotlin.Function getFunctionDelegate() {
      return this.function;
   }

   @Override
   public final boolean equals(Object other) {
      boolean result;
      // Equality needs both interfaces on the other object and then depends only on the delegates
      // being equal.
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
