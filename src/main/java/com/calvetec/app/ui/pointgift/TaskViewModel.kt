/*
 * Loads the task list for the paging base class and can also request a reward, posting the result
 * to points. The reward request is sent only when the loaded list still holds an unfinished
 * view-task-page item. Both paths use the same lazily created repository.
 */
package com.calvetec.app.ui.pointgift

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.calvetec.lib.network.bean.TaskItem
import com.calvetec.lib.network.bean.WorkResult
import dalvito.base.mvvm.BaseViewModel
import dalvito.base.mvvm.page.list.BaseListPageViewModel
import app.location.PointGiftRepository

/**
 * 任务中心ViewModel【列表分页】。
 * 继承 BaseListPageViewModel，loadData() 加载任务列表。
 */
class TaskViewModel : BaseListPageViewModel<TaskItem>() {
    @get:JvmName("lazyPointGiftRepository") private val pointGiftRepository: PointGiftRepository by lazy { PointGiftRepository() }
    private val mutablePoints: MutableLiveData<WorkResult?> = MutableLiveData()
    val points: LiveData<WorkResult?> = mutablePoints

    override suspend fun loadData(pageNo: Any?): List<TaskItem>? {
        return getPointGiftRepository().loadTasks().data
    }

    /** 列表中有未完成的“浏览任务页”任务时，请求接口（显示加载框）并把结果发布到 points */
    fun claimViewTaskReward() {
        // Reads the list already loaded into liveData. If nothing is loaded yet, the safe call
        // yields null, the comparison with true fails and no request is sent.
        val c = liveData.value as List<TaskItem>?
        if (c?.any { it.page_id == "EX_PAGE_TASK_ITEM_VIEW_TASK_PAGE" && !it.isSuccess() } == true) {
            // The request shows a loading dialog. Failures are ignored, so points keeps its
            // previous value.
            LaunchBuilder { getPointGiftRepository().signIn() }
                .setBlock { response -> mutablePoints.postValue(response.data) }
                .setOnFailure { }
                .setShowLoading(true)
                .launch()
        }
    }

    fun getPointGiftRepository(): PointGiftRepository = pointGiftRepository
}
