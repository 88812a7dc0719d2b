/*
 * Backs the rebate coupon home page. loadData launches the rebate-period and point-value requests
 * without waiting for them, then awaits the coupon list and assigns each coupon a background
 * drawable. Redeeming applies selectedCoupon's id. On success it lowers the local point value by
 * the coupon's money, and it always asks for a refresh afterwards. userPoints and couponMoney are
 * read live from redeemData and selectedCoupon at the moment of redemption.
 */
package com.calvetec.app.ui.rebatecoupon

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base3.AppCallbacks
import app.location.RebateCouponRepository
import j8.ToastHelper
import com.calvetec.lib.network.bean.ApplyRebateCouponResult
import com.calvetec.lib.network.bean.RebateCoupon
import com.calvetec.lib.network.bean.RebateDate
import com.taldefen.batteryhappy.R
import dalvito.base.mvvm.BaseViewModel
import dalvito.base.mvvm.page.BasePageViewModel

class RebateCouponHomeViewModel : BasePageViewModel<List<RebateCoupon>>() {
    private val repositoryLazy = lazy { RebateCouponRepository() }
    private val repository get() = repositoryLazy.value
    /**
     * Coupons are paired by index / 2: coupons 0 and 1 take the first drawable, 2 and 3 the
     * second, 4 and 5 the third, and later ones take the last.
     */
    private val backgroundResIds = mutableListOf(
        R.drawable.rebate_coupon_bg_1,
        R.drawable.rebate_coupon_bg_2,
        R.drawable.rebate_coupon_bg_3
    )

    // The home page reads this as the rebate period: its date and the seconds left.
    private val couponResult = MutableLiveData<RebateDate>()
    val couponListData: LiveData<RebateDate> = couponResult
    /**
     * Holds the user's point value, filled by getPointValue and lowered locally after a successful
     * redeem.
     */
    private val redeemResult = MutableLiveData<Int>()
    val redeemData: LiveData<Int> = redeemResult
    private val applyResult = MutableLiveData<ApplyRebateCouponResult>()
    val applyResultData: LiveData<ApplyRebateCouponResult> = applyResult

    var selectedCoupon: RebateCoupon? = null
    /**
     * This is 0 when no coupon is selected or its money is null.
     */
    private val couponMoney get() = (selectedCoupon?.money ?: 0)
    /**
     * This is 0 until the point-value request has delivered.
     */
    val userPoints get() = redeemData.value ?: 0

    private fun loadAvailableCoupons() {
        LaunchBuilder { repository.getRebateDate() }
            .setBlock { couponResult.value = it.data }
            .setShowLoading(false)
            .launch()
    }

    /**
     * Fetches the point value into redeemResult, which userPoints reads.
     */
    private fun loadUsedCoupons() {
        LaunchBuilder { repository.getPointValue() }
            .setBlock { redeemResult.value = it.data }
            .setShowLoading(false)
            .launch()
    }

    fun redeemSelectedCoupon() {
        val id = selectedCoupon?.id ?: -1
        // Ids below 1, including the -1 used when nothing is selected, stop here with a toast and
        // send no request.
        if (id < 1) {
            ToastHelper.show(
                AppCallbacks.context,
                "Please select the rebate you need to redeem"
            )
            return
        }
        LaunchBuilder { repository.applyCoupon(id.toString()) }
            .setBlock {
                val result = it.data
                if (result?.isSuccess == true) {
                    // Example: 500 points and a coupon worth 200 show 300 until the refresh
                    // replaces the value.
                    redeemResult.value = userPoints - couponMoney
                }
                // This is posted whether or not the result succeeded, so observers also see failed
                // results.
                applyResult.value = it.data
            }
            .setOnFailure { ToastHelper.show(AppCallbacks.context, it?.getMessage, center = false) }
            .setOnFinally { refreshData() }
            .launch()

    }

    override suspend fun loadData(params: Any?): List<RebateCoupon>? {
        loadAvailableCoupons()
        loadUsedCoupons()
        val data = repository.getCoupons()
        // every two coupons share a background; past the end of the list the last one is used
        data.data?.takeIf { data.isSuccess }?.forEachIndexed { index, bean ->
            bean.backgroundResource =
                backgroundResIds.getOrNull(index / 2) ?: backgroundResIds.last()
        }
        return data.data
    }

    /**
     * Always false, so a null or empty coupon list is never reported as empty by this check.
     */
    override fun isEmpty2(t: List<RebateCoupon>?): Boolean {
        return false
    }
}
