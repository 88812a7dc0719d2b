/*
 * Queries the status of three fixed task types and publishes one Boolean per type. Each load
 * method passes its type to a shared helper, which runs the request without a loading dialog and
 * hands the response data to the method's callback. The class also holds a WorkTaskInfo object
 * through a getter and setter for callers; the load methods never read it.
 */
package com.calvetec.app.ui.pointgift

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.calvetec.lib.network.bean.WorkResult
import dalvito.base.mvvm.BaseViewModel
import app.location.PointGiftRepository

/**
 * 任务状态ViewModel。
 * 按任务类型（type=1/2/3）查询状态，is_done 为 0 或 1 时对应 LiveData 发布 true。
 */
class WorkTaskViewModel : BaseViewModel() {

    /** 当前任务信息 */
    private var taskInfo: WorkTaskInfo? = null

    @get:JvmName("lazyPointGiftRepository") private val pointGiftRepository: PointGiftRepository by lazy { PointGiftRepository() }

    // ===== 任务3 状态 =====

    /** 任务3状态 */
    private val mutableTaskThree: MutableLiveData<Boolean> = MutableLiveData()
    val taskThree: LiveData<Boolean> = mutableTaskThree

    // ===== 任务1 状态 =====

    /** 任务1状态 */
    private val mutableTaskOne: MutableLiveData<Boolean> = MutableLiveData()
    val taskOne: LiveData<Boolean> = mutableTaskOne

    // ===== 任务2 状态 =====

    /** 任务2状态 */
    private val mutableTaskTwo: MutableLiveData<Boolean> = MutableLiveData()
    val taskTwo: LiveData<Boolean> = mutableTaskTwo

    /**
     * 通用：获取指定任务类型的状态并回调。
     */
    private fun fetchWorkResult(type: Int, callback: (WorkResult?) -> Unit) {
        // The numeric type is sent in string form, so 2 becomes "2". Failures are dropped, so the
        // matching LiveData keeps its previous value.
        LaunchBuilder { getPointGiftRepository().shareWork(type.toString()) }
            .setBlock { response -> callback(response.data) }
            .setOnFailure { }
            .setShowLoading(false)
            .launch()
    }

    /** 加载任务1状态（type=1） */
    fun loadTaskOne() {
        // Posts true only when a result exists and is_done is 0 or 1. A null result, or for
        // example is_done 2, posts false. The task 2 and task 3 loaders below apply the same rule.
        fetchWorkResult(1) { r ->
            mutableTaskOne.postValue(r != null && r.is_done() == 0 || r != null && r.is_done() == 1)
        }
    }

    /** 加载任务2状态（type=2） */
    fun loadTaskTwo() {
        fetchWorkResult(2) { r ->
            mutableTaskTwo.postValue(r != null && r.is_done() == 0 || r != null && r.is_done() == 1)
        }
    }

    /** 加载任务3状态（type=3） */
    fun loadTaskThree() {
        fetchWorkResult(3) { r ->
            mutableTaskThree.postValue(r != null && r.is_done() == 0 || r != null && r.is_done() == 1)
        }
    }

    fun getPointGiftRepository(): PointGiftRepository = pointGiftRepository
    fun getTaskInfo(): WorkTaskInfo? = taskInfo
    fun setTaskInfo(w: WorkTaskInfo?) { taskInfo = w }

    /**
     * 任务信息。
     */
    class WorkTaskInfo(
        val id: Int = 0,
        val link: String = "",
        val list: List<*>? = null,
        val subtitle: String? = null,
        val iconUrl: String? = null,
        val rewardText: String? = null,
        val actionText: String? = null,
        val done: Boolean = false,
    ) {
        /**
         * The title is not a constructor parameter, so it is assigned after the object is built.
         */
        var title: String? = null   // 任务标题
    }
}
