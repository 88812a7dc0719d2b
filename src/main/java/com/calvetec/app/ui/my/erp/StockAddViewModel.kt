/*
 * Backs the stock-adding screen. It loads the product model list, can seed the stock list from the
 * offline goods cache, and pages stock items through GoodsApi using the keyword in keywordState
 * and the class in selectedClass. loadStocks shares pageNumber between calls: a refresh starts
 * again at page 1, and each page that arrives moves the counter on, so the next non-refresh call
 * fetches the following page and appends it. Once a stock load has run, refreshObservable fires.
 */
package com.calvetec.app.ui.my.erp

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import observable.EventChannel
import event.EventLiveData
import app.shop.GoodsApi
import app.shop.StockRepository
import com.calvetec.lib.cache.OfflineGoodsCache
import com.calvetec.lib.network.BaseResponse
import com.calvetec.lib.network.bean.ClassBean
import com.calvetec.lib.network.bean.ProductModelBean
import dalvito.base.mvvm.BaseViewModel

class StockAddViewModel : BaseViewModel() {

    // 声明变量
    private val productRepo: GoodsApi by lazy {
        GoodsApi()
    }
    private val classRepo: StockRepository by lazy {
        StockRepository()
    }

    /**
     * Holds the search keyword, starting empty. loadStocks reads it each time it builds a request.
     */
    val keywordState = EventChannel("")

    // 声明分类列表和选中分类
    private val classListLiveData = MutableLiveData<List<ProductModelBean>>()
    val classListObservable = classListLiveData as LiveData<List<ProductModelBean>>
    /**
     * Read on every loadStocks call. Null sends no class id and a flag of 1.
     */
    var selectedClass: ClassBean? = null

    // 声明库存列表
    private val stockItemsLiveData = MutableLiveData<MutableList<Any>>()
    val stockItemsObservable = stockItemsLiveData as LiveData<MutableList<Any>>

    // 声明刷新状态
    private val refreshEvent = EventLiveData()
    val refreshObservable: LiveData<*> = refreshEvent

    // 声明当前页码
    private var pageNumber = 1

    // 加载本地缓存的商品列表数据
    fun loadCachedGoods() {
        val cache = OfflineGoodsCache()
        // 获取本地缓存的商品列表数据
        val cachedValue = cache.value as MutableList<Any>?
        stockItemsLiveData.value = cachedValue ?: return
    }


    // 加载库存列表，isRefresh 为 true 时替换列表，否则追加到现有列表
    fun loadStocks(isRefresh: Boolean = true) {
        // Only a refresh resets the counter. Trace: refresh asks for page 1 and pageNumber becomes
        // 2, then loadStocks(false) asks for page 2 and appends it.
        if (isRefresh) {
            // 重置当前页码
            pageNumber = 1
        }
        // The class flag is sent as a string, for example "1" when no class is selected.
        LaunchBuilder<BaseResponse<MutableList<Any>>> {
            // 通过商品仓库获取库存列表
            productRepo.refreshGoodsData(pageNumber, selectedClass?.id, keywordState.value, (selectedClass?.flag ?: 1).toString(), true) as BaseResponse<MutableList<Any>>
        }
            .setBlock {
                // A page arrived, so the next load asks for the one after it.
                pageNumber++
                // 刷新或追加库存列表
                val liveData = it.data
                if (isRefresh) {
                    // Replaces the whole list, and sets it to null when the response has no data.
                    stockItemsLiveData.value = liveData
                } else {
                    // Builds a new list so observers get a new instance. For example, 20 current
                    // items plus a 10-item page gives 30, and a null page keeps the current items.
                    stockItemsLiveData.value = mutableListOf<Any>().apply {
                        stockItemsLiveData.value?.let { addAll(it) }
                        liveData?.let { addAll(it) }
                    }
                }
            }
            .setOnFinally {
                // Lets observers of refreshObservable know that this load has ended.
                refreshEvent.call()
            }
            .setShowLoading(false)
            .launch()
    }

    // Reloads the selected models after stock was added in a dialog or on another screen.
    fun readRefreshEvent() {
        fetchClasses()
    }

    // 获取分类列表
    fun fetchClasses() {
        LaunchBuilder<BaseResponse<List<ProductModelBean>>> {
            classRepo.getProductModels()
        }
            .setBlock {
                classListLiveData.value = it.data
            }
            .setShowLoading(false)
            .launch()
    }

    // 清除缓存后重新获取分类列表
    fun initClasses() {
        LaunchBuilder<BaseResponse<*>> {
            // fetchClasses runs only from the success block, so the models are requested after
            // clearCache has returned.
            classRepo.clearCache()
        }
            .setBlock {
                fetchClasses()
            }
            .launch()
    }
}
