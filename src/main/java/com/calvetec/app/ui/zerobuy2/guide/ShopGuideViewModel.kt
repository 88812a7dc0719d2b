/*
 * Holds the state for the shop-entry guide screen: it loads the guide data, submits an entry
 * application and tracks the application status, exposing each through read-only LiveData backed
 * by private mutable fields. loadGuideShop runs on onReload and fills both the guide and the
 * status, loadApplyType refreshes only the status, and submitApply calls loadApplyType after a
 * successful submission.
 */
package com.calvetec.app.ui.zerobuy2.guide

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.calvetec.lib.network.bean.ZeroBuyApplyResult
import com.calvetec.lib.network.bean.ZeroBuyGuideShop
import app.shop.ZeroBuyRepository
import dalvito.base.mvvm.BaseViewModel

/**
 * 申请入驻
 */
class ShopGuideViewModel : BaseViewModel() {

    private val service by lazy { ZeroBuyRepository() }

    //商品图片
    val goodsImages: MutableList<String> = ArrayList()

    // 指引页数据
    private val mutableShopGuide = MutableLiveData<ZeroBuyGuideShop?>()
    val shopGuide: LiveData<ZeroBuyGuideShop?> = mutableShopGuide


    //申请状态
    private val mutableApplyType = MutableLiveData<Int?>()
    val applyType: LiveData<Int?> = mutableApplyType

    // 申请入驻状态
    private val mutableApplyResult = MutableLiveData<ZeroBuyApplyResult?>()
    val applyResult: LiveData<ZeroBuyApplyResult?> = mutableApplyResult

    /**
     * 提交入驻申请
     */
    fun submitApply() {
        LaunchBuilder {
            service.applyShop()
        }.setBlock {
            val result: ZeroBuyApplyResult? = it.data
            mutableApplyResult.value = result
            // The status is reloaded only when the result reports success, so applyType changes
            // after a real application; a null or failed result leaves the current status in
            // place.
            if (result?.isSuccess() == true) {
                loadApplyType()
            }
        }.launch()
    }


    //刷新
    override fun onReload() {
        super.onReload()
        loadGuideShop()
    }


    fun loadApplyType() {
        LaunchBuilder {
            service.getApplyShopStatus()
        }.setBlock {
            val data: Int? = it.data
            //申请状态
            mutableApplyType.value = data
        }.setShowLoading(false)
            .launch()
    }

    fun loadGuideShop() {
        LaunchBuilder {
            service.getLygGuideShopAndApplyStatus()
        }.setBlock {
            // Cleared before refilling so repeated loads do not pile up images; each goods entry
            // adds exactly one string, with a null image becoming an empty string, so positions
            // stay aligned with data.goods.
            goodsImages.clear()
            val data: ZeroBuyGuideShop? = it.data
            data?.goods?.let {
                it.forEach { good ->
                    goodsImages.add(good.goods_img ?: "")
                }
            }
            mutableShopGuide.value = data

            // A null response or a missing apply_type sets the status to 0 rather than null, so
            // each guide load also publishes a status value.
            mutableApplyType.value = data?.apply_type ?: 0
        }.launch()
    }
}
