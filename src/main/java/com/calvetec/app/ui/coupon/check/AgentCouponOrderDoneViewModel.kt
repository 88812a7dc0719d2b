package com.calvetec.app.ui.coupon.check

import androidx.lifecycle.LiveData
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import app.shop.ActivityRepository
import com.calvetec.lib.network.bean.CouponOrderDone
import com.calvetec.lib.network.bean.CouponOrderItem
import com.corelibs.utils.UserHelper
import dalvito.base.mvvm.page.list.BaseListPageViewModel

class AgentCouponOrderDoneViewModel : BaseListPageViewModel<CouponOrderItem>() {

    private val service: ActivityRepository by lazy {
        ActivityRepository()
    }

    private val doneLive = MutableLiveData<CouponOrderDone>()
    val doneData: LiveData<CouponOrderDone> = doneLive
    private val countLive = MutableLiveData<Int>()
    val countData: LiveData<Int> = countLive

    fun loadOrderCount() {
        LaunchBuilder {
            service.isReadFinish(UserHelper.getUserIdString())
        }.setBlock {
            countLive.value = it.data
        }.setOnFailure {

        }.setShowLoading(false).launch()
    }

    fun removeOrder(orderId: String?) {
        if (orderId.isNullOrEmpty()) {
            return
        }
        LaunchBuilder {
            service.readCouponOrder(orderId, UserHelper.getUserIdString())
        }.setOnFailure {

        }.setShowLoading(false).launch()
    }

    fun clearOrderCount() {
        LaunchBuilder {
            service.readFinish(UserHelper.getUserIdString())
        }.setBlock {
            countLive.value = 0
        }.setShowLoading(false).launch()
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        loadOrderCount()
    }

    override suspend fun loadData(page: Any?): List<CouponOrderItem>? {
        loadOrderCount()
        val response = service.storeOneShopListConfirm()
        if (response.data != null && response.isSuccess())
            doneLive.postValue(response.data)
        return response.data?.list
    }

}
