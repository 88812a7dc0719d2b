/*
 * Loads a zero-buy order for review and keeps its picture status for the screen. loadData starts a
 * status check, then fetches the order by orderId and shopId and binds the first result into
 * sellCartDetail and scanStore. accept and refuse each send a decision, then post a done flag and
 * refetch the status with loading shown. pictures reads whatever status was last posted, so it
 * depends on checkPicture having finished.
 */
package com.calvetec.app.ui.zerobuy2.check

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.shop.StockRepository
import app.shop.ZeroBuyRepository
import com.calvetec.lib.network.bean.RejectMenu
import com.calvetec.lib.network.bean.ZeroBuyOrderStatusBean
import com.taldefen.batteryhappy.bean.MarketListBean
import com.taldefen.batteryhappy.bean.ScanSotreBean
import com.taldefen.batteryhappy.bean.SellCartDetailBean
import dalvito.base.mvvm.page.BasePageViewModel

class CheckPayPictureViewModel : BasePageViewModel<MarketListBean>() {
    val zeroBuyRepository by lazy {
        ZeroBuyRepository()
    }

    val stockRepository by lazy {
        StockRepository()
    }

    var sellCartDetail: SellCartDetailBean? = null
    var scanStore: ScanSotreBean? = null
    /**
     * Every repository call is keyed by orderId and shopId, so both must be set before loadData,
     * checkPicture, accept or refuse; empty values are sent unchanged.
     */
    var orderId: String = ""
    var shopId: String = ""

    fun hasOrderId(): Boolean {
        // Any non-empty id counts, so "0" returns true.
        return orderId.length > 0
    }

    override suspend fun loadData(loadType: Any?): MarketListBean? {
        // The status check is launched and not awaited, so orderStatus may update after loadData
        // returns.
        checkPicture(false)
        val respond = stockRepository.updateOrder(orderId, shopId)
        // The beans are rebound even when nothing was found, which clears them.
        val bean = respond.data?.list?.firstOrNull()
        bindBean(bean)
        return bean
    }

    override fun isEmpty2(data: MarketListBean?): Boolean {
        // Only a null bean counts as empty; a bean with blank fields is still shown.
        return data == null
    }

    val menus: List<RejectMenu> = mutableListOf<RejectMenu>().also {
        it.add(RejectMenu("The payment picture's amount is different from the receipt amount.").also {
            // Only the first reason starts out checked.
            it.setChecked(true)
        })
        it.add(RejectMenu("The goods picture is different from the the sales receipt."))
        it.add(RejectMenu("The payment picture's receiver account is not the shop's owner."))
        it.add(RejectMenu("The Payment picture's is not clear,  pls take a clear picture."))
    }

    fun bindBean(it: MarketListBean?) {
        if (it == null) {
            sellCartDetail = null
            scanStore = null
            return
        }
        sellCartDetail = SellCartDetailBean.convert(it)
        scanStore = ScanSotreBean.convert(it)
    }

    private val _orderStatus = MutableLiveData<ZeroBuyOrderStatusBean?>()
    val orderStatus: LiveData<ZeroBuyOrderStatusBean?> = _orderStatus

    fun checkPicture(showLoading: Boolean) = LaunchBuilder {
        zeroBuyRepository.checkPic(orderId, shopId)
    }.setBlock {
        // The response data may be null, and posting it replaces the previous status.
        _orderStatus.postValue(it.data)
    }.setShowLoading(showLoading).launch()

    private val _actionDone = MutableLiveData<Boolean>()
    val actionDone: LiveData<Boolean> = _actionDone

    fun accept(isBuy: String) {
        LaunchBuilder {
            zeroBuyRepository.chinaAccept(orderId, shopId, isBuy)
        }.setBlock {
            _actionDone.postValue(true)
            // The status is refetched with loading shown, so pictures() can pick up the new
            // picture fields once it arrives.
            checkPicture(true)
        }.launch()
    }

    private val _refuseDone = MutableLiveData<Boolean>()
    val refuseDone: LiveData<Boolean> = _refuseDone

    fun refuse(isBuy: String, refuseReason: String) {
        LaunchBuilder {
            zeroBuyRepository.chinaRefuse(orderId, shopId, isBuy, refuseReason)
        }.setBlock {
            _refuseDone.postValue(true)
            checkPicture(true)
        }.launch()
    }

    fun pictures(): List<String> {
        return mutableListOf<String>().also {
            // Before any status is posted, value is null and all four slots are "".
            val data = orderStatus.value
            // The order is always shop send, shop pay, customer send, customer pay, and a missing
            // field becomes "" so each index keeps its meaning.
            it.add(data?.shop_send_pic ?: "")
            it.add(data?.shop_pay_pic ?: "")
            it.add(data?.customer_send_pic ?: "")
            it.add(data?.customer_pay_pic ?: "")
        }
    }

}
