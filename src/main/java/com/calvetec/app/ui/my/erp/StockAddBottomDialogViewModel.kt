package com.calvetec.app.ui.my.erp

import app.shop.StockRepository
import com.calvetec.lib.network.bean.ClassProductBean
import com.calvetec.lib.network.bean.ProductBean
import com.calvetec.lib.network.bean.ProductModelBean
import com.tencent.qcloud.tuicore.util.ToastUtil
import dalvito.base.mvvm.BaseViewModel
import event.EventLiveData

/**
 * Checks and submits stock entered in a bottom dialog: models are filtered, wrapped in a class
 * product and merged into the StockRepository cache. Once the merge finishes, the dialog event
 * fires so the UI can react.
 */
class StockAddBottomDialogViewModel : BaseViewModel() {
    val dialog = EventLiveData()
    private val repositoryLazy = lazy { StockRepository() }

    private fun getRepository() = repositoryLazy.value

    fun submitStock(data: ProductBean) {
        // Keep only models that have a name and a positive stock
        var list = ArrayList<ProductModelBean>()
        // A null model list leaves list empty, so the toast shows and nothing is submitted.
        data.data?.forEach {
            if (!it.name.isNullOrEmpty() && it.stock > 0) {
                list.add(it)
            }
        }
        if (list.isEmpty()) {
            ToastUtil.toastShortMessage("Please enter valid data")
            return
        }

        LaunchBuilder {
            // The copy carries only the filtered models, not the original data list.
            var bean = ProductBean.copy(data, list)
            var product = ClassProductBean(
                data.className ?: "All Products",
                data = mutableListOf<ProductBean>(bean)
            )
            with(repositoryLazy.value) {
                return@with mergeProductIntoCache(product)
            }
        }.setBlock {
            dialog.call()
        }.launch()
    }
}
