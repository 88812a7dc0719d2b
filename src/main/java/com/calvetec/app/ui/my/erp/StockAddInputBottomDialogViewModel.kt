/*
 * Drives the bottom dialog where model rows are typed for one product. The row list starts as ten
 * blank rows and grows by ten at a time. On confirm, rows with a name, positive stock and a name
 * matching one of the product's models are wrapped into a class entry. That entry is merged into
 * the stock cache, and dismissEvent tells the dialog to close.
 */
package com.calvetec.app.ui.my.erp

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.shop.StockRepository
import com.calvetec.lib.network.bean.ClassProductBean
import com.calvetec.lib.network.bean.ProductBean
import com.calvetec.lib.network.bean.ProductModelBean
import com.tencent.qcloud.tuicore.util.ToastUtil
import dalvito.base.mvvm.BaseViewModel
import event.EventLiveData

class StockAddInputBottomDialogViewModel : BaseViewModel() {

    private val repository: StockRepository by lazy { StockRepository() }
    val dismissEvent = EventLiveData()
    private val mutableListData = MutableLiveData<List<ProductModelBean>>()
    val listData: LiveData<List<ProductModelBean>> = mutableListData
    var models: List<ProductModelBean>? = null

    fun appendEmptyRows() {
        // The existing list is extended in place and posted again, so 10 rows become 20. A null or
        // empty list falls back to a fresh set of ten.
        val currentList = listData.value as MutableList<ProductModelBean>?
        if (currentList.isNullOrEmpty()) {
            showEmptyRows()
        } else {
            val newItems = ArrayList<ProductModelBean>()
            repeat(10) {
                newItems.add(ProductModelBean())
            }
            currentList.addAll(newItems)
            mutableListData.value = currentList
        }
    }

    fun showEmptyRows() {
        val defaultList = ArrayList<ProductModelBean>()
        repeat(10) {
            defaultList.add(ProductModelBean())
        }
        mutableListData.value = defaultList
    }

    fun filterForProduct(data: ProductBean) {
        filterSelectableModels(data)
    }

    fun filterSelectableModels(item: ProductBean) {
        LaunchBuilder {
            // Names are trimmed on both sides, so surrounding spaces do not stop a match.
            val nameSet = mutableMapOf<String, Boolean>()
            item.data?.forEach { env ->
                nameSet[(env.name ?: "").trim()] = true
            }
            val selected = listData.value
            val selectedModels = ArrayList<ProductModelBean>()
            if (selected != null) {
                for (model in selected) {
                    val name = model.name
                    if (name.isNullOrEmpty()) {
                        continue
                    }
                    // Example: the product has models Red and Blue. A row " Red " with stock 3 is
                    // kept, a Blue row with stock 0 is dropped, and a nameless row was already
                    // skipped above.
                    if (model.stock > 0 && nameSet[(model.name ?: "").trim()] == true) {
                        selectedModels.add(model)
                    }
                }
            }
            // An empty result fails the validator, so submitProductModels is not called for it.
            selectedModels
        }
            .setValidator { list ->
                !list.isNullOrEmpty()
            }
            .setBlock { list ->
                submitProductModels(item, list)
            }
            .setOnFailure {
                ToastUtil.toastShortMessage("Please enter valid data")
            }
            .launch()
    }

    private fun submitProductModels(bean: ProductBean, list: List<ProductModelBean>) {
        LaunchBuilder {
            val p = ProductBean.copy(bean, list)
            // Products without a class name go under "All Products".
            val classProduct = ClassProductBean(bean.className ?: "All Products", mutableListOf(p))
            repository.mergeProductIntoCache(classProduct)
        }
            .setBlock {
                dismissEvent.call()
            }
            .launch()
    }
}
