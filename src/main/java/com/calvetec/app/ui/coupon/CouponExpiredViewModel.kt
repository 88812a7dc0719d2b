/*
 * Loads one page of coupons by calling getCoupon with 2 and returning the list inside the
 * response's data, or null when that data is absent.
 */
package com.calvetec.app.ui.coupon

import app.shop.ActivityRepository

import com.calvetec.lib.cache.CouponBean

import dalvito.base.mvvm.page.list.BaseListPageViewModel

class CouponExpiredViewModel : BaseListPageViewModel<CouponBean>() {

    private val api by lazy {
        ActivityRepository()
    }

    override suspend fun loadData(arg: Any?): List<CouponBean>? {
        return api.getCoupon(2).data?.list
    }
}
