/*
 * Supplies a page with four fixed period tabs and tracks the selected one. loadData builds the
 * list and marks Today as current, so the tab getter must not run before loadData or
 * setCurrentTab. Staff selection and the shop list reach observers separately.
 */
package com.calvetec.app.ui.my.erp

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.shop.ShopRepository
import com.calvetec.app.view.AppTabView.TabItem
import com.calvetec.lib.network.bean.RealStaffBean
import dalvito.base.mvvm.BaseViewModel
import dalvito.base.mvvm.page.BasePageViewModel

class CommonCatSellViewModel : BasePageViewModel<List<TabItem>>() {

    private val repository by lazy { ShopRepository() }

    private val selfSource = MutableLiveData<RealStaffBean>()
    val selfData: LiveData<RealStaffBean> = selfSource
    private val shopListSource = MutableLiveData<Any?>()
    val shopListData: LiveData<Any?> = shopListSource
    private val stateSource = MutableLiveData<Any?>()
    val stateData: LiveData<Any?> = stateSource

    /**
     * Unset until loadData or setCurrentTab runs; reading it earlier throws.
     */
    private lateinit var currentTabBean: TabItem

    fun loadShopList() {
        // Posts null to shopListData when the response has no data.
        LaunchBuilder({ repository.loadStaffs() })
            .setBlock { root -> shopListSource.postValue(root.data?.shop_list) }
            .launch()
    }

    override fun isEmpty2(data: List<TabItem>?): Boolean {
        return data == null || data.isEmpty()
    }

    fun publishStaff(bean: RealStaffBean): Unit = selfSource.postValue(bean)

    fun getCurrentTab(): TabItem {
        return currentTabBean
    }

    fun setCurrentTab(value: TabItem) {
        currentTabBean = value
    }


    override suspend fun loadData(args: Any?): List<TabItem>? {

        val tabBeans: MutableList<TabItem>

        tabBeans = ArrayList()

        // Today is both the first entry and the current tab, created with its selected flag true
        // while the others are false.
        setCurrentTab(TabItem("Today", true, 1))
        tabBeans.add(getCurrentTab())

        tabBeans.add(TabItem("Yesterday", false, 4))
        tabBeans.add(TabItem("This week", false, 2))
        tabBeans.add(TabItem("This month", false, 3))
        return tabBeans

    }
}
