package com.calvetec.app.ui.pointgift.task

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.calvetec.lib.network.bean.PaymentRecord
import dalvito.base.mvvm.page.list.BaseListPageViewModel
import app.location.PointGiftRepository

class TaskPaymentViewModel : BaseListPageViewModel<PaymentRecord.Item>() {
    private val paymentService: PointGiftRepository by lazy { PointGiftRepository() }
    private val records = MutableLiveData<PaymentRecord?>()
    val recordsLiveData: LiveData<PaymentRecord?> = records

    /**
     * Each load fetches the whole record set; lastItem is not used, so paging does not advance.
     */
    override suspend fun loadData(lastItem: Any?): List<PaymentRecord.Item>? {
        val response = paymentService.loadPaymentRecord()
        val data = response.data
        // The full response, not only its list, is published for observers of recordsLiveData;
        // loadData runs on the IO dispatcher, so the value is posted to the main thread.
        records.postValue(data)
        return data?.records
    }

    override fun isEmpty2(list: List<PaymentRecord.Item>?): Boolean {
        return list.isNullOrEmpty()
    }
}
