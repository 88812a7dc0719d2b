/*
 * Loads the orders whose payment picture has been uploaded, and derives an unread count from each
 * successful load. The count is posted from loadData with postValue, which may be called from any
 * thread. The UI sets currentItem when an order is tapped, and that setter sends the read mark.
 * The read request does not change the count, so the badge changes only with the next load.
 */
package com.calvetec.app.ui.pointgift.task.order

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.location.PointGiftRepository
import com.calvetec.lib.network.bean.CouponOrderItem
import com.corelibs.utils.UserHelper
import dalvito.base.mvvm.page.list.BaseListPageViewModel

/**
 * The point-gift task orders whose payment picture is uploaded; confirmedCount is the number of
 * them this user has not read yet, shown on the confirmed tab.
 */
class UploadPayOrderDoneViewModel : BaseListPageViewModel<CouponOrderItem>() {
    /**
     * Created on first use, by either loadData or a read request.
     */
    private val repository by lazy { PointGiftRepository() }

    private val mutableConfirmedCount = MutableLiveData<Int>()
    val confirmedCount: LiveData<Int> get() = mutableConfirmedCount

    /**
     * The last tapped order; setting it marks that order read by this user (an order already read
     * sends no request).
     */
    var currentItem: CouponOrderItem? = null
        set(value) {
            field = value
            if (value == null) return
            // The same user id that loadData uses for counting decides here whether a request is
            // needed.
            val userId = UserHelper.getUserIdString()
            if (value.isRead(userId)) return
            // No loading indicator is shown, and a failed request is swallowed, so the tap never
            // blocks and never reports an error.
            LaunchBuilder {
                repository.readConfirmedOrder(value.order_id, value.order_number, userId)
            }.setOnFailure { }.setShowLoading(false).launch()
        }

    override suspend fun loadData(data: Any?): List<CouponOrderItem>? {
        val response = repository.loadUploadOrderDoneList()
        val list = response.data
        // On failure or null data the count keeps its previous value.
        if (list != null && response.isSuccess()) {
            val userId = UserHelper.getUserIdString()
            // Counts the orders this user has not read; for example, 5 orders of which 2 are read
            // posts 3.
            mutableConfirmedCount.postValue(list.count { !it.isRead(userId) })
        }
        return list
    }
}
