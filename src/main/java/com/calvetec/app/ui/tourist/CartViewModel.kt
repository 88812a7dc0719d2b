/*
 * Holds the cart for a page: loadData fetches it from CartRepository2, and each edit method
 * changes the current CartData object in place inside a LaunchBuilder, then reassigns that same
 * object to mutableLiveData so observers redraw. Every edit returns without doing anything when no
 * cart has loaded yet. clearCart instead clears cartList and the service's cart, then drops the
 * shown data and reloads. onStop writes the latest cart to TouristCartDataCache.
 */
package com.calvetec.app.ui.tourist

import androidx.lifecycle.LifecycleOwner
import com.calvetec.lib.cache.TouristCartDataCache
import com.calvetec.lib.network.bean.CartData
import dalvito.base.mvvm.BaseViewModel
import dalvito.base.mvvm.page.BasePageViewModel
import app.shop.CartRepository2

class CartViewModel : BasePageViewModel<CartData>() {

    val service by lazy { CartRepository2() }

    var currentKey = "0"
    var previousKey = "0"

    override suspend fun loadData(param: Any?): CartData? {
        return service.computeCart().data
    }

    /**
     * Only a null result counts as empty, so a loaded cart with no goods still counts as content.
     */
    override fun isEmpty2(data: CartData?): Boolean = data == null

    fun increaseModelCount(goods: CartData.Goods, model: CartData.Model, maxModelNum: Int) {
        val data = liveData.value ?: return
        LaunchBuilder {
            data.addModelNum(goods, model, maxModelNum)
        }.setValidator { true }.setBlock {
            // The value is the same object already held, so this reassignment is what tells
            // observers about the edit; the other edit methods rely on the same step.
            mutableLiveData.value = data
        }.setShowLoading(false).launch()
    }

    fun removeGoodsFromCart(goods: CartData.Goods) {
        val data = liveData.value ?: return
        LaunchBuilder {
            data.removeGoods(goods)
        }.setValidator { true }.setBlock {
            mutableLiveData.value = data
        }.setShowLoading(false).launch()
    }

    fun removeGoodsModel(goods: CartData.Goods, model: CartData.Model) {
        val data = liveData.value ?: return
        LaunchBuilder {
            data.removeGoodsModel(goods, model)
        }.setValidator { true }.setBlock {
            mutableLiveData.value = data
        }.setShowLoading(false).launch()
    }

    fun changeModelCount(goods: CartData.Goods, model: CartData.Model, goodsNum: Int) {
        val data = liveData.value ?: return
        LaunchBuilder {
            data.modifyModelNum(goods, model, goodsNum)
        }.setValidator { true }.setBlock {
            mutableLiveData.value = data
        }.setShowLoading(false).launch()
    }

    fun decreaseModelCount(goods: CartData.Goods, model: CartData.Model, pum: Int) {
        val data = liveData.value ?: return
        LaunchBuilder {
            data.subModelNum(goods, model, pum)
        }.setValidator { true }.setBlock {
            mutableLiveData.value = data
        }.setShowLoading(false).launch()
    }

    fun clearCart() {
        LaunchBuilder {
            // When cartList is null the local clear is skipped, but service.clearCart still runs.
            cartList?.let { (it as MutableList<*>).clear() }
            service.clearCart()
        }.setBlock {
            // The cart is empty now: drop the shown data and load again
            mutableLiveData.value = null
            refreshData()
        }.setShowLoading(true).launch()
    }


    var cartList: List<*>? = null

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        val data = liveData.value ?: return
        // A new TouristCartDataCache is created on each stop, and nothing is saved when no cart
        // has loaded.
        TouristCartDataCache().setValue(data)
    }

}
