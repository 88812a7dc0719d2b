/*
 * Queries an order's check status by orderNo and shopCode and publishes the response data through
 * result. On failure it shows the error message as a toast and closes the page. onReload reruns
 * the same query.
 */
package com.calvetec.app.ui.zerobuy2.check

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.shop.ZeroBuyRepository
import dalvito.base.mvvm.BaseViewModel
import j8.ToastHelper
import app.base3.AppCallbacks

class TransferStationViewModel : BaseViewModel() {
    private val repository by lazy { ZeroBuyRepository() }

    var orderNo = ""

    var shopCode = ""

    private val resultMutable = MutableLiveData<Any?>()

    val result: LiveData<Any?> = resultMutable

    override fun onReload() {
        super.onReload()
        load()
    }

    fun load() {
        LaunchBuilder({
            repository.getOrderCheckStatus(orderNo, shopCode)
        }).setBlock {
            // Posts the data as is, so observers can receive null.
            resultMutable.postValue(it.data)
        }.setOnFailure {
            ToastHelper.show(AppCallbacks.getContext(), it?.getMessage, center = false)
            finishPage()
        }.launch()
    }
}
