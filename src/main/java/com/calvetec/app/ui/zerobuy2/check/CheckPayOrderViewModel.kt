package com.calvetec.app.ui.zerobuy2.check

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.shop.ZeroBuyRepository
import app.util.NumberFormatter
import com.calvetec.lib.network.bean.CouponOrderItem
import com.corelibs.utils.UserHelper
import dalvito.base.mvvm.page.list.BaseListPageViewModel

class CheckPayOrderViewModel : BaseListPageViewModel<CouponOrderItem>() {
    val api by lazy { ZeroBuyRepository() }

    var code: String = ""

    private val _count = MutableLiveData<Int>()
    val count get() = _count as LiveData<Int>

    override suspend fun loadData(page: Any?): List<CouponOrderItem>? {
        val orderTemp = api.getCheckOrderList(code)
        val flow = orderTemp.data
        // A failed or empty response leaves count unchanged.
        if (flow != null && orderTemp.isSuccess()) {
            var orderCount = 0
            flow.forEach {
                // Only verifiers count, and status "3" orders are skipped; others add upload_num,
                // e.g. "2" and "5" give 7.
                orderCount += if (UserHelper.isLygVerifier() && it.order_status != "3")
                    NumberFormatter.INSTANCE.toInt(it.upload_num, 0)
                else 0
            }
            _count.postValue(orderCount)
        }
        return orderTemp.data
    }
}
