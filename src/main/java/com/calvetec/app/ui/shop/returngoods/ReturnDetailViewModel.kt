/*
 * Backs the return detail page, loading either the cached return or a stored return by returnId.
 * submit sends the whole cached return and save confirms an existing return by id, and both report
 * success through result. deleteItem edits the cached return and writes it back.
 */
package com.calvetec.app.ui.shop.returngoods

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.shop.ReturnService as ReturnRepository
import com.calvetec.lib.cache.ReturnWrapperCache
import com.calvetec.lib.network.bean.ReturnWrapper
import dalvito.base.mvvm.BaseViewModel
import dalvito.base.mvvm.page.BasePageViewModel
import uf.UrlListFormatter

class ReturnDetailViewModel : BasePageViewModel<ReturnWrapper>() {
    var returnId : String? = null
    private val repository by lazy { ReturnRepository() }
    private val resultLiveData = MutableLiveData<Boolean>()
    val result: LiveData<Boolean> = resultLiveData
    var submitted = false

    //全部提交（审核）
    fun submit(){
        val wrapper = liveData.value
        if (wrapper == null || wrapper.data.isEmpty()) {
            showMessage("There is no data to submit")
            return
        }
        val response = UrlListFormatter.format(wrapper)
        // The wrapper is formatted first and then sent. After the request, result turns true and
        // the cached return is cleared.
        LaunchBuilder({ repository.confirmPlatformStaffReturn(response) }).setBlock {
            resultLiveData.value = true
            //清除缓存
            ReturnWrapperCache().clear()
        }.launch()
    }

    //保存
    fun save(){
        val id = returnId
        if (id.isNullOrEmpty()) {
            showMessage("Data exception, return data id is empty")
            return
        }
        LaunchBuilder({ repository.confirmShopReturn(id) }).setBlock {
            resultLiveData.value = true
        }.launch()
    }

    //删除
    fun deleteItem(position : Int){
        val wrapper = liveData.value ?:return
        LaunchBuilder({
            // The item is removed from the loaded wrapper in place, then the whole wrapper is
            // saved back to the cache, and the reply's data replaces the page value.
            wrapper.remove(position)
            repository.saveReturnCache(wrapper)
        }).setBlock {
            mutableLiveData.value = it.data
        }.launch()
    }

    override suspend fun loadData(argument: Any?): ReturnWrapper? {
        val id = returnId
        // A null or empty id selects the cached return, the same store that deleteItem writes to.
        if (id.isNullOrEmpty()) {
            val newResp = repository.getCachedReturn()
            return newResp.data
        }
        return repository.getReturnData(id).data
    }

    override fun isEmpty2(result: ReturnWrapper?): Boolean {
        return result == null
    }
}
