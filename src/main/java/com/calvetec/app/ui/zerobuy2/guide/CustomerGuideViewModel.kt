/*
 * Backs the customer guide screen, which shows the guide goods images and whether the shop
 * application has passed. onReload starts both requests. Goods image paths are copied into
 * goodsImages before guideLiveData is posted. The shop status is reduced to a boolean in
 * cacheLiveData, which is first filled from the local seller cache.
 */
package com.calvetec.app.ui.zerobuy2.guide

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.calvetec.lib.cache.LygSellerCache
import com.calvetec.lib.network.bean.ZeroBuyGuideCustomer
import dalvito.base.mvvm.BaseViewModel
import app.shop.ZeroBuyRepository

class CustomerGuideViewModel : BaseViewModel() {

    private val apiService by lazy { ZeroBuyRepository() }

    val goodsImages: MutableList<String> = ArrayList()

    private val guideData = MutableLiveData<ZeroBuyGuideCustomer>()
    val guideLiveData: LiveData<ZeroBuyGuideCustomer> get() = guideData

    private val statusData = MutableLiveData<Int>()
    val statusLiveData: LiveData<Int> get() = statusData

    private val cacheData = MutableLiveData<Boolean>()
    val cacheLiveData: LiveData<Boolean> get() = cacheData

    override fun onReload() {
        super.onReload()
        loadGoods()
        loadShopStatus()
    }

    fun loadShopStatus() {
        // The cached value shows at once, then the server result replaces it. That result is true
        // only for status 2, and null data gives false.
        cacheData.setValue(LygSellerCache().value)
        LaunchBuilder {
            apiService.getApplyShopStatus()
        }.setBlock {
            cacheData.postValue(it.data?.let { status ->
                status == 2
            } ?: false)
        }.setShowLoading(false).launch()
    }

    fun loadGoods() {
        LaunchBuilder {
            apiService.getLygGuideCustomer()
        }.setBlock {
            // Clearing first stops reloads from stacking up entries. A null goods_img becomes "",
            // so the list stays aligned with goods.
            goodsImages.clear()
            it.data?.goods?.forEach { image ->
                goodsImages.add(image.goods_img.orEmpty())
            }
            guideData.postValue(it.data)
        }.launch()
    }

    /**
     * Uses postValue, so this can be called from any thread.
     */
    fun setStatus(status: Int) {
        statusData.postValue(status)
    }
}
