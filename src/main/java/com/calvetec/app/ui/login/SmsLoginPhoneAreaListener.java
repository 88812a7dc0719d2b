/*
 * SmsLoginActivity passes this listener to PhoneAreaPicker. The generic invoke casts the picked
 * item to PhoneAreaBean and hands it to the typed invoke, which writes code, name and id into the
 * activity's view model.
 */
package com.calvetec.app.ui.login;

import com.calvetec.lib.network.bean.PhoneAreaBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// Applies the area picked in the phone area picker to the view model.
public final class SmsLoginPhoneAreaListener extends Lambda implements Function1 {
   public final SmsLoginActivity activity;

   public SmsLoginPhoneAreaListener(SmsLoginActivity activity) {
      // Arity 1 tells the Kotlin Lambda base that this function takes one argument.
      super(1);
      this.activity = activity;
   }

   @Override
   public Object invoke(Object item) {
      this.invoke((PhoneAreaBean)item);
      return Unit.INSTANCE;
   }

   public final void invoke(PhoneAreaBean item) {
      Intrinsics.checkNotNullParameter(item, "item");
      // Example: phone area 44 and id 7 give "+44" and "7".
      SmsLoginActivity.getViewModelOf(this.activity).getCountryCode().setValue("+" + item.getPhoneArea());
      SmsLoginActivity.getViewModelOf(this.activity).getCountryName().setValue(item.getCountryName());
      SmsLoginActivity.getViewModelOf(this.activity).getCountryId().setValue(String.valueOf(item.getId()));
   }
}
