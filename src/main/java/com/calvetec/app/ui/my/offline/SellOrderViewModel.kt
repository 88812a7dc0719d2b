package com.calvetec.app.ui.my.offline

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base3.AppCallbacks
import com.calvetec.lib.cache.CouponBean
import com.calvetec.lib.network.bean.ClassBean
import com.calvetec.lib.network.bean.ProductBean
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
    private val ordersData = MutableLiveData<List<ProductBean>>()
    var classBean: ClassBean? = null
    private var selectedProducts: List<ProductBean>? = null
    var coupon: CouponBean? = null

    val orders: LiveData<List<ProductBean>> = ordersData
    private val productListData = MutableLiveData<List<ProductBean>>()
    val productList: LiveData<List<ProductBean>> = productListData

    val searchText = EventChannel("")

    private val loadMoreEvent = EventLiveData()
    val loadMoreSignal: LiveData<Void?> = loadMoreEvent

    private val submitEvent = EventLiveData()
    val submitSignal: LiveData<Void?> = submitEvent

    private val couponEvent = EventLiveData()
    val couponSignal: LiveData<Void?> = couponEvent

    private val productSelectEvent = EventLiveData()
    val productSelectSignal: LiveData<Void?> = productSelectEvent

    private var page = 1
    private var firstLoad = true

    override fun onReload() {
        super.onReload()
        service.setOnDataChangeListener(object : GoodsApi.OnDataChangeListener {
            override fun onChanged(weights: List<Any>) {
                loadOrders()
            }
        })
    }

    /**
     * Rebuilds the paged product list; with reset true the page goes back to 1 and the response
     * replaces the list, otherwise it is appended to what is already shown.
     */
    fun loadOrders(reset: Boolean = true, showLoading: Boolean = false) {
        if (reset) {
            page = 1
        }
        Request {
            service.fetchOrders(
                pageNumber = page,
                classId = classBean?.id,
                goodsName = searchText.value,
                goodsStatus = (classBean?.flag ?: 1).toString(),
                isLocalEmulator = false,
                isRedemption = showLoading
            )
        }.setBlock {
            val list = it.data
            if (reset) {
                productListData.value = list
            } else {
                // Appending starts from a copy, so a null current list or a null response still
                // publishes a new list instead of dropping the page.
                val oldList = productListData.value?.toMutableList() ?: mutableListOf()
                if (list != null) {
                    oldList.addAll(list)
                }
                productListData.value = oldList
            }
        }.setOnError {
            // The page only advances in the error path, so a successful load-more call does not
            // move the page counter forward.
            page++
            loadMoreEvent.call()
        }.setShowLoading(false).launch()
    }

    fun loadProducts() {
        Request {
            // selectedProducts is stored here before checkStock runs, and onSubmitClicked reads it
            // to decide whether anything was chosen.
            selectedProducts = service.fetchProducts().data
            service.checkStock(selectedProducts)
        }.setBlock {
            ordersData.value = it.data
            // Saving only on the first successful load matters because saveOrder's success handler
            // calls loadProducts again; without the flag the two would call each other without
            // end.
            if (firstLoad) {
                saveOrder(service.getProducts(), selectedProducts)
                firstLoad = false
            }
        }.setShowLoading(false).launch()
    }

    fun saveOrder(orders: List<ProductBean>?, products: List<ProductBean>?) {
        // A null or empty list on either side skips the request, so nothing is submitted when
        // there is nothing to combine.
        if (orders.isNullOrEmpty() || products.isNullOrEmpty()) return
        Request {
            service.submitOrder(service.buildOrderProducts(orders, products))
        }.setBlock {
            loadProducts()
        }.launch()
    }

    fun fetchCoupons() {
        Request {
            service.fetchCoupon()
        }.setBlock {
            // Products are reloaded after the coupon fetch succeeds, and the submit signal fires
            // in the same block, before that reload has finished.
            loadProducts()
            submitEvent.call()
        }.launch()
    }

    fun onSubmitClicked() {
        if (selectedProducts == null) {
            showMessage(AppCallbacks.application.getString(R.string.please_select_the_product))
            return
        }
        couponEvent.call()
    }

}
