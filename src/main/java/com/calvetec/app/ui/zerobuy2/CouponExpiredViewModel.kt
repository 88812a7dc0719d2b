/*
 * Loads the coupon list for type 2 and ignores the page argument; missing data gives a null list.
 */
package com.calvetec.app.ui.zerobuy2

import com.calvetec.lib.cache.CouponBean
import dalvito.base.mvvm.page.list.BaseListPageViewModel
import app.shop.ZeroBuyRepository

class CouponExpiredViewModel : BaseListPageViewModel<CouponBean>() {

    private val apiService by lazy { ZeroBuyRepository() }

    override suspend fun loadData(page: Any?) = apiService.getCoupon(type = 2).data?.list

}
