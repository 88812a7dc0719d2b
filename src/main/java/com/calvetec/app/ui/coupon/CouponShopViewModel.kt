/*
 * Backs a coupon flow that starts from a scanned shop id. checkShop asks whether the shop takes
 * part, and loadShop runs only when the answer's data is "1". loadShop fetches the shop info and
 * posts it on loading. Any other answer, and any failure at either step, posts a text on message
 * instead. Apart from that flow, loadData fetches the coupon shop list for the shopId property.
 */
package com.calvetec.app.ui.coupon

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import app.shop.ActivityRepository
import app.shop.ShopRepository

import com.calvetec.lib.cache.CouponShopBean
import com.calvetec.lib.network.bean.ScanStoreInfoBean

import dalvito.base.mvvm.BaseViewModel
import dalvito.base.mvvm.page.BasePageViewModel

class CouponShopViewModel : BasePageViewModel<List<CouponShopBean>>() {
    private val loadingState = MutableLiveData<ScanStoreInfoBean?>()
    /**
     * Despite the name, this carries the shop info from the second request, not a busy flag.
     */
    val loading: LiveData<ScanStoreInfoBean?> = loadingState
    private val messageState = MutableLiveData<String>()
    val message: LiveData<String> = messageState

    /**
     * Read by loadData on each load, independently of the id passed to checkShop.
     */
    var shopId: String? = null

    private val api by lazy {
        ActivityRepository()
    }

    private val shopService by lazy {
        ShopRepository()
    }

    fun checkShop(shopId: String) {
        LaunchBuilder {
            api.isCouponShop(shopId)
        }.setBlock {
            // Any other value, including null data, takes the rejection branch.
            if (it.data == "1") {
                loadShop(shopId)
            } else {
                showMessage2("Sorry , the shop you scan is not participate the promotion, pls try other Agent's  shop who is attend the promotion.")
            }
        }.setOnFailure {
            showMessage2("Pls scan the shop's Shop QR.")
        }.launch()
    }

    /**
     * A null data field in a successful reply is posted to loading as null.
     */
    private fun loadShop(shopId: String) {
        LaunchBuilder {
            shopService.fetchShopInfoFor(shopId, null)
        }.setBlock {
            loadingState.value = it.data
        }.setOnFailure {
            showMessage2("Pls scan the shop's Shop QR.")
        }.launch()
    }

    override suspend fun loadData(arg: Any?): List<CouponShopBean>? {
        return api.getCouponShop(shopId).data
    }

    /**
     * Null and empty lists both count as empty.
     */
    override fun isEmpty2(data: List<CouponShopBean>?): Boolean {
        return data.isNullOrEmpty()
    }

    /**
     * Writes through setValue, so callers must be on the main thread.
     */
    fun showMessage2(value: String) {
        messageState.value = value
    }
}
