/*
 * Lets RewardFragment pass Kotlin lambdas to LiveData.observe: each change is handed to the
 * wrapped function and its return value dropped. Two instances count as equal when their wrapped
 * functions are equal, and hashCode follows the same function.
 */
package com.calvetec.app.ui.shop.fans;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

/** Passes LiveData changes on to a Kotlin function. */
public final class RewardObserver implements Observer, FunctionAdapter {

   /**
    * The wrapped function; the constructor rejects null, so it is always set.
    */
   public final Function1 function;

   public RewardObserver(Function1 function) {
      Intrinsics.checkNotNullParameter(function, "function");
      this.function = function;
   }

   @Override
   public final Function getFunctionDelegate() {
      return this.function;
   }

   @Override
   public final boolean equals(Object other) {
      boolean result;
      // Any Observer that is also a FunctionAdapter can match, not only this class, as long as its
      // delegate equals this function.
      if (other instanceof Observer && other instanceof FunctionAdapter) {
         result = Intrinsics.areEqual(this.getFunctionDelegate(), ((FunctionAdapter) other).getFunctionDelegate());
      } else {
         result = false;
      }

      return result;
   }

   @Override
   public final int hashCode() {
      // Uses the same function as equals, so equal observers hash alike.
      return this.getFunctionDelegate().hashCode();
   }

   @Override
   public final void onChanged(Object value) {
      this.function.invoke(value);
   }
}
