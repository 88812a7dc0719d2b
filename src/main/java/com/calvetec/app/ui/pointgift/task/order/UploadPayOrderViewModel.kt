/*
 * Loads the orders still waiting for a payment picture. From each successful load it posts how
 * many of them have status 1 or 4. orderList exposes the base class's list under its own name, and
 * the count is posted with postValue, which may be called from any thread.
 */
package com.calvetec.app.ui.pointgift.task.order

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.location.PointGiftRepository
import com.calvetec.lib.network.bean.CouponOrderItem
import dalvito.base.mvvm.page.list.BaseListPageViewModel

/**
 * The point-gift task orders that still wait for a payment picture; result is the number of
 * orders whose picture is still to be uploaded (status "1" or "4"), shown on the waiting tab.
 */
class UploadPayOrderViewModel : BaseListPageViewModel<CouponOrderItem>() {
    private val repository by lazy { PointGiftRepository() }

    val orderList: LiveData<List<CouponOrderItem>> get() = liveData

    private val mutableResult = MutableLiveData<Int>()
    val result: LiveData<Int> get() = mutableResult

    override suspend fun loadData(data: Any?): List<CouponOrderItem>? {
        val response = repository.loadUploadOrderList()
        val list = response.data
        // A failed or empty response leaves the count unchanged.
        if (list != null && response.isSuccess()) {
            // Statuses are compared as strings, so only exact "1" or "4" count; for example,
            // statuses 1, 2, 4, 4 give 3.
            mutableResult.postValue(list.count { it.order_status == "1" || it.order_status == "4" })
        }
        return list
    }
}
