package com.calvetec.app.ui.goods

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.shop.AppDataManager
import app.shop.CartRepository
import com.calvetec.lib.network.bean.ClassBean
import com.corelibs.utils.UserHelper
import dalvito.base.mvvm.BaseViewModel
import dalvito.base.mvvm.page.BasePageViewModel

class GoodsPlatformViewModel : BasePageViewModel<List<ClassBean>>() {

    private val appDataManager by lazy { AppDataManager() }
    private val cartRepository by lazy { CartRepository() }

    private val selectedClassMutable = MutableLiveData<ClassBean>()
    val selectedClass: LiveData<ClassBean> = selectedClassMutable

    private val cartCountMutable = MutableLiveData<Int>()
    val cartCount: LiveData<Int> = cartCountMutable

    // Fetches the current user's cart count without showing a loading indicator
    private fun loadCartCount() {
        val userId = UserHelper.getUserId()
        LaunchBuilder({
            cartRepository.getCartCount(userId.toString())
        }).setBlock {
            cartCountMutable.postValue(it.data)
        }.setShowLoading(false).launch()
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        loadCartCount()
    }

    override suspend fun loadData(curList: Any?): List<ClassBean> {
        // Refreshing the cart badge runs alongside the class reload, not after it.
        loadCartCount()
        val response = appDataManager.fetchPlatformClassRoot()
        val result = response.data?.category ?: emptyList()
        // loadData runs on the IO dispatcher, so the choice is posted to the main thread.
        // Keeps the user's earlier choice across reloads: the class with the same id in the fresh
        // list is re-checked and republished, because the new list holds new objects. If that id
        // is gone, nothing is checked and the old value stays.
        val select = selectedClass.value
        if (select == null) {
            // First load or no prior choice: the first class is checked and selected; an empty or
            // missing category list selects nothing.
            result.getOrNull(0)?.let {
                it.isChecked = true
                selectedClassMutable.postValue(it)
            }
        } else {
            result.forEach {
                it.isChecked = select.id == it.id
                if (it.isChecked) {
                    selectedClassMutable.postValue(it)
                }
            }
        }
        return result
    }

    override fun isEmpty2(data: List<ClassBean>?): Boolean {
        return data.isNullOrEmpty()
    }

    fun selectClass(classBean: ClassBean) {
        // postValue lets this be called off the main thread; the value is applied later, so an
        // immediate read may still see the old class.
        selectedClassMutable.postValue(classBean)
    }
}
