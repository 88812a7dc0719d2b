/*
 * Drives a sales summary screen: onReload publishes the staff scope, the period tabs and the
 * payment filters, then loads orders for the current tab and staff. The lateinit currentTabBean is
 * first assigned in onReload, so loadProducts must not run before onReload. Orders come from
 * StockRepository and land in two LiveData: products gets the item list and productResponse gets
 * the whole response wrapper. loadShops is a separate fetch through ShopRepository that fills
 * shopList.
 */
package com.calvetec.app.ui.my.erp

import androidx.lifecycle.MutableLiveData
import app.shop.ShopRepository
import app.shop.StockRepository
import com.calvetec.app.view.AppTabView.TabItem
import com.calvetec.lib.network.bean.RealStaffBean
import com.calvetec.lib.network.bean.RealStaffRoot
import com.corelibs.utils.UserHelper
import com.taldefen.batteryhappy.base.ProductListData
import com.taldefen.batteryhappy.bean.MarketListBean
import com.taldefen.batteryhappy.bean.ShopCategrayListBean
import dalvito.base.mvvm.BaseViewModel

class SalesSummaryViewModel : BaseViewModel() {
    val tabs: MutableLiveData<List<TabItem>> = MutableLiveData()
    val filters: MutableLiveData<List<ShopCategrayListBean.CategoryBean>> = MutableLiveData()
    val shopList: MutableLiveData<List<Any>?> = MutableLiveData()
    lateinit var currentTabBean: TabItem
    lateinit var currentFilterBean: ShopCategrayListBean.CategoryBean
    var staff: MutableLiveData<RealStaffBean?> = MutableLiveData()
    val products: MutableLiveData<List<MarketListBean>?> = MutableLiveData()
    val productResponse: MutableLiveData<ProductListData<MarketListBean>?> = MutableLiveData()

    private val repositoryLazy = lazy { StockRepository() }
    private val staffRepositoryLazy = lazy { ShopRepository() }

    fun getRepository() = repositoryLazy.value
    private fun getStaffRepository() = staffRepositoryLazy.value
    override fun onReload() {
        super.onReload()
        var staffBean: RealStaffBean? = null
        // A user who is neither a normal staff member nor a manager sees every staff member; the
        // others are scoped to their own shop, and shopId falls back to 0 when the user or shop is
        // missing.
        if (!UserHelper.isNormalStaff() && !UserHelper.isManager()) {
            staffBean = RealStaffBean.createAll()
        } else {
            val shopId = UserHelper.getrUser()?.shop?.id?.toLong() ?: 0L
            staffBean = RealStaffBean.createSelf(shopId)
        }
        staff.value = staffBean

        var list = ArrayList<TabItem>()
        // Today is the default tab, and its type (1) is what loadProducts sends as the period, for
        // example queryOrders("1", ...).
        currentTabBean = TabItem("Today", true, 1)
        list.add(currentTabBean!!)
        list.add(TabItem("Yesterday", false, 4))
        list.add(TabItem("This week", false, 2))
        list.add(TabItem("This month", false, 3))
        tabs.value = list

        var listCategrays = ArrayList<ShopCategrayListBean.CategoryBean>()
        // The All entry is the default filter; Paid, Part Paid and Unpaid carry 0, 1 and 2.
        currentFilterBean = ShopCategrayListBean.CategoryBean("", "All", -1, 0, 0, false)
        listCategrays.add(currentFilterBean)
        listCategrays.add(
            ShopCategrayListBean.CategoryBean(
                "",
                "Paid",
                0,
                0, 0,
                true
            )
        )
        listCategrays.add(
            ShopCategrayListBean.CategoryBean(
                "",
                "Part Paid",
                1,
                0, 0,
                false
            )
        )
        listCategrays.add(
            ShopCategrayListBean.CategoryBean(
                "",
                "Unpaid",
                2,
                0, 0,
                false
            )
        )
        filters.value = listCategrays
        // Runs last because it reads staff.value and currentTabBean, both set above.
        loadProducts()
    }

    fun loadShops() {
        LaunchBuilder {
            getStaffRepository().loadStaffs()
        }.setBlock {
            // The safe cast means any other payload type sets shopList to null.
            val bean = (it.data as? RealStaffRoot)
            this@SalesSummaryViewModel.shopList.value = bean?.shop_list
        }.launch()
    }

    fun loadProducts() {
        LaunchBuilder {
            with(repositoryLazy.value) {
                // Without a staff value the query uses id "0" and a null type.
                var id = staff.value?.id ?: 0
                var type = staff.value?.type
                return@with queryOrders(currentTabBean.type.toString(), id.toString(), type)
            }
        }.setBlock {
            var value = it.data as? ProductListData<MarketListBean>
            // Every returned item's status is reset to 0 before the list is published.
            value?.list?.forEach { item -> item.status = 0 }
            products.value = value?.list
            productResponse.value = it.data as? ProductListData<MarketListBean>
        }.launch()
    }
}
