/*
 * Drives a two-photo completion step for one order. loadData fetches the order's finishing status
 * by orderId and copies its two image addresses into images. submit uploads the front photo, then
 * the back photo, one per pass, and then sends both addresses with content and remark; success is
 * reported through submitResult. Setting either path clears its address, so a retaken photo is
 * uploaded again. orderId must be set before loading or submitting.
 */
package com.calvetec.app.ui.zerobuy2.check

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.shop.AppDataManager
import app.shop.ZeroBuyRepository
import com.calvetec.lib.network.bean.ZeroBuyOverBean
import dalvito.base.mvvm.page.BasePageViewModel
import java.io.File

class FinishPictureViewModel : BasePageViewModel<ZeroBuyOverBean>() {
    // A new photo makes the previously uploaded address stale
    var frontPath: String? = null
        set(value) {
            field = value
            frontUrl = null
        }

    var backPath: String? = null
        set(value) {
            field = value
            backUrl = null
        }

    var frontUrl: String? = null
    var backUrl: String? = null

    private val repository by lazy { ZeroBuyRepository() }

    private val appDataManager by lazy { AppDataManager() }

    /**
     * Starts empty, so it must be assigned before loadData or submit sends it to the repository.
     */
    var orderId: String = ""

    var remark = ""

    val images = mutableListOf<String>()

    private val submitResultMutable = MutableLiveData<Boolean>()

    val submitResult: LiveData<Boolean> = submitResultMutable

    override suspend fun loadData(args: Any?): ZeroBuyOverBean? {
        val response = repository.getOverStatus(orderId)
        return response.data.apply {
            if (this != null) {
                // Clearing first keeps repeated loads from piling up entries; a null bean leaves
                // the previous images untouched.
                images.clear()
                // Empty placeholders keep exactly two entries, front at index 0 and back at index
                // 1, even when an address is null.
                images.add(image1 ?: "")
                images.add(image2 ?: "")
            }
        }
    }

    /**
     * Only a missing bean counts as empty; a bean with no image addresses still shows as content.
     */
    override fun isEmpty2(bean: ZeroBuyOverBean?): Boolean {
        return bean == null
    }

    // Uploads any missing picture first, then calls itself again until both addresses are known
    fun submit(content: String) {
        if (frontUrl.isNullOrEmpty()) {
            // The local copy gives a stable non-null String for the upload lambda, which the
            // mutable property cannot guarantee.
            val frontPath = frontPath
            if (frontPath.isNullOrEmpty()) {
                showMessage("Please take pictures")
            } else {
                LaunchBuilder({
                    appDataManager.uploadFile(File(frontPath))
                }).setBlock {
                    val url = it.data?.url
                    if (url.isNullOrEmpty()) {
                        showMessage("Abnormal image address")
                    } else {
                        frontUrl = url
                        // Re-entering checks the back picture next; a failed or empty upload stops
                        // the chain with a message.
                        submit(content)
                    }
                }.setOnFailure {
                    showMessage("Image upload failed, please try again")
                }.launch()
            }
        } else if (backUrl.isNullOrEmpty()) {
            val backPath = backPath
            if (backPath.isNullOrEmpty()) {
                showMessage("Please take pictures")
            } else {
                LaunchBuilder({
                    appDataManager.uploadFile(File(backPath))
                }).setBlock {
                    val url = it.data?.url
                    if (url.isNullOrEmpty()) {
                        showMessage("Abnormal image address")
                    } else {
                        backUrl = url
                        submit(content)
                    }
                }.setOnFailure {
                    showMessage("Image upload failed, please try again")
                }.launch()
            }
        } else {
            // This branch is reached only when both addresses are non-empty, so orEmpty here only
            // satisfies the non-null parameter types.
            LaunchBuilder({
                repository.submitOverPicture(
                    orderId,
                    frontUrl.orEmpty(),
                    backUrl.orEmpty(),
                    content,
                    remark
                )
            }).setBlock {
                submitResultMutable.postValue(true)
            }.launch()
        }
    }

    fun isOver(): Boolean {
        val bean = liveData.value
        // A null bean, meaning nothing loaded yet, reads as not over, as does any status other
        // than 2.
        return bean != null && bean.over_status == 2
    }
}
