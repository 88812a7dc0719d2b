/*
 * Keeps only the models that have a name and a positive stock, then sends them as a copied
 * ProductBean inside a ClassProductBean through GoodsApi.mergeClassProducts. resultHandler is
 * signalled from LaunchBuilder's follow-up block.
 */
package com.calvetec.app.ui.my.offline

import app.shop.GoodsApi
import com.calvetec.lib.network.bean.ClassProductBean
import com.calvetec.lib.network.bean.ProductBean
import com.calvetec.lib.network.bean.ProductModelBean
import com.tencent.qcloud.tuicore.util.ToastUtil
import dalvito.base.mvvm.BaseViewModel
import event.EventLiveData

class SellOrderAddBottomDialogViewModel : BaseViewModel() {

    val resultHandler = EventLiveData()
    private val apiService by lazy { GoodsApi() }

    fun submitProducts(bean: ProductBean) {
        val newList = mutableListOf<ProductModelBean>()
        bean.data?.forEach {
            if (it.name.isNullOrEmpty()) {
                return@forEach
            }
            // A row named "A" with stock 0 is dropped, and so is any nameless row whatever its
            // stock.
            if (it.stock <= 0) {
                return@forEach
            }
            newList.add(it)
        }
        if (newList.isEmpty()) {
            ToastUtil.toastShortMessage("Please enter valid data")
            return
        }
        LaunchBuilder({
            val newBean = ProductBean.copy(bean, newList)
            // A missing className falls back to the fixed "All Products" label.
            val className = bean.className ?: "All Products"
            val body = ClassProductBean(className, mutableListOf(newBean))
            apiService.mergeClassProducts(body)
        }).setBlock {
            resultHandler.call()
        }.launch()
    }
}
