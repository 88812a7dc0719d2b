/*
 * Supplies the paged airtime-record screen with its data by fetching records from AirtimeApi. A
 * null list and an empty list both count as empty.
 */
package com.calvetec.app.ui.aritime

import app.location.AirtimeApi
import com.calvetec.lib.network.bean.AirtimeRecordItem
import dalvito.base.mvvm.page.BasePageViewModel

class AirtimeRecordViewModel : BasePageViewModel<List<AirtimeRecordItem>>() {
    private val apiService by lazy { AirtimeApi() }
    override suspend fun loadData(param: Any?): List<AirtimeRecordItem>? {
        return apiService.fetchRecords().data
    }

    /**
     * The null check covers a response that has no data.
     */
    override fun isEmpty2(data: List<AirtimeRecordItem>?): Boolean {
        return data.isNullOrEmpty()
    }
}
