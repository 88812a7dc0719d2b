/*
 * Holds one return record and drives loading its details, cancelling it and confirming it with two
 * deduction photos. The screen sets returnItem and the two local image paths. loadDetail publishes
 * the fetched record through returnData. cancelReturn and submitReturn both report through
 * submitResult: false after a cancel, true after a confirm. Uploaded image URLs are written back
 * into returnItem, so the uploads, the final confirmation and collectImagePaths all share that
 * object's state.
 */
package com.calvetec.app.ui.shop.returngoods

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.shop.AppDataManager
import app.shop.ReturnService as ReturnRepository
import com.calvetec.lib.network.bean.ReturnItem
import com.calvetec.lib.network.bean.ReturnWrapper
import dalvito.base.mvvm.BaseViewModel
import java.io.File

class ReturnImageViewModel : BaseViewModel() {

    /**
     * Must be set before loadDetail, cancelReturn or submitReturn; each of them shows a message
     * and stops when the id is null or empty.
     */
    var returnItem: ReturnItem? = null

    var firstImagePath: String? = null
    set(value) {
        field = value
        // Picking a new local photo clears that slot's uploaded URL, so the next submitReturn
        // uploads the new file instead of reusing the old URL.
        returnItem?.deductionImage1 = null
    }
    var secondImagePath: String? = null
    set(value) {
        field = value
        returnItem?.deductionImage2 = null
    }

    private val uploadRepository: AppDataManager by lazy { AppDataManager() }
    private val returnRepository: ReturnRepository by lazy { ReturnRepository() }

    private val mutableReturnData = MutableLiveData<ReturnWrapper>()
    val returnData: LiveData<ReturnWrapper> = mutableReturnData

    private val mutableSubmitResult = MutableLiveData<Boolean>()
    val submitResult: LiveData<Boolean> = mutableSubmitResult

    fun loadDetail() {
        val id = returnItem?.id
        if (id.isNullOrEmpty()) {
            showMessage("Data exception, return data id is empty")
            return
        }
        LaunchBuilder {
            returnRepository.getReturnData(id)
        }.setBlock {
            mutableReturnData.value = it.data
        }.launch()
    }

    override fun onReload() {
        super.onReload()
        loadDetail()
    }

    fun cancelReturn() {
        val id = returnItem?.id
        if (id.isNullOrEmpty()) {
            showMessage("Data exception, return data id is empty")
            return
        }
        LaunchBuilder {
            returnRepository.confirmShopMoneyReturn(id)
        }.setBlock {
            // Posting false marks a cancel, as distinct from a confirmed submit, which posts true.
            mutableSubmitResult.value = false
        }.launch()
    }

    // Uploads any missing deduction image first; each upload calls back here until both are set, then submits.
    fun submitReturn() {
        val id = returnItem?.id
        if (id.isNullOrEmpty()) {
            showMessage("Data exception, return data id is empty")
            return
        }
        // With neither URL set, submitReturn runs three times: it uploads image 1, re-enters and
        // uploads image 2, then re-enters again and confirms.
        if (returnItem?.deductionImage1.isNullOrEmpty()) {
            val firstPath = firstImagePath
            if (firstPath.isNullOrEmpty()) {
                showMessage("Please take pictures")
                return
            }
            LaunchBuilder {
                uploadRepository.uploadFile(File(firstPath))
            }.setBlock {
                val url = it.data?.url
                if (url.isNullOrEmpty()) {
                    showMessage("Abnormal image address")
                    // An empty URL ends the chain without re-entering, so the slot stays empty and
                    // a later submit retries that upload.
                    return@setBlock
                }
                returnItem?.deductionImage1 = url
                submitReturn()
            }.setOnFailure {
                showMessage("Image upload failed, please try again")
            }.launch()
            // Confirmation must wait for the upload callback, so this call ends here.
            return
        }
        if (returnItem?.deductionImage2.isNullOrEmpty()) {
            val secondPath = secondImagePath
            if (secondPath.isNullOrEmpty()) {
                showMessage("Please take pictures")
                return
            }
            LaunchBuilder {
                uploadRepository.uploadFile(File(secondPath))
            }.setBlock {
                val url = it.data?.url
                if (url.isNullOrEmpty()) {
                    showMessage("Abnormal image address")
                    return@setBlock
                }
                returnItem?.deductionImage2 = url
                submitReturn()
            }.setOnFailure {
                showMessage("Image upload failed, please try again")
            }.launch()
            return
        }
        LaunchBuilder {
            returnRepository.confirmChinaMoneyReturn(id, returnItem?.deductionImage1 ?: "", returnItem?.deductionImage2 ?: "")
        }.setBlock {
            mutableSubmitResult.value = true
        }.launch()
    }

    fun collectImagePaths(): List<String> {
        return mutableListOf<String>().also {
            // Always returns two entries in slot order; a missing URL becomes an empty string, so
            // each position stays fixed.
            it.add(returnItem?.deductionImage1 ?: "")
            it.add(returnItem?.deductionImage2 ?: "")
        }
    }

}
