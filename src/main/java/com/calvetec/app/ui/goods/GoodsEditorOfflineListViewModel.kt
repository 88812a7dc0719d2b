/*
 * Loads the goods list from GoodsApi, keeps a full local copy in goodsList and shows it filtered
 * by the current category and keyword. loadData fetches, trims each item's models to those with a
 * positive wholesale price, replaces the cache and returns the filtered view. applyFilter later
 * re-filters only the cached copy on an IO thread and drives the loading, empty, content and error
 * states itself. pendingReload is set once content or the empty state has been shown, and decides
 * whether an empty cache should show the empty state. removeGoods deletes remotely, drops the item
 * from the cache and publishes the removed position.
 */
package com.calvetec.app.ui.goods

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.shop.GoodsApi
import com.calvetec.lib.network.bean.ClassBean
import com.taldefen.batteryhappy.bean.MyGoodsListBean
import dalvito.base.mvvm.page.list.BaseListPageViewModel
import dalvito.base.util.LogUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.util.NumberFormatter

class GoodsEditorOfflineListViewModel : BaseListPageViewModel<MyGoodsListBean>() {

    private val repository by lazy { GoodsApi() }

    private val goodsList = mutableListOf<MyGoodsListBean>()


    /**
     * Carries the adapter position of the last deleted item, exposed read-only through liveData2.
     */
    private val resultLiveData = MutableLiveData<Int>()


    val liveData2: LiveData<Int> = resultLiveData



    // 是否已显示过内容或空状态
    private var pendingReload = false

    override fun showContentState() {
        super.showContentState()
        pendingReload = true
    }

    fun removeGoods(goodsId: String, delPosition: Int) {
        LaunchBuilder({ repository.deleteGoods(goodsId) }).setBlock { data ->
            goodsList.removeAll { it.id.toString() == goodsId }
            resultLiveData.value = delPosition
        }.launch()
    }
     // 当前选中的分类
    private var selectedCategory: ClassBean? = null
    
    // 当前搜索关键字
    private var keyword: String? = null
    
    // 更新筛选条件并刷新数据
    fun applyFilter(category: ClassBean?, searchText: String?) {
        selectedCategory = category
        keyword = searchText
        // With no cached data there is nothing to filter; the empty state is shown only after a
        // page has already been displayed, otherwise the screen is left as it is.
        if (goodsList.isEmpty()) {
            if (pendingReload) showEmptyState()
            return
        }
        // 使用本地数据过滤
        viewModelScope.launch(Dispatchers.Main) {
            showLoadingState()
            try {
                // Filtering runs off the main thread, and the state calls around it resume on
                // Main.
                val result = withContext(Dispatchers.IO) {
                    getFilteredGoods()
                }

                if (isEmpty2(result)) showEmptyState()
                else {
                    showContentState()
                    postContent(result)
                }
            } catch (e: Exception) {
                showErrorState()
                Log.e("ViewModelKt", "initData: ${e.message}")
            }


        }
    }
    
    // 根据当前筛选条件过滤数据
    fun getFilteredGoods(): List<MyGoodsListBean> {
       if (selectedCategory==null) {
           if (LogUtil.INSTANCE.isDebugEnabled())Log.d("appLog", "不过滤")
       }else{

           if (LogUtil.INSTANCE.isDebugEnabled())Log.d("appLog", "过滤：${selectedCategory?.name}")
       }


        val category = selectedCategory
        val search = keyword?.trim()
        val hasKeyword = !search.isNullOrEmpty()
        
        // 如果没有任何过滤条件，返回原始列表
        if ((category == null || category.isAllType()) && !hasKeyword) {
            // With no filter in effect, the cached list itself is returned, not a filtered copy.
            return goodsList
        }
        
        // 应用过滤
        return goodsList.filter { goods ->
            val categoryMatch = category == null || category.isAllType() || 
                              category.id == goods.category.toString()
            // hasKeyword guarantees search is non-null and non-blank here; a keyword of " cell "
            // is trimmed and matches "LiCell" ignoring case.
            val searchMatch = !hasKeyword || goods.goods_name.contains(search!!, ignoreCase = true)


            categoryMatch && searchMatch
        }
    }

    override suspend fun loadData(par: Any?): List<MyGoodsListBean>? {
        val result = repository.getGoodsList()
        val originalList = result.data
        
        // A null or empty response returns null and leaves the previous cache unchanged.
        if (originalList.isNullOrEmpty()) return null
        //排除无批发价的型号
        val convert = MyGoodsListBean.convert(originalList )
        convert.forEach {
            // A model with wholesale_price "0" or "-2.5" is dropped, while "12.8" is kept.
            it.model_arr_price = it.model_arr.filter { NumberFormatter.INSTANCE.toDouble(it.wholesale_price) > 0.0 }
        }
        
        // 更新本地缓存数据
        goodsList.clear()
        goodsList.addAll(convert)

        // Returning the filtered view keeps a reload consistent with the filter the user already
        // chose.
        return getFilteredGoods()
    }

    override fun showEmptyState() {
        super.showEmptyState()
        pendingReload = true

    }

}
