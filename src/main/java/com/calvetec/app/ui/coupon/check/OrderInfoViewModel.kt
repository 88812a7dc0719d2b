/*
 * Loads one order's details into orderInfo and keeps each result in an in-memory map per view
 * model, so a repeat request for the same orderId and orderNumber skips the network. A cache hit
 * posts the stored bean at once and returns. A miss calls updateOrder, and setValidator receives a
 * non-null check on the result before the block posts and caches it.
 */
package com.calvetec.app.ui.coupon.check

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.shop.StockRepository
import com.taldefen.batteryhappy.bean.MarketListBean
import dalvito.base.mvvm.BaseViewModel

/**
 * 订单信息视图模型
 * 负责加载订单详细信息
 */
class OrderInfoViewModel : BaseViewModel() {

    // 产品仓库（延迟初始化）
    private val productRepository: StockRepository by lazy { StockRepository() }

    // 订单信息（可变 LiveData）
    private val _orderInfo: MutableLiveData<MarketListBean> = MutableLiveData()
    // 订单信息（不可变 LiveData，对外暴露）
    val orderInfo: LiveData<MarketListBean> = _orderInfo
    private val cache = OrderInfoCache()

    // 加载订单信息
    fun loadOrderInfo(orderId: String, orderNumber: String) {
        cache.getCachedBean(orderId, orderNumber)?.let {
            _orderInfo.value = it
            return
        }
        // first() throws on an empty list, while a null data or list yields null.
        LaunchBuilder(blockIO = {
            // 调用API获取订单信息
            productRepository.updateOrder(
                orderId = orderId,
                status = orderNumber,
            ).data?.list?.first()
        }).setValidator { it != null }
            .setBlock {
                // 将数据保存到可变LiveData
                _orderInfo.value = it
                // !! throws if a null result reaches this block; the validator above tests for
                // that case.
                cache.cacheBean(orderId, orderNumber, it!!)
            }
            .launch()
    }

    /**
     * Entries are never removed, so a cached order stays until the view model is gone and is not
     * fetched again.
     */
    private class OrderInfoCache {
        // 订单信息缓存，key为orderId和orderNumber的组合，value为订单信息
        private val entries: MutableMap<String, MarketListBean> = mutableMapOf()

        fun getCachedBean(orderId: String, orderNumber: String): MarketListBean? {
            return entries[buildKey(orderId, orderNumber)]
        }

        fun cacheBean(orderId: String, orderNumber: String, data: MarketListBean) {
            entries[buildKey(orderId, orderNumber)] = data
        }

        private fun buildKey(orderId: String, orderNumber: String): String {
            // The two parts are joined with a hyphen; orderId "12" and orderNumber "A3" give the
            // key "12-A3".
            return "$orderId-$orderNumber"
        }
    }
}
