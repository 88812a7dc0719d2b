/*
 * Holds the state behind a coupon screen's buttons as four read-only LiveData values, each filled
 * by its own backend call through ZeroBuyRepository. onReload starts all four calls at once with
 * no loading indicator, and the block of each call sets its value. lygStatus is first set from a
 * local cache, so observers get a value before the network answers. The verified result is also
 * passed to CouponViewModel.setVerified.
 */
package com.calvetec.app.ui.zerobuy2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.calvetec.lib.cache.LygActivityStatusCache
import com.corelibs.utils.UserHelper
import dalvito.base.mvvm.BaseViewModel
import app.shop.ZeroBuyRepository

class CouponButtonViewModel : BaseViewModel() {

    private val apiService by lazy { ZeroBuyRepository() }

    private val mutableLygStatus = MutableLiveData<Int>()
    val lygStatus: LiveData<Int> = mutableLygStatus

    private val mutableZeroBuyStatus = MutableLiveData<Any?>()
    val zeroBuyStatus: LiveData<Any?> = mutableZeroBuyStatus
    private val mutableVerified = MutableLiveData<Boolean>()
    val verified: LiveData<Boolean> = mutableVerified
    private val mutableLygVerifier = MutableLiveData<Boolean>()
    val lygVerifier: LiveData<Boolean> = mutableLygVerifier

    /**
     * The four requests run on their own and finish in any order, so observers must not expect one
     * value to arrive before another.
     */
    override fun onReload() {
        super.onReload()
        fetchLygStatus()
        fetchZeroBuyStatus()
        fetchVerifiedCoupon()
        fetchLygVerifier()
    }

    private fun fetchVerifiedCoupon() {
        LaunchBuilder { apiService.getShowOverOrderButton() }
            .setBlock { response ->
                mutableVerified.value = response.data == 1
                CouponViewModel.setVerified(response.data == 1)
            }
            .setOnFailure { }
            .setShowLoading(false)
            .launch()
    }

    private fun fetchZeroBuyStatus() {
        LaunchBuilder { apiService.getWaitCount() }
            .setBlock { response ->
                mutableZeroBuyStatus.value = response.data
            }
            .setShowLoading(false)
            .launch()
    }

    private fun fetchLygVerifier() {
        // Already shown: no need to ask again
        if (lygVerifier.value == true) {
            return
        }
        LaunchBuilder { apiService.getHaveOrder(UserHelper.getUserIdString()) }
            .setBlock { response ->
                mutableLygVerifier.value = response.data == 1 && !UserHelper.isLygVerifier()
            }
            .setOnFailure { }
            .setShowLoading(false)
            .launch()
    }

    private fun fetchLygStatus() {
        // The cached value is sent first, and the network result replaces it later; a null
        // response becomes 0.
        val result = LygActivityStatusCache().value
        mutableLygStatus.value = result
        LaunchBuilder { apiService.getLygActivityStatus() }
            .setBlock { response ->
                mutableLygStatus.value = response.data ?: 0
            }
            .setOnFailure { }
            .setShowLoading(false)
            .launch()
    }
}
