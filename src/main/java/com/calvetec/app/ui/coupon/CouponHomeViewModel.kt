/*
 * Backs a coupon page whose CouponData comes from loadData, which calls getCoupon with 1 and the
 * optional couponId. The base class keeps the result in liveData, which hasAvailableCoupon and
 * getBannerUrl read. receiveCoupon calls applyAllCoupon and reports the outcome through loading.
 */
package com.calvetec.app.ui.coupon

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import app.shop.ActivityRepository

import com.calvetec.lib.cache.CouponData

import dalvito.base.mvvm.BaseViewModel
import dalvito.base.mvvm.page.BasePageViewModel

class CouponHomeViewModel : BasePageViewModel<CouponData>() {
    private val loadingState = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = loadingState
    private val api by lazy {
        ActivityRepository()
    }

    /**
     * Set before a load runs, because loadData reads it each time; null is passed to getCoupon as
     * is.
     */
    var couponId: String? = null

    fun receiveCoupon(id: String) {
        LaunchBuilder {
            api.applyAllCoupon(id)
        }.setBlock {
            // Set to true only after applyAllCoupon succeeds, and to false on failure.
            loadingState.value = true
        }.setOnFailure {
            loadingState.value = false
        }.launch()
    }

    fun hasAvailableCoupon(): Boolean {
        // False when nothing has loaded yet or the list is null.
        return liveData.value?.list?.any { it.available } ?: false
    }

    override suspend fun loadData(arg: Any?): CouponData? {
        return api.getCoupon(1, couponId).data
    }

    /**
     * Null data and an empty list both count as empty.
     */
    override fun isEmpty2(data: CouponData?): Boolean {
        return data?.list.isNullOrEmpty()
    }

    fun getBannerUrl(): String? {
        return liveData.value?.advertisement?.banner
    }
}
