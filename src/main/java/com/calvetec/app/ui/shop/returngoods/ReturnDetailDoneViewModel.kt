/*
 * Fetches the finished return record for returnId and exposes its two deduction images as a list.
 */
package com.calvetec.app.ui.shop.returngoods

import app.shop.ReturnService as ReturnRepository
import com.calvetec.lib.network.bean.ReturnWrapper
import dalvito.base.mvvm.page.BasePageViewModel

class ReturnDetailDoneViewModel:BasePageViewModel<ReturnWrapper>() {
    var returnId : String? = null
    private val repository by lazy { ReturnRepository() }

    /**
     * Always holds two entries in a fixed order, image 1 then image 2, and a missing image or
     * absent data yields an empty string in its slot.
     */
    val deductionImages: MutableList<String> get() {
        val retList = mutableListOf<String>()
        val v1 = liveData.value?.deductionImage1.orEmpty()
        retList.add(v1)
        val v2 = liveData.value?.deductionImage2.orEmpty()
        retList.add(v2)
        return retList
    }

    override suspend fun loadData(argument: Any?): ReturnWrapper? {
        return repository.getReturnData(returnId.orEmpty()).data
    }

    override fun isEmpty2(result: ReturnWrapper?): Boolean {
        return result == null
    }
}
