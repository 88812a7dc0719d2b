package com.calvetec.app.ui.zerobuy2.check

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.shop.ZeroBuyRepository
import com.calvetec.lib.network.bean.CouponOrderItem
import com.corelibs.utils.UserHelper
import dalvito.base.mvvm.page.list.BaseListPageViewModel

class CheckPayOrderDoneViewModel : BaseListPageViewModel<CouponOrderItem>() {
    val api by lazy { ZeroBuyRepository() }

    var code: String = ""

    private val _unreadCount = MutableLiveData<Int>()
    val unreadCount get() = _unreadCount as LiveData<Int>

    private val _orders = MutableLiveData<Any?>()
    val orders get() = _orders as LiveData<Any?>

    private fun fetchOverStatus() {
        LaunchBuilder(
            blockIO = {
                api.getOverStatus(code)
            }
        ).setBlock {
            _orders.postValue(it.data)
        }.setShowLoading(false).launch()
    }

    /**
     * 标记已读
     * */
    fun markRead(data: CouponOrderItem) {
        val verifyUserId = UserHelper.getUserIdString()
        // Already read by this user, so no request is sent.
        if (data.isRead(verifyUserId)) return
        LaunchBuilder(
            blockIO = {
                api.readConfirmedOrder(
                    data.order_id,
                    data.order_number,
                    UserHelper.getUserIdString()
                )
            }
        ).setOnFailure { }.setShowLoading(false).launch()
    }

    override suspend fun loadData(page: Any?): List<CouponOrderItem>? {
        // Over-status is fetched separately and posted to orders, not derived from this list.
        fetchOverStatus()
        val orderTemp = api.getCheckOrderDoneList(code)
        val flow = orderTemp.data
        // On failure or null data the unread count keeps its previous value, but data is still
        // returned.
        if (flow != null && orderTemp.isSuccess()) {
            val result = mutableListOf<CouponOrderItem>()
            flow.forEach {
                // Counts only orders this user has not read, e.g. 4 orders with 1 read gives 3.
                if (!it.isRead(UserHelper.getUserId().toString()))
                    result.add(it)
            }
            _unreadCount.postValue(result.size)
        }
        return orderTemp.data
    }
}
