/*
 * Singleton whose clear wipes cached per-user data in one pass, resetting each listed cache in
 * turn and then setting LocationRepository's coordinates to null.
 */
package com.calvetec.lib.cache;

import app.location.LocationRepository;

public final class UserCacheManager {
    public static final UserCacheManager INSTANCE = new UserCacheManager();

    private UserCacheManager() {
    }

    public final void clear() {
        // 清除个更多个人信息
        new LastSignPointGiftCache().clear();  // 清除上次签到日
        new StockPreCache().clear();
        new SellOrderPreCache().clear();
        new OfflineGoodsCache().clear();
        new ShopInfoBeanCache().clear();
        StoreInfoBeanCache.INSTANCE.clear();
        PlatformClassRootBeanCache.INSTANCE.clear();
        new ReturnWrapperCache().clear();
        AdvertisementCache.INSTANCE.clear();
        new LygSellerCache().clear();
        new FirstOpenPointGiftHomePageCache().clear();  // 清空是否首次打开赠品页
        new PointGiftOpenStatusBeanCache().clear();  // 清空赠品页开启状态
        new OnlineGoodsDataCache().clear();  // 清空线上商品缓存
        GoogleLocationKeyCache.INSTANCE.clear();
        LocationRepository.Companion.setLatLng(null);
    }
}
