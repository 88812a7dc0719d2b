/*
 * Loads the shop order list for orderNo as a paged list and posts to result how many of its items
 * have order_status "2". setOrderNo must be called before loading.
 */
package com.calvetec.app.ui.coupon.check

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.shop.ActivityRepository
import com.calvetec.lib.network.bean.CouponOrderItem
import dalvito.base.mvvm.page.list.BaseListPageViewModel

class ChinaCouponOrderViewModel : BaseListPageViewModel<CouponOrderItem>() {

    private val orderRepo by lazy { ActivityRepository() }

    private var orderNo: String = ""

    private val mutableResult = MutableLiveData<Int>()
    val result: LiveData<Int> = mutableResult

    override suspend fun loadData(page: Any?): MutableList<CouponOrderItem>? {
        val response = orderRepo.getChinaOneShopList(orderNo)
        if (null != response.data && response.isSuccess()) {
            // For example, statuses ["1","2","2"] post 2, while all three items are still returned
            // as the page.
            val list = response.data!!.filter { it.order_status == "2" }
            mutableResult.postValue(list.size)
        }
        return response.data
    }

    fun setOrderNo(orderNo: String) {
        this.orderNo = orderNo
    }

}
