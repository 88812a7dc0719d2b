/*
 * Lists coupon shops from checkShopList for the list page; a null data field is returned as null
 * for the base class.
 */
package com.calvetec.app.ui.zerobuy2.check

import app.shop.ZeroBuyRepository
import com.calvetec.lib.network.bean.CouponShopItem
import dalvito.base.mvvm.page.list.BaseListPageViewModel

class OrderShopViewModel : BaseListPageViewModel<CouponShopItem>() {
    private val repository by lazy { ZeroBuyRepository() }

    var selected = false

    override suspend fun loadData(args: Any?): List<CouponShopItem>? {
        return repository.checkShopList().data
    }
}
