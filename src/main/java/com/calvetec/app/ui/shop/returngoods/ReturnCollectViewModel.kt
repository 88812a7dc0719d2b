/*
 * Loads the shops available for returns and tracks which one is chosen. loadData fills the page
 * list and shopNames in the same order, so an index into shopNames also indexes shopList.
 * selectShopById turns a scanned id into that index and publishes it through shops, and
 * selectShopAt sets currentShop from an index.
 */
package com.calvetec.app.ui.shop.returngoods

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.shop.ReturnService as ReturnRepository
import com.calvetec.lib.network.bean.ReturnShop
import dalvito.base.mvvm.page.BasePageViewModel
import j8.ToastHelper
import app.base3.AppCallbacks

class ReturnCollectViewModel : BasePageViewModel<List<ReturnShop>>() {

    private val repository by lazy { ReturnRepository() }
    /**
     * Cleared and rebuilt on every load, so entry i names shopList[i].
     */
    val shopNames = arrayListOf<String>()
    private val shopsLiveData = MutableLiveData<Int>()
    val shops: LiveData<Int> = shopsLiveData
    var currentShop: ReturnShop? = null
        private set


    fun selectShopById(shopId: String) {
        // An unknown id publishes nothing and only shows a toast.
        val shopIndex = shopList.indexOfFirst { shopId == it.id }
        if (shopIndex < 0) {
            ToastHelper.show(AppCallbacks.getContext(), "Please scan a store", 0, false)
            return
        }
        setSelectedIndex(shopIndex)
    }

    fun selectShopAt(shopIndex: Int) {
        val list = shopList
        // An index out of range falls back to the first shop, and an empty list leaves currentShop
        // unchanged.
        val shop = list.getOrNull(shopIndex) ?: list.firstOrNull() ?: return
        currentShop = shop
    }


    override suspend fun loadData(argument: Any?): List<ReturnShop> {
        val res = repository.getReturnCustomer()
        val list = res.data?.bool.orEmpty()
        shopNames.clear()
        list.forEach { shopNames.add(it.shopName) }
        return list
    }

    val shopList: List<ReturnShop>
        get() = liveData.value.orEmpty()

    fun setSelectedIndex(index : Int){
        shopsLiveData.value = index
    }

    override fun isEmpty2(result: List<ReturnShop>?): Boolean {
        return result.isNullOrEmpty()
    }
}
