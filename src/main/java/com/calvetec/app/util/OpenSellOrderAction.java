/*
 * Zero-argument Kotlin function that opens the sell order page from the captured activity when
 * invoked. QrScanHelper picks it for the discount tip while a sales receipt is open.
 */
package com.calvetec.app.util;

import android.app.Activity;

import kotlin.Unit;

import com.calvetec.app.ui.my.offline.SellOrderActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OpenSellOrderAction extends Lambda implements Function0 {
   public final Activity activity;

   @Override
   public Object invoke() {
      this.openSellOrder();
      return Unit.INSTANCE;
   }

   public final void openSellOrder() {
      // 14 is the default-argument mask: only the activity is passed explicitly
      SellOrderActivity.Companion.start$default(SellOrderActivity.Companion, this.activity, false, null, null, 14, null);
   }

   public OpenSellOrderAction(Activity activity) {
      // Arity 0 marks this as a function that takes no arguments.
      super(0);
      this.activity = activity;
   }
}
