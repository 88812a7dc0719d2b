/*
 * Pairs a shop with an optional boss shop read from "boss_shop". getMyShop prefers the boss shop,
 * isBoss compares the two ids, and isOpenGiftPoint reads the role of whichever shop getMyShop
 * picks.
 */
package com.calvetec.lib.network.bean;

import com.google.gson.annotations.SerializedName;

public final class StoreInfoBean {
    @SerializedName("boss_shop")
    private final ShopBean bossShop;
    private final ShopBean shop;

    public StoreInfoBean(ShopBean shop, ShopBean bossShop) {
        this.shop = shop;
        this.bossShop = bossShop;
    }

    public final ShopBean getBossShop() {
        return this.bossShop;
    }

    public final ShopBean getMyShop() {
        ShopBean bossShop = this.bossShop;
        return bossShop != null ? bossShop : this.shop;
    }

    public final ShopBean getShop() {
        return this.shop;
    }

    /**
     * With no boss shop this returns true; otherwise shop must exist and share the boss shop's id,
     * so ids 7 and 7 give true while 7 and 9 give false.
     */
    public final boolean isBoss() {
        ShopBean bossShop = this.bossShop;
        if (bossShop == null) {
            return true;
        }
        ShopBean shop = this.shop;
        return shop != null && shop.getId() == bossShop.getId();
    }

    public final boolean isOpenGiftPoint() {
        Integer shop_role;
        ShopBean myShop = getMyShop();
        shop_role = myShop != null ? myShop.getShop_role() : null;
        // Only roles 2 and 8 return true, and a null role, as when both shops are absent, gives
        // false.
        return (shop_role != null && shop_role.intValue() == 2) || (shop_role != null && shop_role.intValue() == 8);
    }
}
