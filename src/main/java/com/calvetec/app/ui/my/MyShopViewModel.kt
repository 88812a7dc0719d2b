/*
 * Backs a shop page: the base page model shows cached shop info first, then a fetched copy, and a
 * null result counts as empty. A message count is fetched quietly each time the cache is read and
 * on every resume, and an image value can be pushed in from outside.
 */
package com.calvetec.app.ui.my

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.shop.ShopRepository
import com.calvetec.lib.network.bean.ShopImageBean
import com.calvetec.lib.network.bean.ShopInfoBean
import com.corelibs.utils.UserHelper
import dalvito.base.mvvm.BaseViewModel
import dalvito.base.mvvm.page.BasePageViewModel

class MyShopViewModel : BasePageViewModel<ShopInfoBean>() {

    private val repository by lazy { ShopRepository() }

    private val imageSource = MutableLiveData<ShopImageBean?>()
    val imageData: LiveData<ShopImageBean?> = imageSource
    private val countSource = MutableLiveData<Int>()
    val countData: LiveData<Int> = countSource

    /**
     * Reading the cache also starts a count refresh, so the count loads together with the first
     * display.
     */
    override fun getCachedData(): ShopInfoBean? {
        loadMessageCount()
        return repository.getCachedShopInfo()
    }

    override suspend fun loadData(args: Any?): ShopInfoBean? {
        val root = repository.fetchShopInfo()
        return root.data
    }

    override fun isEmpty2(bean: ShopInfoBean?): Boolean {
        return bean == null
    }

    fun publishImage(value: ShopImageBean) {
        imageSource.postValue(value)
    }

    fun loadMessageCount() {
        if (!UserHelper.isLogin()) {
            return
        }

        // Nothing is posted when logged out or on failure, so countData keeps its last value; a
        // missing count posts 0.
        LaunchBuilder({ repository.getMessageCount() })
            .setBlock { root -> countSource.postValue(root.data?.returnCount ?: 0) }
            .setOnFailure { }
            .setShowLoading(false)
            .launch()
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        loadMessageCount()
    }
}
