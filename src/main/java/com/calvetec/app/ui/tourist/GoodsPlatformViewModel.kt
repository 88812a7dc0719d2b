/*
 * Loads the platform category list as page data and keeps one category marked as selected, while
 * separately tracking the cart item total. loadData fetches the categories and checks either the
 * first one or the one whose id matches the previous selection, then posts it to classLiveData.
 * selectClass replaces the selection from the UI. The cart total is fetched on every load and one
 * second after each resume.
 */
package com.calvetec.app.ui.tourist

import androidx.lifecycle.LiveData
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import app.shop.AppDataManager
import app.shop.CartRepository
import app.shop.CartRepository2
import app.util.MainThreadHandler
import com.calvetec.lib.network.bean.CartData
import com.calvetec.lib.network.bean.ClassBean
import dalvito.base.mvvm.page.BasePageViewModel

class GoodsPlatformViewModel : BasePageViewModel<List<ClassBean>>() {

    private val appDataManager: AppDataManager by lazy { AppDataManager() }


    private val cartRepository: CartRepository by lazy {
        CartRepository()
    }

    private val cartRepository2: CartRepository2 by lazy {
        CartRepository2()
    }

    private val classMutable = MutableLiveData<ClassBean>()
    val classLiveData: LiveData<ClassBean> = classMutable

    private val totalNumMutable = MutableLiveData<Int>()
    val totalNumLiveData: LiveData<Int> = totalNumMutable

    /** Cart goods count shown on the bottom cart entry. */
    val footCount: LiveData<Int> get() = totalNumLiveData

    /** The loaded category list (the page data). */
    val goodsList: LiveData<List<ClassBean>> get() = liveData

    private fun loadCartTotal() {
        LaunchBuilder {
            cartRepository2.computeCart()
        }.setBlock {
            // A missing response body or totalNum becomes 0, so the cart count never receives
            // null.
            totalNumMutable.value = it.data?.totalNum?:0
        }.setShowLoading(false).launch()
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        MainThreadHandler.INSTANCE.postDelayed(1000L) {
            loadCartTotal()
        }
    }

    override suspend fun loadData(arg: Any?): List<ClassBean> {
        //分类列表
        loadCartTotal()
        val responseData = appDataManager.fetchPlatformClassRoot().data
        val list  = responseData?.category ?: emptyList<ClassBean>()
        val li = classLiveData.value
        // On the first load nothing is selected yet, so the first category is checked and posted;
        // an empty list posts nothing.
        if(li == null) {
            val liCheck = list.getOrNull(0)
            liCheck?.isChecked = true
            if (liCheck != null) {
                classMutable.postValue(liCheck)
            }

        }else{
            // On reload the selection is matched by id. For example, with a previous id of 7 and
            // new ids 3, 7 and 9, only 7 is checked and posted. If that id is gone, every item
            // ends up unchecked and the old selection stays.
            for(item in list){
                item.isChecked = li.id == item.id
                if(item.isChecked){
                    classMutable.postValue(item)
                }
            }
        }

        return list
    }

    override fun isEmpty2(data: List<ClassBean>?): Boolean {
        return data == null || data.isEmpty()
    }

    fun selectClass(classBean: ClassBean) {
        // setValue must run on the main thread, and it leaves the items' isChecked flags
        // unchanged.
        classMutable.value = classBean
    }
}
