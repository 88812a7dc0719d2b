package com.calvetec.app.ui.zerobuy2;

import androidx.lifecycle.Observer;

import qg.l_2;

import rg.h_2;
import rg.m_2;

/**
 * Observer that wraps a function, used by CouponHomeFragment, with equality taken from the wrapped
 * function.
 */
public final class HomeFunctionObserver implements Observer, h_2 {
   public final l_2 function;

   public HomeFunctionObserver(l_2 function) {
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
      // Invokes the function for every change, null values included.
      this.function.invoke(value);
   }
}
