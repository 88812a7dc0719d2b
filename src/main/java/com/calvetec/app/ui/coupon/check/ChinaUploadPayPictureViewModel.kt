/*
 * Loads and acts on the payment pictures of one order, identified by orderId, while the paging
 * base class loads the order summary through loadData. loadData starts loadPictures as a separate
 * launch that later posts into pictures, then queries the stock repository with productCode and
 * productType and returns the first list entry. submitPayPicture and refuse post true into their
 * LiveData from the block passed to setBlock, and no shown path ever posts false. orderId,
 * productCode and productType must be set before any load.
 */
package com.calvetec.app.ui.coupon.check

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.shop.ActivityRepository
import app.shop.StockRepository
import com.calvetec.lib.network.bean.CheckPicture
import com.taldefen.batteryhappy.bean.MarketListBean
import dalvito.base.mvvm.page.BasePageViewModel

/**
 * 国内商家打款图片数据视图模型
 * 负责处理国内商家打款图片的加载、提交和拒绝操作
 */
class ChinaUploadPayPictureViewModel : BasePageViewModel<MarketListBean>() {

    // 图片仓库（延迟初始化）
    private val pictureRepository: ActivityRepository by lazy { ActivityRepository() }
    // 产品仓库（延迟初始化）
    private val productRepository: StockRepository by lazy { StockRepository() }
    
    /**
     * productCode is sent as updateOrder's orderId and productType as its status, so these names
     * do not match the request fields.
     */
    var productCode: String = ""
    var productType: String = ""
    // 订单ID
    var orderId: String = ""

    // 图片数据（可变 LiveData）
    private val _pictures: MutableLiveData<CheckPicture> = MutableLiveData()
    // 图片数据（不可变 LiveData，对外暴露）
    val pictures: LiveData<CheckPicture> = _pictures
    
    // 提交结果（可变 LiveData）
    private val _submitResult: MutableLiveData<Boolean> = MutableLiveData()
    // 提交结果（不可变 LiveData，对外暴露）
    val submitResult: LiveData<Boolean> = _submitResult
    
    // 拒绝结果（可变 LiveData）
    private val _refuseResult: MutableLiveData<Boolean> = MutableLiveData()
    // 拒绝结果（不可变 LiveData，对外暴露）
    val refuseResult: LiveData<Boolean> = _refuseResult

    // 获取图片URL列表
    fun getPictureUrls(): MutableList<String> {
        // The list always has two entries, send picture first and pay picture second. A missing
        // value becomes an empty string so the positions stay fixed; before pictures is loaded the
        // result is ["", ""].
        return mutableListOf<String>().apply {
            // 添加发送图片URL
            add(pictures.value?.send_pic ?: "")
            // 添加支付图片URL
            add(pictures.value?.pay_pic ?: "")
        }
    }

    // 加载图片数据
    fun loadPictures() {
        // Loading is hidden here. The call is launched from loadData, so it runs beside the page
        // load and is not awaited by it.
        LaunchBuilder(blockIO = {
            // 调用API获取打款图片数据
            pictureRepository.chinaCheckPic(couponId = orderId)
        }).setBlock {
            // 将数据保存到可变LiveData
            _pictures.value = it.data
        }.setShowLoading(false)
            .launch()
    }

    // 提交打款图片
    fun submitPayPicture() {
        LaunchBuilder(blockIO = {
            // 调用API提交打款图片
            pictureRepository.chinaAccept(couponId = orderId)
        }).setBlock {
            // 设置提交成功
            _submitResult.value = true
        }.launch()
    }

    // 拒绝打款图片
    fun refuse(refuse_reason: String) {
        LaunchBuilder(blockIO = {
            // 调用API拒绝打款图片
            pictureRepository.chinaRefuse(couponId = orderId, refuseReason = refuse_reason)
        }).setBlock {
            // 设置拒绝成功
            _refuseResult.value = true
        }.launch()
    }

    // 加载数据（分页加载方法）
    override suspend fun loadData(page: Any?): MarketListBean? {
        // 加载图片数据
        loadPictures()
        // 获取订单信息
        val productOrder = productRepository.updateOrder(
            orderId = productCode,
            status = productType,
        ).data
        // 返回第一个订单数据
        return productOrder?.list?.firstOrNull()
    }

    // 判断数据是否为空
    override fun isEmpty2(bean: MarketListBean?): Boolean {
        // Empty means only a null bean, which happens when updateOrder returns no data, no list or
        // an empty list.
        return bean == null
    }
}
