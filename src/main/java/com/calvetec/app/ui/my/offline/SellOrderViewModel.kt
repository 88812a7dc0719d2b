/*
 * Holds the state for configuring a trade order's products: a paged product list filtered by
 * category and search text, and a cached product selection turned into model items. loadProducts
 * reads the cache and builds orders from it. On its first success it merges the loaded goods into
 * the cache through saveOrder, which then reloads once more. fetchCoupons clears the cache,
 * reloads and signals submit. onSubmitClicked moves on to the coupon signal only after a selection
 * has been read.
 */
package com.calvetec.app.ui.my.offline

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base3.AppCallbacks
import com.calvetec.lib.cache.CouponBean
import com.calvetec.lib.network.bean.ClassBean
import com.calvetec.lib.network.bean.ClassProductBean
import com.calvetec.lib.network.bean.ProductBean
import com.calvetec.lib.network.bean.ProductModelBean
import com.taldefen.batteryhappy.R
import dalvito.base.mvvm.BaseViewModel
import observable.EventChannel
import event.EventLiveData
import app.shop.GoodsApi

/**
 * 交易下单-配置产品
 */
class SellOrderViewModel : BaseViewModel() {

    private val service by lazy { GoodsApi() }
    private val ordersData = MutableLiveData<List<ProductModelBean>>()
    /**
     * Supplies the category id and flag for each product page request.
     */
    var classBean: ClassBean? = null
    /**
     * Null until loadProducts has read the cache, or when that read returns null data.
     */
    private var selectedProducts: List<ClassProductBean>? = null
    var coupon: CouponBean? = null

    val orders: LiveData<List<ProductModelBean>> = ordersData
    private val productListData = MutableLiveData<List<ProductBean>>()
    val productList: LiveData<List<ProductBean>> = productListData

    /**
     * Its current value is sent as customShopName, so a search applies on the next loadOrders.
     */
    val searchText = EventChannel("")

    private val loadMoreEvent = EventLiveData()
    val loadMoreSignal: LiveData<Void?> = loadMoreEvent

    private val submitEvent = EventLiveData()
    val submitSignal: LiveData<Void?> = submitEvent

    private val couponEvent = EventLiveData()
    val couponSignal: LiveData<Void?> = couponEvent

    private val productSelectEvent = EventLiveData()
    val productSelectSignal: LiveData<Void?> = productSelectEvent

    /**
     * Next page to request; it is reset to 1 on a reset load.
     */
    private var page = 1
    private var firstLoad = true

    override fun onReload() {
        super.onReload()
        // Each time goods finish loading, the list reloads from page 1 with default arguments.
        service.setListener(object : GoodsApi.OnGoodsLoadedListener {
            override fun onGoodsLoaded(goods: List<ProductBean>?) {
                loadOrders()
            }
        })
    }

    fun loadOrders(reset: Boolean = true, showLoading: Boolean = false) {
        if (reset) {
            page = 1
        }
        LaunchBuilder {
            service.refreshGoodsData(
                page = page,
                category = classBean?.id,
                customShopName = searchText.value,
                allLyg = (classBean?.flag ?: 1).toString(),
                direct = false,
                refresh = showLoading
            )
        }.setBlock {
            // The page advances only when one arrived, so a failed load asks for the same page again.
            page++
            val list = it.data
            if (reset) {
                productListData.value = list
            } else {
                // An append with no earlier list starts from an empty one, so the first page is
                // shown alone.
                val oldList = productListData.value?.toMutableList() ?: mutableListOf()
                if (list != null) {
                    oldList.addAll(list)
                }
                productListData.value = oldList
            }
        }.setOnFinally {
            // Fires after both success and failure, so load-more observers are always told the
            // request ended.
            loadMoreEvent.call()
        }.setShowLoading(false).launch()
    }

    fun loadProducts() {
        LaunchBuilder {
            selectedProducts = service.readSellOrderCache().data
            service.loadModelItems(selectedProducts ?: emptyList())
        }.setBlock {
            ordersData.value = it.data
            // saveOrder's completion calls loadProducts again. Clearing the flag stops that second
            // pass from merging again, which would repeat without end. The flag is also cleared
            // when saveOrder returns early.
            if (firstLoad) {
                saveOrder(service.goods, selectedProducts)
                firstLoad = false
            }
        }.setShowLoading(false).launch()
    }

    fun saveOrder(orders: List<ProductBean>?, products: List<ClassProductBean>?) {
        // Nothing is merged or reloaded when either list is null or empty.
        if (orders.isNullOrEmpty() || products.isNullOrEmpty()) return
        LaunchBuilder {
            service.setSellOrderCache(service.mergeGoodsData(orders, products.toMutableList()))
        }.setBlock {
            loadProducts()
        }.launch()
    }

    fun fetchCoupons() {
        LaunchBuilder {
            // The cache is cleared first, so the reload and the submit signal both follow the
            // cleared state.
            service.clearSellOrderCache()
        }.setBlock {
            loadProducts()
            submitEvent.call()
        }.launch()
    }

    fun onSubmitClicked() {
        // An empty selection passes this check; only null is refused.
        if (selectedProducts == null) {
            showMessage(AppCallbacks.application.getString(R.string.please_select_the_product))
            return
        }
        couponEvent.call()
    }

}
