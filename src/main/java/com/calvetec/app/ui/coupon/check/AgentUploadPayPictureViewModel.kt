/*
 * Uploads a front and a back picture from local paths one at a time, then submits both resulting
 * URLs with returnDataId and posts true to resultData. Each call to submitPayPicture does only the
 * next missing step and calls itself again after a successful upload. Stored URLs let a retry skip
 * finished uploads, and the setters clear them when a photo changes. The paged base loads one
 * record for couponCode and returnDataId.
 */
package com.calvetec.app.ui.coupon.check

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.shop.ActivityRepository
import app.shop.AppDataManager
import app.shop.StockRepository
import com.taldefen.batteryhappy.bean.MarketListBean
import dalvito.base.mvvm.page.BasePageViewModel
import java.io.File

class AgentUploadPayPictureViewModel : BasePageViewModel<MarketListBean>() {
    var localFrontPath: String? = null
    var localBackPath: String? = null

    /**
     * A non-empty URL marks that side as uploaded, so submitPayPicture skips its upload.
     */
    var frontImageUrl: String? = null
    var backImageUrl: String? = null

    private val uploadRepository by lazy { ActivityRepository() }
    private val fileUploadService by lazy { AppDataManager() }
    private val paymentRepository by lazy { StockRepository() }

    //查询订单用的 code 和 returnDataId
    var couponCode = ""
    var returnDataId = ""

    private val resultLiveData = MutableLiveData<Boolean>()
    val resultData: LiveData<Boolean> = resultLiveData

    /**
     * With both paths set and no URLs, one call runs: upload front, re-enter, upload back,
     * re-enter, submit. A failed upload shows a message and stops the chain, but keeps any URL
     * already stored, so calling again resumes at the missing side.
     */
    fun submitPayPicture() {
        if (returnDataId.isNotEmpty()) {
            if (frontImageUrl.isNullOrEmpty()) {
                if (localFrontPath.isNullOrEmpty()) {
                    showMessage("Please take pictures")
                } else {
                    LaunchBuilder {
                        fileUploadService.uploadFile(File(localFrontPath!!))
                    }.setBlock {
                        val url = it.data?.url
                        if (url.isNullOrEmpty()) {
                            showMessage("Abnormal image address")
                        } else {
                            frontImageUrl = url
                            submitPayPicture()
                        }
                    }.setOnFailure {
                        showMessage("Image upload failed, please try again")
                    }.launch()
                }
            } else if (backImageUrl.isNullOrEmpty()) {
                if (localBackPath.isNullOrEmpty()) {
                    showMessage("Please take pictures")
                } else {
                    LaunchBuilder {
                        fileUploadService.uploadFile(File(localBackPath!!))
                    }.setBlock {
                        val url = it.data?.url
                        if (url.isNullOrEmpty()) {
                            showMessage("Abnormal image address")
                        } else {
                            backImageUrl = url
                            submitPayPicture()
                        }
                    }.setOnFailure {
                        showMessage("Image upload failed, please try again")
                    }.launch()
                }
            } else {
                LaunchBuilder {
                    uploadRepository.submitCouponOrderCheckPicture(
                        frontImageUrl.orEmpty(), backImageUrl.orEmpty(),
                        returnDataId
                    )
                }.setBlock {
                    // A value is posted only here, and it is always true.
                    resultLiveData.postValue(true)
                }.launch()
            }
        } else {
            showMessage("Data exception, return data id is empty")
        }
    }

    /**
     * Clearing the URL makes the next submit upload the new photo instead of reusing the old URL.
     */
    fun setFrontPicturePath(localPath: String?) {
        localFrontPath = localPath
        frontImageUrl = null
    }

    fun setBackPicturePath(localPath: String?) {
        localBackPath = localPath
        backImageUrl = null
    }

    /**
     * pageIndex is not read, so every page asks for the same first record.
     */
    override suspend fun loadData(pageIndex: Any?): MarketListBean? {
        // An empty or null list gives null here.
        return paymentRepository.updateOrder(couponCode, returnDataId).data?.list?.firstOrNull()
    }

    /**
     * Only a null record counts as empty.
     */
    override fun isEmpty2(mutableList: MarketListBean?): Boolean {
        return mutableList == null
    }
}
