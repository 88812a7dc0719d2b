/*
 * Backs the points record list: loadData supplies the list items from the repository's history
 * call, and loadPointValue shows the cached point balance at once before replacing it with the
 * network value.
 */
package com.calvetec.app.ui.pointgift

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.location.PointGiftRepository
import com.calvetec.lib.cache.PointValueCache
import com.calvetec.lib.network.bean.PointValue
import com.calvetec.lib.network.bean.RecordItem
import dalvito.base.mvvm.page.list.BaseListPageViewModel

class RecordViewModel : BaseListPageViewModel<RecordItem>() {

    private val repository by lazy { PointGiftRepository() }

    private val pointValue = MutableLiveData<PointValue>()
    val pointValueLive : LiveData<PointValue> = pointValue

    fun loadPointValue(){
        pointValue.postValue(PointValueCache().value)

        LaunchBuilder {
            repository.loadPointValue()
        }.setBlock {
            pointValue.value = it.data
        }.setShowLoading(false).launch()
    }

    /**
     * The page argument is not passed on, so every page request gets the same history result.
     */
    override suspend fun loadData(page: Any?): List<RecordItem>? {
        return repository.loadHistory().data
    }
}
