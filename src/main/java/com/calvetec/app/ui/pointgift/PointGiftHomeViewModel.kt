/*
 * Backs the point-gift home page: loadData starts four separate loaders for store info, point
 * balance, the sign-in result and first-open info, then returns the gift goods list as the page
 * data. Store info and points are first posted from local caches, so observers get a value before
 * the network result replaces it. Each request runs through LaunchBuilder with the loading
 * indicator off. Callers observe the LiveData fields, while getPointTotal and isPointGiftClosed
 * give direct checks from the latest points value and the open-status cache.
 */
package com.calvetec.app.ui.pointgift

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.location.PointGiftRepository
import app.shop.ShopRepository
import com.calvetec.lib.cache.FirstOpenPointGiftHomePageCache
import com.calvetec.lib.cache.PointGiftOpenStatusBeanCache
import com.calvetec.lib.cache.PointValueCache
import com.calvetec.lib.cache.StoreInfoBeanCache
import com.calvetec.lib.network.bean.GiftGoodsData
import com.calvetec.lib.network.bean.CommonRequestResult
import com.calvetec.lib.network.bean.StoreInfoBean
import com.calvetec.lib.network.bean.PointValue
import com.calvetec.lib.network.bean.WorkResult
import dalvito.base.mvvm.page.BasePageViewModel
import j8.ToastHelper

class PointGiftHomeViewModel : BasePageViewModel<List<GiftGoodsData>>() {
    /**
     * Both repositories are created on first use, so a view model that never loads data builds
     * neither.
     */
    private val repository by lazy { PointGiftRepository() }
    private val giftRepository by lazy { ShopRepository() }

    private val storeInfo = MutableLiveData<StoreInfoBean?>()
    val storeInfoLive : LiveData<StoreInfoBean?> = storeInfo

    private val pointValue = MutableLiveData<PointValue>()
    val pointValueLive : LiveData<PointValue> = pointValue

    private val goodsList = MutableLiveData<WorkResult>()
    val workResultLive : LiveData<WorkResult> = goodsList

    private val firstOpenInfo = MutableLiveData<CommonRequestResult?>()
    val firstOpenInfoLive : LiveData<CommonRequestResult?> = firstOpenInfo

    fun loadNetworkData(){
        LaunchBuilder {
            repository.clearTodayScore()
        }.setOnFinally {
        }.setShowLoading(false).launch()
    }

    fun loadPointValue(){
        // The cached points are posted straight away so the page has a balance to show; the
        // network block then overwrites it with the server value.
        pointValue.postValue(PointValueCache().value)

        LaunchBuilder {
            repository.loadPointValue()
        }.setBlock {
            pointValue.value = it.data
        }.setShowLoading(false).launch()
    }

    fun loadStoreInfo(){
        storeInfo.postValue(StoreInfoBeanCache.INSTANCE.value)

        LaunchBuilder {
            giftRepository.fetchStoreInfo()
        }.setBlock {
            storeInfo.value = it.data
        }.setShowLoading(false).launch()
    }

    /**
     * Reads the open-status cache; when it is not open, this shows the coming-soon toast and
     * returns true.
     */
    fun isPointGiftClosed() : Boolean{
        val pointGiftOpenStatusBeanCache = PointGiftOpenStatusBeanCache()
        if(!pointGiftOpenStatusBeanCache.isOpen){
            ToastHelper.showComingSoon()
            return true
        }
        return false
    }


    fun loadFirstOpenInfo(){
        val firstOpenPageCache = FirstOpenPointGiftHomePageCache()
        // A true cache value returns without any request, leaving firstOpenInfoLive unchanged.
        if(firstOpenPageCache.value){
            return
        }

        LaunchBuilder {
            repository.loadFirstOpenPage()
        }.setBlock {
            firstOpenInfo.value = it.data
        }.setOnFinally {
        }.setShowLoading(false).launch()
    }

    fun loadGoodsList(){

        LaunchBuilder {
            repository.signIn()
        }.setBlock {
            // The sign-in call's data is what observers of workResultLive receive.
            goodsList.value = it.data
        }.setOnFinally {

        }.setShowLoading(false).launch()
    }

    /**
     * The four loaders are plain functions that hand their work to LaunchBuilder, so this call
     * does not wait for their results before fetching the goods list.
     */
    override suspend fun loadData(page: Any?): List<GiftGoodsData>? {
        loadStoreInfo()
        loadPointValue()
        loadGoodsList()
        loadFirstOpenInfo()
        return repository.loadGiftGoodsList().data
    }

    /**
     * Returns false for any input, including null or an empty list.
     */
    override fun isEmpty2(data: List<GiftGoodsData>?): Boolean {
        return false
    }

    fun getPointTotal() :Int{
        // Falls back to 0 when no points value has arrived yet or total_num is null.
        return pointValueLive.value?.total_num?:0
    }

}
