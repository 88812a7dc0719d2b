/*
 * Backs the stock-entry list page, whose list is read from the locally cached draft. The page can
 * save the list back as a draft or submit it. Submitting turns every class's products into a JSON
 * array for the repository, then clears the cache and fires eventLiveData for the page.
 */
package com.calvetec.app.ui.my.erp

import androidx.lifecycle.LiveData
import app.helpers.JsonMapper
import app.shop.StockRepository
import com.calvetec.lib.network.bean.ClassProductBean
import com.calvetec.lib.network.bean.ProductBean
import com.tencent.qcloud.tuicore.util.ToastUtil
import dalvito.base.mvvm.BaseViewModel
import dalvito.base.mvvm.page.list.BaseListPageViewModel
import event.EventLiveData

class StockAddDetailViewModel : BaseListPageViewModel<ClassProductBean>() {

    private val repository: StockRepository by lazy { StockRepository() }
    private val event = EventLiveData()
    val eventLiveData: LiveData<*> = event

    /**
     * 暂存库存
     */
    fun cacheStock() {
        // Saves whatever list is currently shown as the draft, even when it is null.
        LaunchBuilder { repository.saveCachedStock(liveData.value) }
            .setBlock {
                // Saving the draft only closes the page; submitting fires its own event instead,
                // which shows the success dialog that leads to the stock home.
                finishPage()
            }
            .launch()
    }

    /**
     * 提交库存
     */
    fun submitStock() {
        val list = liveData.value
        if (list.isNullOrEmpty()) {
            ToastUtil.toastShortMessage("Data cannot be empty")
            return
        }
        LaunchBuilder {
            // Example: class A with two products and class B with null data give two entries, both
            // from A. goods_id is the product id as a string, and model_arr is that product's
            // model list.
            val items = mutableListOf<Map<String, Any?>>()
            for (cls in list) {
                val children = cls.data ?: continue
                for (product in children) {
                    items.add(mapOf("goods_id" to "${product.id}", "model_arr" to product.data))
                }
            }
            repository.saveStock(JsonMapper.toJson(items))
        }
            .setBlock {
                // The draft is cleared only after the save succeeds, so a failed submit keeps it.
                repository.clearCache()
                event.call()
            }
            .launch()
    }

    fun loadProductDetail(item: ProductBean) {
        LaunchBuilder {
            // Removes the product through the repository and replaces the shown list with the data
            // the repository returns.
            repository.removeProduct(item)
        }
            .setBlock { response ->
                mutableLiveData.value = response.data
            }
            .launch()
    }

    override suspend fun loadData(input: Any?): List<ClassProductBean>? {
        return repository.getCachedStock().data as List<ClassProductBean>?
    }
}
