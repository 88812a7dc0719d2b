/*
 * Loads order price messages filtered by orderStatus and searchKeyword, then marks the entry at
 * checkedIndex, or the first entry if that index is out of range, as checked before the list is
 * returned. getCheckedOrder later reads the first checked entry back from the page's live data.
 */
package com.calvetec.app.ui.order

import app.chat.ChatRepository
import com.tencent.qcloud.tuikit.tuichat.bean.message.OrderPriceMessageBean
import dalvito.base.mvvm.page.list.BaseListPageViewModel

class ChooseOrderViewModel : BaseListPageViewModel<OrderPriceMessageBean.OrderPriceMessage>() {

    private val apiLazy = lazy { ChatRepository() }
    private val api by apiLazy

    var searchKeyword = ""

    var orderStatus = ""

    var checkedIndex = 0

    /**
     * Returns null when nothing is loaded or no entry is flagged as checked.
     */
    fun getCheckedOrder(): OrderPriceMessageBean.OrderPriceMessage? {
        return liveData.value?.firstOrNull {
            it.isChecked
        }
    }


    override suspend fun loadData(loadPage: Any?): List<OrderPriceMessageBean.OrderPriceMessage>? {
        return api.getOrderPriceMessages(
            orderStatus,
            searchKeyword
        ).data.apply {
            // Fall back to the first order when nothing sits at the remembered index
            (this?.getOrNull(checkedIndex) ?: this?.firstOrNull())?.isChecked = true
        }
    }

}
