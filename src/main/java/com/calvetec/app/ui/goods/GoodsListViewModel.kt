/*
 * Keeps one cached list of goods and shows it filtered by the selected class. The suspend loadData
 * override gets goods from the injected loader, replaces the cache when any come back, and returns
 * the filtered result. loadData(classBean) filters a non-empty cache off the main thread. The
 * firstLoad flag, set once an empty or content state is shown, decides whether an empty cache
 * calls onReload or only shows loading.
 */
package com.calvetec.app.ui.goods

import android.util.Log
import androidx.lifecycle.viewModelScope
import com.calvetec.lib.network.bean.ClassBean
import com.calvetec.lib.network.bean.GoodsBean
import dalvito.base.mvvm.page.list.BaseListPageViewModel
import dalvito.base.util.LogUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class GoodsListViewModel : BaseListPageViewModel<GoodsBean>() {

    /**
     * The selected class; null or an all-type class turns filtering off.
     */
    private var currentClass: ClassBean? = null
    private val goodsList = mutableListOf<GoodsBean>()
    /**
     * While this is null, the suspend loadData gets a null response and returns the cache
     * unchanged.
     */
    private var dataLoader: (suspend () -> List<GoodsBean>?)? = null
    /**
     * Only the two state overrides below set this, and only to true; it is never cleared in this
     * class.
     */
    private var firstLoad = false

    fun setDataLoader(dataLoader: (suspend () -> List<GoodsBean>?)?) {
        this.dataLoader = dataLoader
    }


    fun loadData(classBean: ClassBean?) {
        this.currentClass = classBean
        // Filters the cached goods locally; with an empty cache, the goods are fetched again once a
        // page state has been shown, and until then the loading state stays.
        if (!goodsList.isEmpty()) {
            viewModelScope.launch(Dispatchers.Main) {
                showLoadingState()
                try {
                    // Filtering runs on the IO dispatcher, while the state changes around it stay
                    // on Main.
                    val list = withContext(Dispatchers.IO) {
                        return@withContext getFilteredGoods()
                    }
                    if (isEmpty2(list)) {
                        showEmptyState()
                    } else {
                        showContentState()
                        postContent(list)
                    }
                } catch (e: Exception) {
                    showErrorState()
                    Log.e("ViewModelKt", "initData: " + e.message)
                }
            }
        } else {
            if (firstLoad) {
                onReload()
            } else {
                showLoadingState()
            }
        }
    }


    /**
     * With no class or an all-type class this returns the cache list itself, not a copy; otherwise
     * it keeps goods whose category equals the class id, so id 3 over categories 3, 5, 3 keeps
     * two.
     */
    private fun getFilteredGoods(): List<GoodsBean> {
        if (currentClass == null) {
            if (LogUtil.INSTANCE.isDebugEnabled()) {
                Log.d("appLog", "不过滤")
            }
        } else {
            if (LogUtil.INSTANCE.isDebugEnabled()) {
                Log.d("appLog", "过滤：${currentClass?.name}")
            }
        }
        if (currentClass == null || currentClass!!.isAllType) {
            return goodsList
        }
        val filteredList = mutableListOf<GoodsBean>()
        for (goods in goodsList) {
            if (currentClass!!.id == goods.category) filteredList.add(goods)
        }
        return filteredList
    }

    override fun showEmptyState() {
        super.showEmptyState()
        firstLoad = true
    }

    override fun showContentState() {
        super.showContentState()
        firstLoad = true
    }

    // 重新加载数据方法
    fun reload() {
        // Passing the stored class keeps the current filter across a reload.
        loadData(currentClass)
    }

    /**
     * Ignores args; a non-empty response replaces the whole cache before it is filtered.
     */
    override suspend fun loadData(args: Any?): List<GoodsBean> {
        val response = dataLoader?.invoke()
        return if (response.isNullOrEmpty()) {
            // 数据为空时返回已缓存的全部商品，不做过滤
            goodsList
        } else {
            goodsList.clear()
            goodsList.addAll(response)
            getFilteredGoods()
        }
    }
}
