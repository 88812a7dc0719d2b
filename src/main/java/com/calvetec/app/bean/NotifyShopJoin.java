/*
 * Immutable holder for one UserInfo.ShopBean; the constructor sets it once and the getter returns
 * it as given.
 */
package com.calvetec.app.bean;

import com.corelibs.utils.UserInfo;

public final class NotifyShopJoin {

    private final UserInfo.ShopBean boss_shop;

    public NotifyShopJoin(UserInfo.ShopBean boss_shop) {
        this.boss_shop = boss_shop;
    }

    public UserInfo.ShopBean getBoss_shop() {
        return boss_shop;
    }
}
