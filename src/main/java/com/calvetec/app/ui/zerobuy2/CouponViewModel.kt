/*
 * Backs the coupon screen with read-only LiveData views over private mutable holders for banners,
 * seller status, a selected index and a success flag. refresh and onReload both fire the banner
 * and seller-status requests, and neither request shows the loading indicator.
 */
package com.calvetec.app.ui.zerobuy2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.shop.ActivityRepository
import app.shop.ZeroBuyRepository
import com.calvetec.lib.cache.LygSellerCache
import dalvito.base.mvvm.BaseViewModel

class CouponViewModel: BaseViewModel() {
    companion object {
        /**
         * Lives in the companion object, so one value is shared by every instance of this view
         * model.
         */
        var flag = false

        fun setVerified(verified: Boolean) {
            flag = verified
        }
    }
    private val adRepository by lazy { ActivityRepository() }
    private val couponRepository by lazy { ZeroBuyRepository() }

    private val mutableBanner = MutableLiveData<Any?>()
    val banner: LiveData<Any?> = mutableBanner

    private val mutableSeller = MutableLiveData<Any?>()
    val seller: LiveData<Any?> = mutableSeller

    private val mutableSuccess = MutableLiveData<Boolean>()
    val success: LiveData<Boolean> = mutableSuccess

    private val mutableSelectedIndex = MutableLiveData<Int>()
    val selectedIndex: LiveData<Int> = mutableSelectedIndex
    var selectedId: String? = null

    /** Number of coupons in the home list, set by CouponHomeFragment after each load. */
    var couponCount = 0

    fun refresh() {
        loadBanners()
        loadSellerStatus()
    }

    override fun onReload() {
        super.onReload()
        loadBanners()
        loadSellerStatus()
    }

    fun loadSellerStatus() {
        // Publishes the cached seller value, then the request replaces it with a Boolean: true
        // only when the returned status equals 2, false for any other value.
        mutableSeller.postValue(LygSellerCache().value)
        this.LaunchBuilder({
            couponRepository.getApplyShopStatus()
        }).setBlock {
            mutableSeller.value = it.data == 2
        }.setShowLoading(false).launch()
    }

    fun loadBanners() {
        this.LaunchBuilder({
            adRepository.getAdvertisement("page_id_006")
        }).setBlock {
            // Sets the response's banner, or null when its data is null; on failure the empty
            // handler leaves the previous banner in place.
            mutableBanner.value = it.data?.banner
        }.setOnFailure {
            // Failures are ignored
        }.setShowLoading(false)
            .launch()
    }

    fun setSelectedIndex(index: Int) {
        mutableSelectedIndex.value = index
    }

    fun markSuccess() {
        mutableSuccess.value = true
    }
}
