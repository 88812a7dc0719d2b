package com.calvetec.app.ui.zerobuy2.check

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.shop.ZeroBuyRepository
import com.calvetec.lib.network.bean.ZeroBuyBean
import dalvito.base.mvvm.page.list.BaseListPageViewModel

/**
 * List page for one check code; loadData also refreshes the over-status LiveData and the total
 * item count.
 */
class CheckFreeGoodsListViewModel : BaseListPageViewModel<ZeroBuyBean.Goods>() {
    val api by lazy { ZeroBuyRepository() }

    var code: String = ""

    private val _count = MutableLiveData<Int>()
    val count get() = _count as LiveData<Int>

    private val _goods = MutableLiveData<Any?>()
    val goods get() = _goods as LiveData<Any?>

    private fun fetchOverStatus() {
        LaunchBuilder(
            blockIO = {
                api.getOverStatus(code)
            }
        ).setBlock {
            _goods.postValue(it.data)
        }.setShowLoading(false).launch()
    }

    override suspend fun loadData(page: Any?): List<ZeroBuyBean.Goods>? {
        // Fire-and-forget; runs alongside the list request, so goods may update before or after
        // the list returns.
        fetchOverStatus()
        val goodsTemp = api.getSellFreeGoodsList(code).data
        if (goodsTemp.isNullOrEmpty()) {
            _count.postValue(0)
        } else {
            var itemCount = 0
            // Sums each entry's count, e.g. entries with counts 2 and 3 give 5; an empty or null
            // list gives 0.
            goodsTemp?.forEach { itemCount += it.count }
            _count.postValue(itemCount)
        }
        return goodsTemp
    }
}
