/*
 * Holds the state for attaching two payment pictures to one order. The order is identified by
 * orderNo and orderSource, so both must be set before loading or submitting. Setting a picture
 * path clears that picture's uploaded URL and re-runs validation, which reports the result through
 * validationStateData. uploadAndSubmit uploads whichever picture still lacks a URL, then calls
 * itself again. Once both URLs exist, it submits them with the order and posts true to
 * submitResultData.
 */
package com.calvetec.app.ui.pointgift.task.order

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.corelibs.utils.UserHelper
import com.taldefen.batteryhappy.bean.MarketListBean
import com.taldefen.batteryhappy.bean.ScanSotreBean
import dalvito.base.mvvm.BaseViewModel
import dalvito.base.mvvm.page.BasePageViewModel
import app.location.PointGiftRepository
import app.shop.AppDataManager
import app.shop.StockRepository
import app.util.NumberFormatter
import java.io.File

class UploadPayPictureViewModel : BasePageViewModel<MarketListBean>() {

    /**
     * 第一张图片路径
     */
    private var firstPicturePath: String? = null

    /**
     * 第二张图片路径
     */
    private var secondPicturePath: String? = null

    /**
     * 第一张图片URL
     */
    var firstPictureUrl: String? = null

    /**
     * 第二张图片URL
     */
    var secondPictureUrl: String? = null

    /**
     * 订单号
     */
    var orderNo = ""

    /**
     * 订单来源
     */
    var orderSource = ""

    /**
     * Each repository is created on first use, so a view model that never loads or uploads never
     * builds them.
     */
    private val apiService by lazy { PointGiftRepository() }
    private val fileRepository by lazy { AppDataManager() }
    private val marketRepository by lazy { StockRepository() }

    /**
     * 提交结果LiveData
     */
    private val submitResult = MutableLiveData<Boolean>()
    val submitResultData: LiveData<Boolean> = submitResult

    /**
     * 验证状态
     */
    private val validationState = MutableLiveData<Int>()
    val validationStateData: LiveData<Int> = validationState

    override fun isEmpty2(data: MarketListBean?): Boolean = data == null

    /**
     * Reads orderNo and orderSource at call time, so setting them after a load starts has no
     * effect on that load.
     */
    override suspend fun loadData(model: Any?): MarketListBean? {
        val response = marketRepository.updateOrder(orderNo, orderSource)
        // An empty list, a null list or null data gives null, which isEmpty2 treats as
        // no data.
        return response.data?.list?.firstOrNull()
    }

    fun hasOrderNo() = orderNo.isNotEmpty()

    /**
     * 验证输入内容
     */
    fun validateInputs() {
        // The first picture is checked before the second, so with both missing the state is 0,
        // never 1. The state is -1 only when both paths are non-empty.
        if (firstPicturePath.isNullOrEmpty()) {
            validationState.value = 0
            return
        }

        if (secondPicturePath.isNullOrEmpty()) {
            validationState.value = 1
            return
        }

        validationState.value = -1 // 验证通过
    }

    /**
     * 上传图片并提交
     * 使用递归调用实现图片上传和表单提交
     */
    fun uploadAndSubmit() {
        // 按顺序上传图片，上传完成后再调用自己提交表单
        if (firstPictureUrl.isNullOrEmpty()) {
            val path = firstPicturePath
            if (path.isNullOrEmpty()) {
                showMessage("Please take pictures")
                return
            }

            // This call is asynchronous, and its success block re-enters uploadAndSubmit. With
            // firstPictureUrl now set, the second call skips this branch and moves on to the
            // second picture.
            LaunchBuilder(
                blockIO = { fileRepository.uploadFile(File(path)) }
            ).setBlock {
                val url = it?.data?.url
                // An empty or missing URL leaves firstPictureUrl null and ends the chain, so a
                // later call retries this same upload.
                if (url.isNullOrEmpty()) {
                    showMessage("Abnormal image address")
                    return@setBlock
                }
                firstPictureUrl = url
                uploadAndSubmit()
            }.setOnFailure {
                showMessage("Image upload failed, please try again")
            }.launch()

            // This return stops the method from reaching the submit step before the upload's
            // callback has stored a URL.
            return
        }

        if (secondPictureUrl.isNullOrEmpty()) {
            val path = secondPicturePath
            if (path.isNullOrEmpty()) {
                showMessage("Please take pictures")
                return
            }

            LaunchBuilder(
                blockIO = { fileRepository.uploadFile(File(path)) }
            ).setBlock {
                val url = it?.data?.url
                if (url.isNullOrEmpty()) {
                    showMessage("Abnormal image address")
                    return@setBlock
                }
                secondPictureUrl = url
                uploadAndSubmit()
            }.setOnFailure {
                showMessage("Image upload failed, please try again")
            }.launch()

            return
        }

        // Both URLs are non-empty by this point, so the empty-string fallbacks only satisfy the
        // parameter types. The only value posted to submitResult anywhere in this class is true.
        LaunchBuilder(
            blockIO = {
                apiService.submitCouponOrderCheckPicture(
                    firstPictureUrl ?: "",
                    secondPictureUrl ?: "",
                    orderNo,
                    orderSource
                )
            }
        ).setBlock {
            submitResult.value = true
        }.launch()
    }

    /**
     * 无数据返回0，店铺ID与当前用户ID不同返回1，否则返回2
     */
    fun getShopRelation(): Int {
        // Returns 0 when no order has been loaded. For a user id string "42" and a shop_id of 42
        // the result is 2; for a shop_id of 7 it is 1.
        val bean = liveData.value ?: return 0
        val bean1 = ScanSotreBean.convert(bean)
        val userId = NumberFormatter.INSTANCE.toInt(UserHelper.getUserIdString(), 0)
        return if (userId != bean1.shop_id) {
            1
        } else {
            2
        }
    }

    /**
     * 设置第一张图片路径
     */
    fun setFirstPicturePath(path: String?) {
        firstPicturePath = path
        // Without this reset, uploadAndSubmit would submit the URL of the old picture instead of
        // uploading the new file.
        firstPictureUrl = null // 清除之前的URL
        validateInputs()
    }

    /**
     * 设置第二张图片路径
     */
    fun setSecondPicturePath(path: String?) {
        secondPicturePath = path
        // This reset does the same for the second picture: the new file is uploaded on the next
        // submit.
        secondPictureUrl = null // 清除之前的URL
        validateInputs()
    }
}
