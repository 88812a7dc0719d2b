/*
 * Adapter row whose item type is fixed at 1, which sets it apart from a CouponShopBean reporting
 * its default of 0.
 */
package com.calvetec.lib.cache;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public final class ScanShopItem implements MultiItemEntity {
    private final int itemType = 1;

    @Override
    public int getItemType() {
        return itemType;
    }
}
