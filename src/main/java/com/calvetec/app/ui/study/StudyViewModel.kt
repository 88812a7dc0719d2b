/*
 * Backs the study list page: loadData gives the base paging class its list from the repository,
 * while loadPage and loadList send page requests through LaunchBuilder, each with an empty failure
 * handler.
 */
package com.calvetec.app.ui.study

import com.calvetec.lib.network.bean.StudyItem
import dalvito.base.mvvm.BaseViewModel
import dalvito.base.mvvm.page.list.BaseListPageViewModel
import app.location.StudyRepository

/**
 * 学习列表 ViewModel
 */
class StudyViewModel : BaseListPageViewModel<StudyItem>() {

    /** 学习数据仓库 */
    private val repository: StudyRepository by lazy {
        StudyRepository()
    }

    fun loadPage(page: Int) {
        LaunchBuilder {
            repository.hitPage(page)
        }
            .setOnFailure { }
            .launch()
    }

    /**
     * 加载列表数据（重写父类方法，使用 Repository）
     */
    override suspend fun loadData(
        page: Any?
    ) = repository.getStudyList().data

    /**
     * 请求成功后刷新列表
     */
    fun loadList(
        page: Int,
    ) {
        // refreshData runs only after studyPage succeeds; a failure leaves the list as it is.
        LaunchBuilder {
            repository.studyPage(page)
        }.setBlock { response ->
            refreshData()
        }.setOnFailure {
        }.launch()
    }

}
