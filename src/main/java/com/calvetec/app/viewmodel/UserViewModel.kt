/*
 * Loads user and shop data through lazily created repositories and publishes each result's data
 * field into LiveData for observers. Both load methods go through the private launch helper, which
 * builds a LaunchBuilder, adds a failure handler only when one is given, and starts it with the
 * loading indicator turned off.
 */
package com.calvetec.app.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.shop.CartRepository
import app.shop.GoodsApi
import app.shop.UserRepository
import dalvito.base.mvvm.BaseViewModel

class UserViewModel : BaseViewModel() {
    private val repositoryLazy = lazy { UserRepository() }
    private val repository: UserRepository by repositoryLazy
    private val cacheLazy = lazy { GoodsApi() }
    private val apiLazy = lazy { CartRepository() }
    private val api: CartRepository by apiLazy

    val detailData = MutableLiveData<Any>()

    private val infoData = MutableLiveData<Any>()
    val infoLiveData: LiveData<Any> get() = infoData

    private val priceData = MutableLiveData<Any>()
    val priceLiveData: LiveData<Any> get() = priceData

    private val resultData = MutableLiveData<Any>()
    val resultLiveData: LiveData<Any> get() = resultData

    fun loadUserInfo() {
        // An empty lambda instead of null makes launch call setOnFailure, so a failed result is
        // dropped here instead of being left to the builder's default handling, as loadDetail
        // does.
        launch({ api.findChangeMan() }, { infoData.value = it.data }, {}, false)
    }

    fun loadDetail(key: String) {
        launch({ repository.searchShopByXX(key) }, { detailData.value = it.data }, null, false)
    }

    /**
     * Positional form of LaunchBuilder: block runs on IO, onSuccess gets a result that passes the
     * builder's default validator, onFailure (when given) one that does not.
     */
    private fun <T> launch(
        block: suspend () -> T,
        onSuccess: suspend (T) -> Unit = {},
        onFailure: ((T?) -> Unit)? = null,
        showLoading: Boolean = true,
    ) {
        val builder = LaunchBuilder(block).setBlock(onSuccess).setShowLoading(showLoading)
        onFailure?.let { builder.setOnFailure(it) }
        builder.launch()
    }
}
