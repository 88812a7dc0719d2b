/*
 * Loads the task picture items and uploads a photo for one item in two stages. The file is first
 * sent through AppDataManager to get a URL, and that URL is then submitted with the item's level
 * through PointGiftRepository. The item's isUploading, picture and status fields are changed in
 * place. uploadStateLiveData gets true once both stages succeed and false if any step fails, so
 * observers know when to refresh.
 */
package com.calvetec.app.ui.pointgift.task

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.calvetec.lib.network.bean.TaskPictureItem
import app.base3.AppCallbacks
import dalvito.base.mvvm.BaseViewModel
import dalvito.base.mvvm.page.list.BaseListPageViewModel
import app.location.PointGiftRepository
import j8.ToastHelper
import app.shop.AppDataManager
import java.io.File

class TaskPictureViewModel : BaseListPageViewModel<TaskPictureItem>() {
    private val paymentService: PointGiftRepository by lazy { PointGiftRepository() }
    private val uploadService: AppDataManager by lazy { AppDataManager() }
    private val uploadState = MutableLiveData<Boolean>()
    val uploadStateLiveData: LiveData<Boolean> = uploadState

    /**
     * This is the second stage, run only with a non-empty URL. On success the item keeps the URL
     * and gets status 1. On failure the server message is shown as a toast.
     */
    private fun uploadPicture(item: TaskPictureItem, imageUrl: String) {
        LaunchBuilder {
            paymentService.submitTaskShopPicture(item.level.toString(), imageUrl)
        }.setBlock {
            item.isUploading = false
            item.picture = imageUrl
            item.status = 1
            uploadState.postValue(true)
        }.setOnFailure {
            item.isUploading = false
            uploadState.postValue(false)
            ToastHelper.show(AppCallbacks.getContext(), it?.getMessage, 0, false)
        }.setShowLoading(false).launch()
    }

    /**
     * isUploading is set first, and every exit except the hand-off to uploadPicture clears it
     * again.
     */
    fun uploadImage(data: TaskPictureItem, path: String) {
        data.isUploading = true
        if (path.isEmpty()) {
            showMessage("Please take pictures")
            data.isUploading = false
            uploadState.postValue(false)
            return
        }

        LaunchBuilder {
            uploadService.uploadFile(File(path))
        }.setBlock { response ->
            val uploadBean = response.data
            // Both a missing response body and an empty url stop the chain, with upload state
            // false.
            val url = if (uploadBean != null) uploadBean.url else null
            if (url.isNullOrEmpty()) {
                showMessage("Abnormal image address")
                data.isUploading = false
                uploadState.postValue(false)
                return@setBlock
            }
            uploadPicture(data, url)
        }.setOnFailure {
            data.isUploading = false
            uploadState.postValue(false)
        }.launch()
    }

    /**
     * The whole response list is returned as the page data.
     */
    override suspend fun loadData(lastItem: Any?): List<TaskPictureItem>? {
        val response = paymentService.loadShopPicture()
        return response.data
    }
}
