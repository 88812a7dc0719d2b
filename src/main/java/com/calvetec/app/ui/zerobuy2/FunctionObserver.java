package com.calvetec.app.ui.zerobuy2;

import androidx.lifecycle.Observer;

import qg.l_2;

import rg.h_2;
import rg.m_2;

/**
 * Wraps a one-argument function as a LiveData Observer; equality and hash follow the wrapped
 * function, so two wrappers of the same function count as equal.
 */
public final class FunctionObserver implements Observer, h_2 {
   public final l_2 function;

   public FunctionObserver(l_2 function) {
      this.function = function;
   }

   @Override
   public final cg.b_2 a() {
      return this.function;
   }

   @Override
   public final boolean equals(Object other) {
      boolean result;
      if (other instanceof Observer && other instanceof h_2) {
         result = m_2.a(this.a(), ((h_2)other).a());
      } else {
         result = false;
      }

      return result;
   }

   @Override
   public final int hashCode() {
      return this.a().hashCode();
   }

   @Override
   public final void onChanged(Object value) {
      // Every emitted value, null included, goes straight to the function.
      this.function.invoke(value);
   }
}
