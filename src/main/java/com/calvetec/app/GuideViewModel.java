/*
 * Records that the guide was shown by passing a version string to a cache that is created only on
 * first access.
 */
package com.calvetec.app;

import kotlin.Lazy;
import kotlin.LazyKt;

import com.calvetec.lib.cache.VersionGuideKeyCache;

import dalvito.base.mvvm.BaseViewModel;

public final class GuideViewModel extends BaseViewModel {
   public final Lazy cacheLazy = LazyKt.lazy(CacheFactory.INSTANCE);

   public final VersionGuideKeyCache getVersionCache() {
      return (VersionGuideKeyCache)this.cacheLazy.getValue();
   }

   public final void markGuideShown() {
      this.getVersionCache().cat("9.1.8");
   }
}
