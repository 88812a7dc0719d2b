/*
 * Loads the root categories for the stock home page through the cached AppDataManager call and
 * sorts them with CategorySorter. It marks the first category as checked and publishes it as the
 * selection, then returns at most nine categories. A failed or empty response gives an empty list,
 * which isEmpty2 reports as empty. selectClass publishes a later choice through the same LiveData.
 */
package com.calvetec.app.ui.my.erp

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.helpers.CategorySorter
import app.shop.AppDataManager
import com.calvetec.lib.network.bean.ClassBean
import dalvito.base.mvvm.page.BasePageViewModel

class StockHomeViewModel : BasePageViewModel<List<ClassBean>>() {

    // 分类数据仓库
    private val classRepo: AppDataManager by lazy {
        AppDataManager()
    }

    // 关键字
    var keyword: String = ""

    // 选中分类的 LiveData 及其公开的 LiveData
    private val selectedClassLiveData = MutableLiveData<ClassBean>()
    val selectedClassObservable: LiveData<ClassBean> = selectedClassLiveData

    // 加载数据
    override suspend fun loadData(page: Any?): List<ClassBean> {
        // 获取分类列表响应
        val response = classRepo.loadClassRootCached()

        // 获取分类列表
        val classList = response.data?.category

        // 初始化 openClassesList
        var openClassesList: List<ClassBean> = emptyList()

        // 检查响应是否成功
        if (response.isSuccess() && !classList.isNullOrEmpty()) {
            // The sort happens first, so the first class of the sorted order becomes the default
            // selection.
            val sortedClasses = CategorySorter.instance.sortClassesDescending(classList) as List<ClassBean>
            openClassesList = sortedClasses

            // 选择第一个分类
            val firstClass = openClassesList.getOrNull(0)
            if (firstClass != null) {
                firstClass.isChecked = true
                // postValue is used because it can be called from any thread, including the one
                // loadData runs on.
                selectedClassLiveData.postValue(firstClass)
            }

            // 最多显示9个分类
            if (openClassesList.size > 9) {
                // For example, 12 sorted classes yield the first 9. The selected first class is
                // always among them.
                openClassesList = openClassesList.subList(0, 9)
            }
        }

        // Empty when the request fails or returns no categories, and in that case no selection is
        // posted.
        return openClassesList
    }

    // 判断数据是否为空
    override fun isEmpty2(data: List<ClassBean>?): Boolean {
        // 判断类列表是否为空
        return data.isNullOrEmpty()
    }

    // 选择一个分类
    fun selectClass(classBean: ClassBean) {
        selectedClassLiveData.postValue(classBean)
    }
}
