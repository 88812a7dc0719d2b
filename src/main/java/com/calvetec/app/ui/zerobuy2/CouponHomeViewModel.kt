/*
 * Page view model for the coupon home: loadData fetches coupon data for couponId, and
 * requestCoupon applies coupons for an id and publishes true on success or false on failure
 * through result.
 */
package com.calvetec.app.ui.zerobuy2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.shop.ZeroBuyRepository
import com.calvetec.lib.cache.CouponData
import dalvito.base.mvvm.page.BasePageViewModel

class CouponHomeViewModel: BasePageViewModel<CouponData>() {
    private val repository by lazy { ZeroBuyRepository() }
    private val mutableResult = MutableLiveData<Boolean>()
    val result: LiveData<Boolean> = mutableResult
    var couponId: String? = null

    fun requestCoupon(id: String) {
        this.LaunchBuilder({
            repository.applyAllCoupon(id)
        }).setBlock {
            mutableResult.value = true
        }.setOnFailure {
            mutableResult.value = false
        }.launch()
    }

    /**
     * Reads the page data held in liveData; returns null when nothing is loaded, the list is null
     * or no item has state 0.
     */
    fun findFirstUnusedId(): Long? {
        return (this.liveData.value?.list?.firstOrNull { it.state == 0 })?.id
    }

    override suspend fun loadData(arg: Any?): CouponData? {
        return repository.getCoupon(1, couponId).data
    }

    override fun isEmpty2(data: CouponData?): Boolean {
        return false
    }

}
