/*
 * Runs keyword searches through a lazily created ShopRepository, each wrapped in a LaunchBuilder
 * whose block posts the response data to LiveData. The two shop-and-goods searches share the
 * result stream, so whichever finishes last wins; the record lookup feeds records and runs without
 * the loading indicator.
 */
package com.calvetec.app.ui.search

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.shop.ShopRepository
import dalvito.base.mvvm.BaseViewModel

class SearchViewModel : BaseViewModel() {
    val api by lazy { ShopRepository() }
    private val recordsData = MutableLiveData<List<*>?>()
    val records: LiveData<List<*>?> = recordsData

    private val resultData = MutableLiveData<Any?>()
    val result: LiveData<Any?> = resultData

    fun searchUsers(name: String) {
        LaunchBuilder {
            api.searchShopAndGoods(name)
        }.setBlock {
            resultData.postValue(it!!.data)
        }.launch()
    }

    fun searchShops(name: String) {
        LaunchBuilder {
            api.searchShopAndGoodsLike(name)
        }.setBlock {
            resultData.postValue(it!!.data)
        }.launch()
    }

    fun searchRecords(name: String) {
        LaunchBuilder {
            api.search(name)
        }.setBlock {
            // Takes the "record" entry from the response map; a null map or a missing key posts
            // null.
            recordsData.postValue((it!!.data as Map<*, *>?)?.get("record") as List<*>?)
        }.setShowLoading(false).launch()
    }
}
