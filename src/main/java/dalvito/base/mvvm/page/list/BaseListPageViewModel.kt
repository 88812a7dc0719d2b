/*
 * Keeps a paged list as the page's content and grows it by appending each newly loaded page.
 * postContent seeds the list and sets the page counter to 1. refreshData2 then loads the current
 * page off the main thread through loadPage, appends the rows to that same list, and reports
 * LoadedState, EndState or ErrorState through getPageState. Appending needs content to be posted
 * first and needs a mutable list, since rows are added in place.
 */
package dalvito.base.mvvm.page.list

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import dalvito.base.mvvm.page.BasePageViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

abstract class BaseListPageViewModel<T> : BasePageViewModel<List<T>>() {
    /**
     * Next page number handed to loadPage; it stays 0 until postContent runs and is then advanced
     * by appendPage.
     */
    private var page = 0
    private val mutableState = MutableLiveData<PageState>()
    private val state: LiveData<PageState> = mutableState

    private val pageSize = 20

    sealed class PageState {
        object LoadedState : PageState()
        object ErrorState : PageState()
        object EndState : PageState()
    }

    override fun postContent(data: List<T>?) {
        super.postContent(data)
        page = 1
    }

    /**
     * 数据分页加载到第page页
     */
    protected fun appendPage(list: List<T>?) {
        val oldData = liveData.value ?: return // 没有旧数据，不能加载
        if (list == null || list.isEmpty()) return // 返回为空，不能加载
        page++ // 数据获取成功，页码加+
        if (oldData is MutableList) {
            oldData.addAll(list)
            mutableLiveData.value = oldData
        }
    }

    /**
     * 判断分页页数是否到底
     */
    protected open fun isLastPage(list: List<T>?): Boolean {
        // A list shorter than pageSize (20) also counts as the last page, so a short page ends
        // paging.
        return list == null || list.isEmpty() || list.size < pageSize
    }

    override fun isEmpty2(data: List<T>?): Boolean {
        return data.isNullOrEmpty()
    }

    fun getPageState(): LiveData<PageState> {
        return state
    }

    protected open suspend fun loadPage(page: Int, requestArgs: Any?): List<T>? {
        return null
    }

    fun refreshData2() {
        // setValue on the state and content LiveData needs the main thread, so only the request
        // itself moves to IO.
        viewModelScope.launch(Dispatchers.Main) { // 回到主线程处理结果
            try {
                val list: List<T>? = withContext(Dispatchers.IO) {
                    loadPage(page, data) // 请求在子线程进行
                }
                // The last page's rows are appended too, then EndState is posted instead of
                // LoadedState.
                if (isLastPage(list)) {
                    appendPage(list)
                    mutableState.value = PageState.EndState
                } else {
                    appendPage(list)
                    mutableState.value = PageState.LoadedState
                }
            } catch (e: Exception) {
                mutableState.value = PageState.ErrorState
                Log.e("ViewModelKt", "refreshData: ${e.message}")
            }
        }
    }

}
