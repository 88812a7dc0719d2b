/*
 * Loads the uploader's orders that are still waiting for a payment picture, for the base paged
 * list. Each successful load also posts how many of them are still to be uploaded.
 */
package com.calvetec.app.ui.zerobuy2.check

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.shop.ZeroBuyRepository
import com.calvetec.lib.network.bean.CouponOrderItem
import dalvito.base.mvvm.page.list.BaseListPageViewModel

/**
 * The uploader's orders that still wait for a payment picture; count is the number of orders
 * whose picture is still to be uploaded (status "1" or "4").
 */
class UploadPayOrderViewModel : BaseListPageViewModel<CouponOrderItem>() {
    val api by lazy { ZeroBuyRepository() }

    val listLiveData: LiveData<List<CouponOrderItem>> get() = liveData

    private val _count = MutableLiveData<Int>()
    val countLiveData get() = _count as LiveData<Int>

    override suspend fun loadData(page: Any?): List<CouponOrderItem>? {
        val orderTemp = api.getUploadOrderList()
        val flow = orderTemp.data
        // A failed or empty response leaves count unchanged.
        if (flow != null && orderTemp.isSuccess()) {
            // The match is an exact string comparison. Statuses "1", "2" and "4" give a count of
            // 2.
            _count.postValue(flow.count { it.order_status == "1" || it.order_status == "4" })
        }
        return orderTemp.data
    }
}
