/*
 * Uploads a picture file and then submits its returned URL for orderNo, posting true to result
 * when that submission's success block runs. submit() calls itself again: with no cached URL it
 * uploads the file at picturePath, stores the URL in pictureUrl and calls submit() a second time,
 * which then takes the submission branch. Setting picturePath clears pictureUrl, so a new picture
 * is always uploaded before it is submitted.
 */
package com.calvetec.app.ui.coupon.check

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.shop.ActivityRepository
import app.shop.AppDataManager
import dalvito.base.mvvm.BaseViewModel
import java.io.File

class ChinaCouponOrderDonePictureViewModel : BaseViewModel() {

    private val uploadRepo by lazy { AppDataManager() }

    private val orderRepo by lazy { ActivityRepository() }

    var orderNo: String = ""

    var picturePath: String? = null
        set(value) {
            field = value
            // a new picture has to be uploaded again
            pictureUrl = null
        }
    /**
     * Set from the upload response; while it is non-empty, submit() skips the upload step.
     */
    var pictureUrl: String? = null

    private val mutableResult = MutableLiveData<Boolean>()
    val result: LiveData<Boolean> = mutableResult

    fun submit() {
        if (pictureUrl.isNullOrEmpty()) {
            // upload the picture first, then submit again with its url
            val path = picturePath
            if (path.isNullOrEmpty()) {
                showMessage("Please take pictures")
            } else {
                LaunchBuilder(suspend {
                    uploadRepo.uploadFile(File(path))
                })
                    .setBlock {
                        val url = it.data?.url
                        // A missing or empty URL stops the chain here, so the order submission is
                        // never sent.
                        if (url.isNullOrEmpty()) {
                            showMessage("Abnormal image address")
                        } else {
                            pictureUrl = url
                            // pictureUrl is non-empty now, so this call goes straight to the order
                            // submission and does not upload again.
                            submit()
                        }
                    }
                    .setOnFailure { showMessage("Image upload failed, please try again") }
                    .launch()
            }
        } else {
            LaunchBuilder(suspend {
                orderRepo.chinaUploadDonePic(orderNo, pictureUrl ?: "")
            })
                .setBlock { mutableResult.postValue(true) }
                .launch()
        }
    }

}
