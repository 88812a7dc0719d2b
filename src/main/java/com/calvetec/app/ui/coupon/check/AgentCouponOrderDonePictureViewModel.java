/*
 * Holds the picture screen's state: a picture URL that starts empty and is set from the launching
 * Intent, and a result stream exposed read-only.
 */
package com.calvetec.app.ui.coupon.check;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import dalvito.base.mvvm.BaseViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class AgentCouponOrderDonePictureViewModel extends BaseViewModel {
   public String pictureUrl = "";
   /**
    * result refers to this same object, typed as LiveData, so observers get a read-only view of
    * it.
    */
   public final MutableLiveData mutableResult = new MutableLiveData();
   public final LiveData result;

   public AgentCouponOrderDonePictureViewModel() {
      this.result = this.mutableResult;
   }

   public final String getPictureUrl() {
      return this.pictureUrl;
   }

   public final void setPictureUrl(String pictureUrl) {
      Intrinsics.checkNotNullParameter(pictureUrl, "<set-?>");
      this.pictureUrl = pictureUrl;
   }

   public final LiveData getResult() {
      return this.result;
   }
}
