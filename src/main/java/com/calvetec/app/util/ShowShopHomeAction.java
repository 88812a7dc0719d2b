/*
 * One-argument Kotlin function given to the shop info dialog. When invoked with that dialog, it
 * opens the scanned shop's home page from the captured activity and then dismisses the dialog.
 */
package com.calvetec.app.util;

import android.app.Activity;
import android.app.Dialog;

import kotlin.Unit;

import com.calvetec.app.ui.shop.ShopHomeActivity;
import com.calvetec.lib.network.bean.ScanStoreInfoBean;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ShowShopHomeAction extends Lambda implements Function1 {
   public final Activity activity;
   public final ScanStoreInfoBean bean;

   public final void openShopHome(Dialog dialog) {
      ShopHomeActivity.Companion companion = ShopHomeActivity.Companion;
      Activity activity = this.activity;
      String shopId = this.bean.getId();
      // A missing shop id becomes an empty string, so the start call never receives null.
      if(shopId == null) {
         shopId = "";
      }

      // Adverts on and no guide, the start call's defaults
      companion.start(activity, shopId, true, false);
      dialog.dismiss();
   }

   public ShowShopHomeAction(Activity activity, ScanStoreInfoBean bean) {
      super(1);
      this.activity = activity;
      this.bean = bean;
   }

   @Override
   public Object invoke(Object dialog) {
      this.openShopHome((Dialog)dialog);
      return Unit.INSTANCE;
   }
}
