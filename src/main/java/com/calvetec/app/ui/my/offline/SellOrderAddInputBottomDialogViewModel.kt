/*
 * Keeps the editable list of product model rows for a bottom dialog, pads it with blank rows, and
 * on confirm filters those rows against the given product's models before saving. The rows live in
 * mutableProducts and are read through products. The validated filter result goes to saveProduct,
 * which wraps the rows in a class product, merges it through the goods repository, and then fires
 * loading.
 */
package com.calvetec.app.ui.my.offline

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.shop.GoodsApi
import com.calvetec.lib.network.bean.ClassProductBean
import com.calvetec.lib.network.bean.ProductBean
import com.calvetec.lib.network.bean.ProductModelBean
import com.corelibs.utils.LogUtils
import com.tencent.qcloud.tuicore.util.ToastUtil
import dalvito.base.mvvm.BaseViewModel
import app.helpers.JsonMapper
import event.EventLiveData

class SellOrderAddInputBottomDialogViewModel : BaseViewModel() {
    private val repository by lazy { GoodsApi() }
    val loading = EventLiveData()
    val mutableProducts = MutableLiveData<MutableList<ProductModelBean>>()
    val products: LiveData<MutableList<ProductModelBean>> = mutableProducts
    private var selectedProducts: List<ProductModelBean>? = null

    /**
     * If the list is null or empty it is replaced with 10 blank rows; otherwise 10 blank rows are
     * added to the existing list, so 3 rows become 13.
     */
    fun appendPlaceholderItems() {
        val current = products.value
        if (current.isNullOrEmpty()) {
            showPlaceholderItems()
            return
        }
        val placeholderList = MutableList(10) { ProductModelBean() }
        current.addAll(placeholderList)
        // Reassigning the same list is what notifies observers, because addAll alone does not.
        mutableProducts.value = current
    }

    fun showPlaceholderItems() {
        val placeholderList = MutableList(10) { ProductModelBean() }
        mutableProducts.value = placeholderList
    }

    fun getSelectedProducts(): List<ProductModelBean>? {
        return selectedProducts
    }

    fun setSelectedProducts(list: List<ProductModelBean>?) {
        selectedProducts = list
    }

    fun onConfirm(data: ProductBean) {
        filterAndSubmit(data)
    }

    private fun filterAndSubmit(bean: ProductBean) {
        LaunchBuilder({
            // Keys are trimmed, a null name becomes an empty key, and duplicate model names
            // collapse into one entry.
            val selectedMap = mutableMapOf<String, Boolean>()
            bean.data?.forEach {
                selectedMap[(it.name ?: "").trim().toString()] = true
            }
            // Keep only filled-in items in stock whose names belong to the product's models
            val filledList = mutableListOf<ProductModelBean>()
            products.value?.forEach { item ->
                LogUtils.d(JsonMapper.toJson(item))
                // Skips blank placeholder rows and rows with zero or negative stock.
                if (item.name.isNullOrEmpty() || item.stock <= 0) return@forEach
                // Trimming makes a row named " A " match a model named "A".
                val nameKey = (item.name ?: "").trim().toString()
                if (selectedMap[nameKey] != true) return@forEach
                filledList.add(item)
            }
            filledList
        })
            .setValidator { it.isNullOrEmpty().not() }
            .setBlock { items ->
                saveProduct(bean, items)
            }
            .setOnFailure {
                ToastUtil.toastShortMessage("Please enter valid data")
            }
            .launch()
    }

    private fun saveProduct(productBean: ProductBean, filtered: List<ProductModelBean>) {
        val launchBuilder = LaunchBuilder({
            val data = ProductBean.copy(productBean, filtered)
            // Uses "All Products" as the title when the product has no class name.
            val title = productBean.className ?: "All Products"
            val model = ClassProductBean(title, mutableListOf(data))
            repository.mergeClassProducts(model)
        })
        // This block ignores the merge result and only fires the loading event.
        launchBuilder.setBlock {
            loading.call()
        }.launch()
    }
}
