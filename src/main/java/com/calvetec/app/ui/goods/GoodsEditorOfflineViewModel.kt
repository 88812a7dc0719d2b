/*
 * Loads the root categories from AppDataManager's cache, sorts them in descending order and keeps
 * at most the first nine. The first sorted category is marked checked and posted as the selected
 * one, and selectCategory later replaces that choice. The search text is only stored here for the
 * screen to read back.
 */
package com.calvetec.app.ui.goods

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.helpers.CategorySorter
import app.shop.AppDataManager
import com.calvetec.lib.network.bean.ClassBean
import dalvito.base.mvvm.page.BasePageViewModel

class GoodsEditorOfflineViewModel : BasePageViewModel<List<ClassBean>>() {

    // 使用 AppDataManager 进行数据获取
    val categoryRepository by lazy { AppDataManager() }

    // 用户输入的搜索关键字
    private var searchText: String = ""


    private val selectedCategoryLive = MutableLiveData<ClassBean>()

    val categoryLive: LiveData<ClassBean> get() = selectedCategoryLive


    override suspend fun loadData(par: Any?): List<ClassBean> {
        val res = categoryRepository.loadClassRootCached()
        val classes = res.data?.category
        val list = if (res.isSuccess && !classes.isNullOrEmpty()) {
            // 对分类数据排序
            val categories = CategorySorter.instance.sortClassesDescending(classes) as List<ClassBean>
            // The first sorted category becomes the default selection; postValue allows this from
            // the loading coroutine.
            categories.getOrNull(0)?.let {
                it.isChecked = true
                selectedCategoryLive.postValue(it)
            }
            // 返回前9个分类
            categories.take(9)
        } else {
            // A failed or empty response yields an empty list, which isEmpty2 treats as empty.
            emptyList()
        }
        return list
    }

    override fun isEmpty2(data: List<ClassBean>?): Boolean {
        return data.isNullOrEmpty()
    }

    // 选择分类
    fun selectCategory(classBean: ClassBean) {
        // postValue delivers on the main thread later; if several posts happen before delivery,
        // only the last is observed.
        selectedCategoryLive.postValue(classBean)
    }

    // 对外提供当前搜索文本
    fun getSearchText(): String = searchText

    // 设置新的搜索文本
    fun setSearchText(text: String) {
        // Storing the text does not reload or filter anything by itself.
        searchText = text
    }
}
