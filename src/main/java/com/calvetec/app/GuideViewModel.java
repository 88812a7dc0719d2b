package com.calvetec.app;

import cg.g_2;
import cg.h_2;

import com.calvetec.lib.cache.VersionGuideKeyCache;

import dalvito.base.mvvm.BaseViewModel;

public final class GuideViewModel extends BaseViewModel {
   /**
    * The cache is created on first use by CacheFactory, not when the view model is built.
    */
   public final g_2 cacheLazy = h_2.b(CacheFactory.INSTANCE);

   public final VersionGuideKeyCache getVersionCache() {
      return (VersionGuideKeyCache)this.cacheLazy.getValue();
   }

   public final void markGuideShown() {
      // Records the guide as seen under the key "9.1.8".
      this.getVersionCache().cat("9.1.8");
   }
}
