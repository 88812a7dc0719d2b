/*
 * View model for an order detail screen. uploadClassProducts turns order rows into products
 * grouped by class via buildClassProducts, tags them with the order number and uploads them, then
 * signals eventData from the finally callback. changeOrderShop forwards an order to another shop
 * and reports the outcome through resultData as an ActionResult.
 */
package com.taldefen.batteryhappy.ui

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base3.AppCallbacks
import com.calvetec.lib.network.bean.ClassProductBean
import com.calvetec.lib.network.bean.ProductBean
import com.calvetec.lib.network.bean.ProductModelBean
import com.taldefen.batteryhappy.R
import com.taldefen.batteryhappy.bean.PrintOrderListBean
import dalvito.base.mvvm.BaseViewModel
import dalvito.base.util.LogUtil
import event.EventLiveData
import json.JsonUtil
import parse.ParseUtil
import app.shop.CartRepository
import app.shop.GoodsApi

class OrderDetailViewModel : BaseViewModel() {

    /**
     * Both services are created lazily, on first use.
     */
    val orderUploadService by lazy { GoodsApi() }

    val shopService by lazy { CartRepository() }


    private val eventLiveData = EventLiveData()
    private val resultLiveData = MutableLiveData<ActionResult>()

    /**
     * These are read-only views of the private live data, so only this view model posts to them.
     */
    val eventData: LiveData<Void?> = eventLiveData
    val resultData: LiveData<ActionResult> = resultLiveData
    var printOrder: PrintOrderListBean? = null

    class ActionResult(val success: Boolean, val content: String)


    fun uploadClassProducts(data: List<PrintOrderListBean.JsonBean>, orderNumber: String?) {
        LaunchBuilder {
            //生成数据
            val products = buildClassProducts(data)
            if (LogUtil.INSTANCE.isDebugEnabled()) {
                Log.d("appLog", JsonUtil.gson().toJson(products))
            }
            // The order number is set after grouping, because buildClassProducts does not receive
            // it.
            products.forEach { it.orderNumber = orderNumber }
            orderUploadService.uploadClassProducts(products)
        }.setOnFinally {
            eventLiveData.call()

        }.launch()

    }

    /**
     * Grouping happens on two levels. Rows sharing className and goods_name merge into one
     * ProductBean, then products sharing className merge into one ClassProductBean. For example,
     * rows (A, pen, red), (A, pen, blue) and (B, cup) give class A with a pen holding two models,
     * and class B with a cup. mutableMapOf keeps insertion order, so the output follows the order
     * of first appearance.
     */
    fun buildClassProducts(data: List<PrintOrderListBean.JsonBean>): List<ClassProductBean> {
        val classProducts = mutableListOf<ClassProductBean>()
        val classProductsMap = mutableMapOf<String?, ClassProductBean>()
        val productsMap = mutableMapOf<String, ProductBean>()
        data.forEach { bean ->
            val productKey = "${bean.className}-${bean.goods_name}"
            // Only the first row for a key supplies goods_id, category, trade_num and is_platform;
            // later rows with that key only add models.
            val product = productsMap[productKey] ?: ProductBean(
                ParseUtil.parseLong(bean.goods_id),
                bean.goods_name ?: "",
                bean.category,
                bean.className,
                mutableListOf(),
                0, ParseUtil.parseInt(bean.trade_num),
                null, bean.is_platform.toString(), null
            ).also {
                productsMap[productKey] = it
            }
            (product.data as MutableList).add(
                //上传时库存固定为 99999
                ProductModelBean(
                    name = bean.model,
                    stock = ParseUtil.parseInt(bean.num),
                    retailPrice = bean.retail_price ?: "0",
                    wholesalePrice = bean.trade_price ?: "0"
                ).apply {
                    realStock = 99999
                }
            )
        }
        productsMap.entries.forEach { e ->
            var classProduct = classProductsMap[e.value.className]
            if (classProduct == null) {
                classProduct = ClassProductBean(e.value.className ?: "", mutableListOf())
                classProductsMap[e.value.className ?: ""] = classProduct
                classProducts.add(classProduct)
            }
            (classProduct.data as MutableList).add(e.value)
        }
        // This runs only after every model is attached, so each product sees its complete model
        // list.
        classProducts.forEach { classBean ->
            classBean.data?.forEach { product -> product.updateModelsTradeNumber() }
        }
        return classProducts
    }


    fun changeOrderShop(orderId: String, changeShopId: String) {

        LaunchBuilder {
            shopService.forwardOrder(orderId, changeShopId)
        }.setBlock {
            // The success text comes from the app's string resources.
            val string = AppCallbacks.getContext().getString(R.string.order_forward_success)
            resultLiveData.value = ActionResult(true, string)
        }.setOnFailure {
            // The failure message falls back from info to message, then to a fixed text.
            resultLiveData.value =
                ActionResult(false, it?.info ?: it?.message ?: "unknown error ")
        }.launch()
    }
}
