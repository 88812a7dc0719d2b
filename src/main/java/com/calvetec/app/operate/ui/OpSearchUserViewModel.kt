/*
 * Holds state for a screen that searches users by phone keyword and lets the user pick a phone
 * area. searchUsers sends the current keyword to UserService and publishes the result data, or
 * null on failure, through searchResultLiveData. selectArea publishes the picked area, and
 * phoneAreas supplies the picker choices from AppDataManager.
 */
package com.calvetec.app.operate.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.calvetec.lib.network.bean.PhoneAreaBean
import dalvito.base.mvvm.BaseViewModel
import observable.EventChannel
import event.EventLiveData
import app.shop.AppDataManager
import app.shop.UserService

class OpSearchUserViewModel : BaseViewModel() {
    private val service by lazy { UserService() }

    private val searchService by lazy { AppDataManager() }

    // 搜索关键字
    val keyword = EventChannel("")
    val users = mutableListOf<Any>()
    private val selectedArea = MutableLiveData<PhoneAreaBean>()
    val selectedAreaLiveData: LiveData<PhoneAreaBean> = selectedArea
    private val userResult = EventLiveData()
    val userResultLiveData: LiveData<*> = userResult

    //用户搜索结果
    private val searchResult = MutableLiveData<Any?>()
    val searchResultLiveData: LiveData<Any?> = searchResult

    // Fires when the area picker is to be shown over phoneAreas.
    val showAreaDialogEvent = MutableLiveData<Void?>()

    // The areas the picker offers: the country list loaded for the app's phone area.
    val phoneAreas: List<PhoneAreaBean>
        get() = AppDataManager.getCountryList()

    override fun onReload() {
        super.onReload()
        setRefreshing()
    }

    fun searchUsers() {
        LaunchBuilder {
            // A null keyword is sent as an empty string, and the second argument is passed as
            // null.
            service.searchUserByPhone(keyword.value.orEmpty(), null)
        }.setBlock {
            searchResult.value = it.data
        }.setOnFailure {
            // On failure the result is set to null, so observers do not keep showing an earlier
            // result.
            searchResult.value = null
        }.setShowLoading(false).launch()
    }

    fun selectArea(bean: PhoneAreaBean) {
        selectedArea.value = bean
    }

    /**
     * Has an empty body; onReload calls it with the default false.
     */
    fun setRefreshing(refreshing: Boolean = false) {

    }
}
