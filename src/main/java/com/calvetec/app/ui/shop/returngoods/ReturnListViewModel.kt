/*
 * Loads pages of return items for the current account type; when keyword is set, each page is
 * narrowed to items whose id equals the keyword exactly.
 */
package com.calvetec.app.ui.shop.returngoods

import app.shop.ReturnService as ReturnRepository
import com.calvetec.lib.network.bean.ReturnItem
import com.corelibs.utils.UserHelper
import dalvito.base.mvvm.page.list.BaseListPageViewModel

class ReturnListViewModel: BaseListPageViewModel<ReturnItem>() {

    private val listRepository:ReturnRepository by lazy { ReturnRepository() }
    var keyword:String? = null
    override suspend fun loadData(pageIndex: Any?): MutableList<ReturnItem>? {
        // A null page index is sent as an empty string.
        val list = listRepository.getReturnListData(UserHelper.getAccountType().toString(), (pageIndex as String?).orEmpty()).data

        if (keyword.isNullOrEmpty()) {
            return list
        }
        return list?.filterTo(ArrayList()) { it.id == keyword }
    }
}
