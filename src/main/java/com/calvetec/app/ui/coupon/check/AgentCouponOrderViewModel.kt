package com.calvetec.app.ui.coupon.check

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.shop.ActivityRepository
import com.calvetec.lib.network.bean.CouponOrderItem
import dalvito.base.mvvm.page.list.BaseListPageViewModel

class AgentCouponOrderViewModel : BaseListPageViewModel<CouponOrderItem>() {

    private val service: ActivityRepository by lazy {
        ActivityRepository()
    }

    private val listLive = MutableLiveData<Int>()
    val listData: LiveData<Int> = listLive

    override suspend fun loadData(page: Any?): List<CouponOrderItem>? {
        val response = service.storeOneShopList()
        if (response.data != null && response.isSuccess()) {
            val list = mutableListOf<CouponOrderItem>()
            response.data.forEach {
                if (it.order_status == "1" || it.order_status == "4") {
                    list.add(it)
                }
            }
            listLive.postValue(list.size)
        }
        return response.data
    }

}
