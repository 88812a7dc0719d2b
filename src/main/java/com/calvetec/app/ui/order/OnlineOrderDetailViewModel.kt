/*
 * Fetches one order's detail for orderNumber, which must be set before loading, and runs
 * updateHand on the result before returning it.
 */
package com.calvetec.app.ui.order

import app.chat.ChatRepository
import com.calvetec.lib.network.bean.OrderDetailBean
import dalvito.base.mvvm.page.BasePageViewModel

class OnlineOrderDetailViewModel : BasePageViewModel<OrderDetailBean>() {

    private val apiLazy = lazy { ChatRepository() }
    private val api by apiLazy

    var orderNumber = ""

    override suspend fun loadData(loadPage: Any?): OrderDetailBean? {
        return api.getOrderDetail(orderNumber, 1).data?.apply {
            updateHand()
        }
    }

    /**
     * Only a null result counts as empty.
     */
    override fun isEmpty2(bean: OrderDetailBean?): Boolean {
        return bean == null
    }
}
