/*
 * Supplies a list page of stock grouped by class from StockRepository. search() stores the keyword
 * and class id and then reloads. loadData ignores its page argument and returns the whole filtered
 * list each time.
 */
package com.calvetec.app.ui.my.erp

import app.shop.StockRepository
import com.calvetec.lib.network.bean.ClassProductBean
import dalvito.base.mvvm.page.list.BaseListPageViewModel

class StockHomeFragmentViewModel : BaseListPageViewModel<ClassProductBean>() {

    // 当前分类 id
    private var classId: String? = null

    private val classRepo: StockRepository by lazy {
        StockRepository()
    }

    // 搜索
    private var searchValue = ""
    fun search(searchValue: String, classId: String?) {
        this.searchValue = searchValue
        this.classId = classId
        // Both fields are set before onReload, so the reload's loadData reads the new filters.
        onReload()
    }

    // 加载数据
    override suspend fun loadData(page: Any?): MutableList<ClassProductBean>? {
        val response = classRepo.getStock(searchValue, classId)
        // Every nested item calls initStockModels before the list is returned.
        response.data?.let {
            //有值，初始化 StockModel
            it.forEach { it.data?.forEach { it.initStockModels() } }
        }
        return response.data
    }
}
