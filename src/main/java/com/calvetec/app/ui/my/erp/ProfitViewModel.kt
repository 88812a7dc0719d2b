/*
 * Drives a profit page: onReload picks whose data to show, rebuilds the period tabs with Today
 * selected, then loads the market order list for that staff and tab. loadMarkets reads the staff
 * and current tab when it launches, so both must be set before it runs, which onReload does in
 * that order. The store list loads separately through loadStores.
 */
package com.calvetec.app.ui.my.erp

import androidx.lifecycle.MutableLiveData
import app.shop.ShopRepository
import app.shop.StockRepository
import com.calvetec.app.view.AppTabView.TabItem
import com.calvetec.lib.network.BaseResponse
import com.calvetec.lib.network.bean.RealStaffBean
import com.corelibs.utils.UserHelper
import com.taldefen.batteryhappy.base.ProductListData
import com.taldefen.batteryhappy.bean.MarketListBean
import dalvito.base.mvvm.BaseViewModel

class ProfitViewModel : BaseViewModel() {
    private lateinit var currentTabBean: TabItem

    val tabsSource = MutableLiveData<List<TabItem>>()
    val shopListSource = MutableLiveData<Any?>()
    val marketSource = MutableLiveData<ProductListData<MarketListBean>?>()
    val storeSource = MutableLiveData<Any?>()
    var staffSource = MutableLiveData<RealStaffBean>()

    private val repository by lazy { ShopRepository() }
    private val marketRepository by lazy { StockRepository() }

    fun getCurrentTab(): TabItem {
        return currentTabBean
    }

    fun setCurrentTab(value: TabItem) {
        currentTabBean = value
    }

    fun loadStores() {
        LaunchBuilder({ repository.loadStaffs() })
            .setBlock { root -> storeSource.postValue(root.data?.shop_list) }
            .launch()
    }

    override fun onReload() {
        super.onReload()

        val staff: RealStaffBean

        // Staff and managers are limited to their own shop, everyone else sees all shops
        if (UserHelper.isNormalStaff() || UserHelper.isManager()) {
            // When the user or shop id is missing, the own-shop scope falls back to id 0.
            staff = RealStaffBean.createSelf(UserHelper.getrUser()?.shop?.id?.toLong() ?: 0)
        } else {
            staff = RealStaffBean.createAll()
        }

        // The staff is set immediately so loadMarkets below reads it from staffSource.value.
        staffSource.value = staff

        val tabs = ArrayList<TabItem>()
        setCurrentTab(TabItem("Today", true, 1))
        tabs.add(getCurrentTab())

        tabs.add(TabItem("Yesterday", false, 4))
        tabs.add(TabItem("This week", false, 2))
        tabs.add(TabItem("This month", false, 3))

        // Tabs are posted asynchronously, unlike the staff, so observers may see the staff change
        // before the tabs.
        tabsSource.postValue(tabs)

        loadMarkets()
    }

    fun loadMarkets() {
        LaunchBuilder({
            // With no staff set, id 0 is sent and type stays null.
            val id = staffSource.value?.id ?: 0
            val type = staffSource.value?.type
            marketRepository.queryOrderList(getCurrentTab().type.toString(), id.toString(), type)
        })
            .setBlock { r -> val root = r as BaseResponse<ProductListData<MarketListBean>?>

                val list: List<MarketListBean>? = root.data?.list
                // Every returned item has its status reset to 0 before posting; a null list is
                // skipped.
                for (bean in list ?: emptyList()) {
                    bean.status = 0
                }

                // The item list goes to shopListSource and the whole page object to marketSource,
                // both null when data is missing.
                shopListSource.postValue(root.data?.list)
                marketSource.postValue(root.data)
            }
            .launch()
    }
}
