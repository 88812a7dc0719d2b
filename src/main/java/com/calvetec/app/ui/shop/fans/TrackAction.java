/*
 * A shared no-argument callback that records one analytics event each time it is invoked;
 * RewardFragment hands INSTANCE to the exchange result dialog.
 */
package com.calvetec.app.ui.shop.fans;

import analytics.EventTracker;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TrackAction extends Lambda implements Function0 {

   public static final TrackAction INSTANCE = new TrackAction();

   public TrackAction() {
      super(0);
   }

   @Override
   public Object invoke() {
      this.track();
      return Unit.INSTANCE;
   }

   public final void track() {
      EventTracker.track$default(EventTracker.INSTANCE, "293af1710896c5064dc58afe43745203", null, 2, null);
   }
}
