/*
 * Runs a page's load cycle and reports it as view states. onReload either shows cached data and
 * then calls refreshData, or shows loading, runs the subclass's loadData on the IO dispatcher and
 * signals empty or content through the PageCaches events. The result is published to
 * mutableLiveData, and failures raise the error event. refreshData repeats the load without the
 * loading state and reports its outcome through stateLiveData.
 */
package dalvito.base.mvvm.page

import android.util.Log
import androidx.annotation.CallSuper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import dalvito.base.mvvm.BaseViewModel
import event.EventLiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 如果有需要缓存的数据可以复写 getCachedData()
 * 请求完成后的判空由 isEmpty2() 决定
 */
abstract class BasePageViewModel<T> : BaseViewModel() {

    val mutableLiveData = MutableLiveData<T>()
    val liveData: LiveData<T> = mutableLiveData

    /**
     * The argument handed to every loadData call; only updateData changes it from outside.
     */
    var data: Any? = null
        private set

    open fun updateData(data: Any?) {
        this.data = data
    }

    open fun getCachedData(): Any? {
        return null
    }

    inner class PageCaches {
        val loadingCache: EventLiveData by lazy { EventLiveData() }
        val emptyCache: EventLiveData by lazy { EventLiveData() }
        val errorCache: EventLiveData by lazy { EventLiveData() }
        val contentCache: EventLiveData by lazy { EventLiveData() }
        val stateLiveData: MutableLiveData<Boolean> by lazy {
            MutableLiveData()
        } //刷新界面用，false为刷新失败
    }

    val caches = PageCaches()

    override fun onReload() {
        val cachedData = getCachedData()
        if (cachedData != null) {
            // The cached value is shown first, so the page has content while refreshData fetches
            // fresh data; no loading or error event fires in this path.
            mutableLiveData.value = cachedData as T
            refreshData()
        } else viewModelScope.launch(Dispatchers.Main) {
            showLoadingState()
            try {
                val async = withContext(Dispatchers.IO) {
                    loadData(data)
                }
                // isEmpty2 decides the result: an empty result raises only the empty event and
                // posts nothing to mutableLiveData.
                if (isEmpty2(async)) {
                    showEmptyState()
                } else {
                    showContentState()
                    postContent(async)
                }
            } catch (e: Exception) {
                showErrorState()
                Log.e("ViewModelKt", "initData: ${e.message}")
            }
        }
    }

    open fun showErrorState() {
        caches.errorCache.call()
    }

    open fun showLoadingState() {
        caches.loadingCache.call()
    }

    open fun showContentState() {
        caches.contentCache.call()
    }

    /**
     * 请求完数据后是否需要判空
     */
    abstract fun isEmpty2(result: T?): Boolean

    /**
     * 请求数据
     */
    abstract suspend fun loadData(data: Any?): T?

    @CallSuper
    open fun postContent(data: T?) {
        mutableLiveData.value = data
    }

    /**
     * A failure here sets stateLiveData to false and leaves the current page state unchanged,
     * unlike onReload, which shows the error state.
     */
    fun refreshData() {
        viewModelScope.launch(Dispatchers.Main) {
            try {
                val async = withContext(Dispatchers.IO) {
                    loadData(data)
                }
                if (isEmpty2(async)) {
                    showEmptyState()
                } else {
                    showContentState()
                    postContent(async)
                }
                // Set only after the result has been handled, so true means the load finished
                // without an exception.
                caches.stateLiveData.value = true
            } catch (e: Exception) {
                caches.stateLiveData.value = false
                Log.e("ViewModelKt", "refreshData: ${e.message}")
            }
        }
    }

    open fun showEmptyState() {
        caches.emptyCache.call()
    }

}
