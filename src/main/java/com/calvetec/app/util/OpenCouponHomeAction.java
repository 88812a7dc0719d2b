/*
 * Zero-argument Kotlin function that opens the coupon home page from the captured activity when
 * invoked. QrScanHelper picks it for the discount tip when no sales receipt is open.
 */
package com.calvetec.app.util;

import android.app.Activity;

import kotlin.Unit;

import com.calvetec.app.ui.coupon.CouponHomeActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OpenCouponHomeAction extends Lambda implements Function0 {
   public final Activity activity;

   @Override
   public Object invoke() {
      this.openCouponHome();
      return Unit.INSTANCE;
   }

   public final void openCouponHome() {
      // 6 is the default-argument mask: only the activity is passed explicitly
      CouponHomeActivity.Companion.start$default(CouponHomeActivity.Companion, this.activity, null, null, 6, null);
   }

   public OpenCouponHomeAction(Activity activity) {
      // Arity 0 marks this as a function that takes no arguments.
      super(0);
      this.activity = activity;
   }
}
