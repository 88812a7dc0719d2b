/*
 * Loads the rebate history for a list page and also starts a separate point-value request on each
 * load, publishing that request's data through result.
 */
package com.calvetec.app.ui.rebatecoupon

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.location.RebateCouponRepository
import com.calvetec.lib.network.bean.RebateHistoryItem
import dalvito.base.mvvm.BaseViewModel
import dalvito.base.mvvm.page.list.BaseListPageViewModel

class RecordViewModel : BaseListPageViewModel<RebateHistoryItem>() {
    private val service by lazy { RebateCouponRepository() }

    private val mutableResult = MutableLiveData<Any?>()
    val result: LiveData<Any?> = mutableResult

    private fun fetchPointValue() {
        val builder = LaunchBuilder {
            service.getPointValue()
        }
        // Launched without a loading indicator and not awaited.
        builder.setBlock {
            mutableResult.value = it.data
        }.setShowLoading(false)
            .launch()
    }


    /**
     * page is ignored, so every page request returns the same history.
     */
    override suspend fun loadData(page: Any?): MutableList<RebateHistoryItem> {
        fetchPointValue()
        return service.getHistory().data
    }
}
