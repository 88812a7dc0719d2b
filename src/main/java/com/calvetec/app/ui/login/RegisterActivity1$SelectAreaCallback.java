package com.calvetec.app.ui.login;

import com.calvetec.lib.network.bean.PhoneAreaBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Picker callback: stores the chosen area in the view model, which then updates the country fields
 * through the observer.
 */
public final class RegisterActivity1$SelectAreaCallback extends Lambda implements Function1 {
   public final RegisterActivity1 activity;

   public RegisterActivity1$SelectAreaCallback(RegisterActivity1 activity) {
      super(1);
      this.activity = activity;
   }

   public final void onAreaSelected(PhoneAreaBean item) {
      // The picker must never pass null; a null item throws here.
      Intrinsics.checkNotNullParameter(item, "item");
      RegisterActivity1.getViewModelOf(this.activity).setSelectedPhoneArea(item);
   }

   @Override
   public Object invoke(Object o) {
      this.onAreaSelected((PhoneAreaBean) o);
      return Unit.INSTANCE;
   }
}
