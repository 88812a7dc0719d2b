/*
 * Loads the uploader's finished orders for a paged list. Each load also refreshes a separate
 * unread count and the footer flag from a second request. The list is handed back to the base view
 * model, which publishes it through liveData. Tapping an order reports it as read to the server,
 * but the count changes only on the next load.
 */
package com.calvetec.app.ui.zerobuy2.check

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.shop.ZeroBuyRepository
import com.calvetec.lib.network.bean.CouponOrderItem
import com.corelibs.utils.UserHelper
import dalvito.base.mvvm.page.list.BaseListPageViewModel

/**
 * The uploader's finished orders; count is the number of orders this user has not read, and the
 * footer is visible while the server says the over-order button is to be shown.
 */
class UploadPayOrderDoneViewModel : BaseListPageViewModel<CouponOrderItem>() {
    /**
     * The repository is created lazily on first use and then reused for every request.
     */
    val api by lazy { ZeroBuyRepository() }

    val listLiveData: LiveData<List<CouponOrderItem>> get() = liveData

    private val _count = MutableLiveData<Int>()
    val countLiveData get() = _count as LiveData<Int>

    private val _footVisible = MutableLiveData<Boolean>()
    val footVisibleLiveData get() = _footVisible as LiveData<Boolean>

    private fun fetchFootVisible() {
        // Only a data value of 1 shows the footer. On failure the footer keeps its last value, and
        // no loading indicator is shown.
        LaunchBuilder { api.getShowOverOrderButton() }
            .setBlock { _footVisible.value = it.data == 1 }
            .setOnFailure { }
            .setShowLoading(false)
            .launch()
    }

    /**
     * Marks the tapped order as read by this user; already read orders send no request.
     */
    fun selectItem(data: CouponOrderItem) {
        val userId = UserHelper.getUserIdString()
        // Read state is checked against the current user's id, so an order that another user has
        // read still counts as unread here.
        if (data.isRead(userId)) return
        // The local item and the unread count are not updated here. Both change only when loadData
        // runs again.
        LaunchBuilder {
            api.readConfirmedOrder(data.order_id, data.order_number, userId)
        }.setOnFailure { }.setShowLoading(false).launch()
    }

    override suspend fun loadData(page: Any?): List<CouponOrderItem>? {
        // The footer request is started on every load and is not awaited, so the list can arrive
        // before or after the footer flag.
        fetchFootVisible()
        val orderTemp = api.getUploadOrderDoneList()
        val flow = orderTemp.data
        // On failure or null data the count keeps its previous value.
        if (flow != null && orderTemp.isSuccess()) {
            val userId = UserHelper.getUserIdString()
            // postValue is used because loadData is a suspend call that may run off the main
            // thread. With 5 orders of which the user has read 2, the count is 3.
            _count.postValue(flow.count { !it.isRead(userId) })
        }
        // The data is returned whether or not isSuccess is true; only the count update depends on
        // it.
        return orderTemp.data
    }
}
