/*
 * Loads the confirmation data for orderNo as a paged list. It posts the whole CouponOrderDone
 * response to result and returns that response's list as the page items. setOrderNo must be called
 * before loading. The page argument is not used, so every load fetches the same data.
 */
package com.calvetec.app.ui.coupon.check

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.shop.ActivityRepository
import com.calvetec.lib.network.bean.CouponOrderDone
import com.calvetec.lib.network.bean.CouponOrderItem
import com.corelibs.utils.UserHelper
import dalvito.base.mvvm.page.list.BaseListPageViewModel

class ChinaCouponOrderDoneViewModel : BaseListPageViewModel<CouponOrderItem>() {

    private val orderRepo by lazy { ActivityRepository() }

    private var orderNo = ""

    private val mutableResult = MutableLiveData<CouponOrderDone>()
    val result: LiveData<CouponOrderDone> = mutableResult

    override suspend fun loadData(page: Any?): MutableList<CouponOrderItem>? {
        val response = orderRepo.chinaOneShopListConfirm(orderNo)
        // result changes only for a successful response that has data, but the list is returned
        // whenever data is present.
        if (null != response.data && response.isSuccess()) {
            mutableResult.postValue(response.data!!)
        }
        return response.data?.list
    }

    /**
     * Sends the scanned code with the current user id, with no loading indicator, and ignores both
     * success and failure.
     */
    fun readOrder(qr: String?) {
        if (qr.isNullOrEmpty()) return
        LaunchBuilder(suspend {
            orderRepo.readCouponOrder(qr, UserHelper.getUserIdString())
        })
            .setOnFailure { }
            .setShowLoading(false)
            .launch()
    }

    fun setOrderNo(orderNo: String) {
        this.orderNo = orderNo
    }

}
