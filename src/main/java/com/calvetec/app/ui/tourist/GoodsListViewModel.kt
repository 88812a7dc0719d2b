/*
 * Loads goods through a suspend loader supplied from outside, caches the full result and serves it
 * filtered by the selected category to the list page base class. loadData refills the cache when
 * the loader returns items. loadGoods refilters the existing cache for a new category on the main
 * scope, with the filtering itself on the IO dispatcher. needsReload becomes true once content or
 * empty state has been shown, and it decides whether an empty cache triggers a reload or only
 * shows loading. A loader must be set through loadDataFactory or setLoader before any data can
 * arrive.
 */
package com.calvetec.app.ui.tourist

import android.util.Log
import androidx.lifecycle.viewModelScope
import com.calvetec.lib.network.bean.ClassBean
import com.calvetec.lib.network.bean.GoodsBean
import dalvito.base.mvvm.page.list.BaseListPageViewModel
import dalvito.base.util.LogUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// 商品列表ViewModel
class GoodsListViewModel : BaseListPageViewModel<GoodsBean>() {
    /**
     * Full, unfiltered result of the last non-empty load; filtering reads it but never shrinks it.
     */
    private val goods = mutableListOf<GoodsBean>()
    private var category: ClassBean? = null
    private var loader: (suspend () -> List<GoodsBean>?)? = null
    /**
     * Set by showContentState and showEmptyState and never cleared in this class.
     */
    private var needsReload = false

    override suspend fun loadData(offset: Any?): List<GoodsBean> {
        // A missing loader or a null or empty result keeps the old cache and returns it as it
        // stands, without the category filter.
        val rst = loader?.invoke()
        if (rst.isNullOrEmpty()) {
            return goods
        }
        goods.clear()
        goods += rst
        return filterGoods()
    }

    private fun filterGoods(): List<GoodsBean> {
        if (category == null) {
            // 未选择分类
            if (LogUtil.INSTANCE.isDebugEnabled()) {
                Log.d("appLog", "不过滤")
            }
        } else if (LogUtil.INSTANCE.isDebugEnabled()) {
            Log.d("appLog", "过滤：${category?.name}")
        }
        // A null category or one marked isAllType returns the whole cache; otherwise only goods
        // whose category equals the category id are kept, e.g. id 3 keeps the items with category
        // 3.
        return category?.takeIf { !it.isAllType }
            ?.let {
                goods.filter { item -> it.id == item.category }
            } ?: goods
    }

    fun loadGoods(class0: ClassBean?) {
        // Stored before any branch so that a later loadData also filters with this category.
        category = class0

        // With nothing loaded, the first call only shows loading and waits for loadData; after
        // content or empty has been shown once, an empty list asks the loader again.
        if (goods.isEmpty()) {
            if (needsReload) {
                onReload()
            } else {
                showLoadingState()
            }
            return
        }
        // 再运算一次
        viewModelScope.launch(Dispatchers.Main) {
            showLoadingState()
            try {
                // Filtering runs on IO while state changes and posting happen in the Main-launched
                // coroutine; any exception ends in the error state.
                val list = withContext(Dispatchers.IO) {
                    filterGoods()
                }
                if (isEmpty2(list)) {
                    showEmptyState()
                } else {
                    showContentState()
                    // 刷新商品列表
                    postContent(list)
                }
            } catch (e: Exception) {
                showErrorState()
                Log.e("ViewModelKt", "initData: " + e.message)
            }
        }
    }

    override fun showContentState() {
        super.showContentState()
        needsReload = true
    }

    override fun showEmptyState() {
        super.showEmptyState()
        needsReload = true
    }

    /**
     * Refilters the cached goods with the current category; with none cached, invokes the loader
     * again.
     */
    fun reloadCategory() {
        loadGoods(category)
    }

    fun loadDataFactory(loader: suspend () -> List<GoodsBean>?) {
        this.loader = loader
    }

    /**
     * Unlike loadDataFactory this accepts null, after which loadData only returns the existing
     * cache.
     */
    fun setLoader(loader: (suspend () -> List<GoodsBean>?)?) {
        this.loader = loader
    }
}
