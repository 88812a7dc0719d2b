/*
 * Remembers, per IM id, the last order id whose price was shown, storing a single map through
 * BaseCache. update overwrites the entry for that IM id, so isShowed is true only for the most
 * recent order recorded against it.
 */
package com.calvetec.lib.cache

import cache.BaseCache
import json.JsonUtil
import java.util.LinkedHashMap

/**
 * 已进行价格展示的订单
 */
object OrderPriceSendHistoryCache : BaseCache<OrderPriceSendHistoryCache.OrderPriceSendHistory>() {
    override val key: String
        get() = "app_cache_" + javaClass.name

    /**
     * 判断订单是否已进行价格展示过
     */
    fun isShowed(imId: String, orderId: String): Boolean {
        val value = value ?: return false  //未缓存过
        return value.map[imId] == orderId //判断当前订单是否存在于缓存
    }

    fun update(imId: String, orderId: String) {
        var value = value
        if (value == null) {  //未缓存过，就重新new一个
            value = OrderPriceSendHistory(LinkedHashMap())
        }
        // The cast assumes the stored map is mutable; a newly created one is a LinkedHashMap.
        val map = value.map as MutableMap
        //存入数据
        map[imId] = orderId
        this.value = value
    }

    override fun json2any(valueJson: String): OrderPriceSendHistory =
        JsonUtil.getInstance().fromJson(valueJson, OrderPriceSendHistory::class.java) as OrderPriceSendHistory

    class OrderPriceSendHistory(val map: Map<String, String>)
}
