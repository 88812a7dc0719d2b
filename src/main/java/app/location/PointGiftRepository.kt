/*
 * Wraps a lazily created Retrofit PointGiftApi for the point gift feature, and each public method
 * runs its network call on the IO dispatcher and returns the BaseResponse unchanged or replaced by
 * a locally built success response. Most methods only put string parameters into a map and pass it
 * to the matching API method. signIn and loadGiftGoodsList first check the cached open status and
 * may call fetchOpenStatus before reaching the network, returning early when the activity is
 * reported closed. signIn, loadFirstOpenPage, fetchOpenStatus and loadPointValue also write their
 * results into local caches that later calls read.
 */
package app.location

import app.util.NumberFormatter
import com.calvetec.lib.cache.FirstOpenPointGiftHomePageCache
import com.calvetec.lib.cache.LastSignPointGiftCache
import com.calvetec.lib.cache.PointGiftOpenStatusBeanCache
import com.calvetec.lib.cache.PointValueCache
import com.calvetec.lib.network.BaseResponse
import com.calvetec.lib.network.api.PointGiftApi
import com.calvetec.lib.network.bean.CheckPicture
import com.calvetec.lib.network.bean.CommonRequestResult
import com.calvetec.lib.network.bean.CouponOrderItem
import com.calvetec.lib.network.bean.GiftGoods
import com.calvetec.lib.network.bean.GiftGoodsData
import com.calvetec.lib.network.bean.PaymentRecord
import com.calvetec.lib.network.bean.PointValue
import com.calvetec.lib.network.bean.RecordItem
import com.calvetec.lib.network.bean.RuleBean
import com.calvetec.lib.network.bean.TaskItem
import com.calvetec.lib.network.bean.TaskPictureItem
import com.calvetec.lib.network.bean.WorkResult
import com.calvetec.lib.network.bean.ZeroBuyApplyResult
import uf.UrlListFormatter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import xf.RetrofitFactory

class PointGiftRepository {

    /**
     * Kotlin's default lazy is synchronized, so the API proxy is built once on first use and
     * shared by every coroutine that calls getApi.
     */
    private val apiLazy = lazy { RetrofitFactory.create(PointGiftApi::class.java) }

    private fun getApi(): PointGiftApi {
        return apiLazy.value
    }

    /**
     * 签到,今天已签到或活动未开启时不请求签到接口
     * */
    suspend fun signIn(): BaseResponse<WorkResult> = withContext(Dispatchers.IO) {
        val lastSignPointGiftCache = LastSignPointGiftCache()
        // When the cache reports a sign-in already recorded, a success response with WorkResult(2)
        // is returned and the server is not contacted.
        if (lastSignPointGiftCache.isSigned()) {
            return@withContext BaseResponse.createSuccessResponse(WorkResult(2))
        }
        // The open-status request is made only when the cache does not already say open. If that
        // request fails or has no data, execution falls through and sign-in is still attempted.
        if (!PointGiftOpenStatusBeanCache().isOpen()) {
            val isOpenBaseResponse = fetchOpenStatus()
            val data = isOpenBaseResponse.data
            if (data != null && isOpenBaseResponse.isSuccess) {
                PointGiftOpenStatusBeanCache().setValue(isOpenBaseResponse)
                // A status whose converted value is not 1 (for example 0) ends here with a success
                // response carrying WorkResult(0), so the sign-in endpoint is not called.
                if (NumberFormatter.instance.toInt(data, 0) != 1) {
                    return@withContext BaseResponse.createSuccessResponse(WorkResult(0))
                }
            }
        }
        val signInBaseResponse = getApi().signIn()
        val data = signInBaseResponse.data
        // The time is stored only for a successful response with data, so a failed sign-in leaves
        // the cache untouched and the next call tries the server again.
        if (data != null && signInBaseResponse.isSuccess) {
            lastSignPointGiftCache.setValue(System.currentTimeMillis())
        }
        return@withContext signInBaseResponse
    }

    /**
     * 读取任务列表
     * */
    suspend fun loadTasks(): BaseResponse<List<TaskItem>?> = withContext(Dispatchers.IO) {
        getApi().getTasks()
    }

    /**
     * 读取商铺图片
     * */

    suspend fun loadShopPicture(): BaseResponse<List<TaskPictureItem>?> = withContext(Dispatchers.IO) {
        getApi().getShopPicture()
    }

    suspend fun loadFirstOpenPage(): BaseResponse<CommonRequestResult?> = withContext(Dispatchers.IO) {
        val firstOpenPageBaseResponse = getApi().firstOpenPage()
        val data = firstOpenPageBaseResponse.data
        if (data != null && firstOpenPageBaseResponse.isSuccess) {
            // Only codes 1 and 2 mark the first-open page in the cache; any other code, or a
            // failed response, leaves the cache as it was.
            when (data.code) {
                2,
                1 -> FirstOpenPointGiftHomePageCache().setValue(true)
            }
        }
        return@withContext firstOpenPageBaseResponse
    }

    suspend fun readConfirmedOrder(
        orderId: String?,
        orderNumber: String?,
        shopId: String
    ): BaseResponse<Any?> = withContext(Dispatchers.IO) {
        // LinkedHashMap keeps the insertion order of the keys. A null orderId or orderNumber is
        // sent as an empty string instead of being left out.
        val params: MutableMap<String?, String?> = LinkedHashMap()
        params["order_id"] = if (orderId == null) "" else orderId
        params["order_number"] = if (orderNumber == null) "" else orderNumber
        params["shop_id"] = shopId
        getApi().readConfirmedOrder(params)
    }

    /**
     * 读取分享指定任务后的回调信息
     * */
    suspend fun shareWork(
        shareType: String
    ): BaseResponse<WorkResult?> = withContext(Dispatchers.IO) {
        val params: MutableMap<String?, String?> = LinkedHashMap()
        params["share_type"] = shareType
        getApi().workShare(params)

    }

    /**
     * 任务-提交商铺图片
     * */
    suspend fun submitTaskShopPicture(
        level: String,
        picture: String
    ): BaseResponse<Any?> = withContext(Dispatchers.IO) {
        val params: MutableMap<String?, String?> = LinkedHashMap()
        params["level"] = level
        params["picture"] = picture
        getApi().workTaskSubmitShopPicture(params)

    }

    /**
     * 领取优惠券 - 提交核对图片
     * */

    suspend fun submitCouponOrderCheckPicture(
        sendPic: String,
        payPic: String,
        orderId: String,
        orderNumber: String
    ): BaseResponse<Any?> = withContext(Dispatchers.IO) {
        val params: MutableMap<String?, String?> = LinkedHashMap()
        params["send_pic"] = sendPic
        params["pay_pic"] = payPic
        params["order_id"] = orderId
        params["order_number"] = orderNumber
        getApi().submitCouponOrderCheckPicture(params)
    }

    /**
     * 清空今天签到设置
     * */

    suspend fun clearTodayScore(): BaseResponse<Any?> = withContext(Dispatchers.IO) {
        getApi().clearTodayScore()
    }

    /**
     * 读取待上传的待办订单的列表
     * */


    suspend fun loadUploadOrderList(): BaseResponse<List<CouponOrderItem>?> = withContext(Dispatchers.IO) {
        // The request goes out with an empty parameter map.
        val params = mutableMapOf<String?, String?>()
        getApi().getUploadOrderList(params)
    }

    /**
     * 读取已完成的待审核待办订单的列表
     * */
    suspend fun loadUploadOrderDoneList(): BaseResponse<List<CouponOrderItem>?> = withContext(Dispatchers.IO) {
        val params = mutableMapOf<String?, String?>()
        getApi().getUploadOrderDoneList(params)
    }

    /**
     * 待办订单上传图片
     * */
    suspend fun uploadPic(orderId: String, orderNumber: String): BaseResponse<CheckPicture?> = withContext(Dispatchers.IO) {
        val params = mutableMapOf<String?, String?>()
        params["order_id"] = orderId
        params["order_number"] = orderNumber
        getApi().getUploadPic(params)
    }

    /**
     * 判断是否开启了积分兑换商品活动
     * */

    suspend fun fetchOpenStatus(): BaseResponse<Any?> = withContext(Dispatchers.IO) {
        val baseResponse = getApi().isOpen()
        // The response is cached whatever its success flag, unlike the other caches here, which
        // are written only on success with data.
        PointGiftOpenStatusBeanCache().setValue(baseResponse)
        return@withContext baseResponse
    }


    suspend fun loadRule(): BaseResponse<RuleBean?> = withContext(Dispatchers.IO) {
        getApi().getRule()
    }

    /**
     * 读取用户的积分流水
     * */

    suspend fun loadHistory(): BaseResponse<MutableList<RecordItem>?> = withContext(Dispatchers.IO) {
        getApi().getHistory()
    }

    /**
     * 读取兑换发货记录
     * */

    suspend fun loadPaymentRecord(): BaseResponse<PaymentRecord?> = withContext(Dispatchers.IO) {
        getApi().getPaymentRecord()
    }

    /**
     * 读取商品详情
     * */
    suspend fun getGiftGoodsDetail(changeId: String): BaseResponse<GiftGoods?> = withContext(Dispatchers.IO) {
        val params = mutableMapOf<String?, String?>()
        params["change_id"] = changeId
        getApi().getGiftGoodsDetail(params)
    }

    /**
     * 读取所有商品的列表,活动未开启时返回空列表
     * */

    suspend fun loadGiftGoodsList(): BaseResponse<List<GiftGoodsData>?> = withContext(Dispatchers.IO) {
        // This uses the same gate as signIn: a successful status whose value is not 1 gives a
        // success response with an empty list. A failed status request still falls through to the
        // list call.
        if (!PointGiftOpenStatusBeanCache().isOpen()) {
            val isOpenBaseResponse = fetchOpenStatus()
            val data = isOpenBaseResponse.data
            if (data != null && isOpenBaseResponse.isSuccess) {
                PointGiftOpenStatusBeanCache().setValue(isOpenBaseResponse)
                if (NumberFormatter.instance.toInt(data, 0) != 1) {
                    return@withContext BaseResponse.createSuccessResponse(emptyList<GiftGoodsData>())
                }
            }
        }
        return@withContext getApi().getGiftGoodsList()
    }

    suspend fun loadPointValue(): BaseResponse<PointValue?> = withContext(Dispatchers.IO) {
        val pointValueBaseResponse = getApi().getPointValue()
        val data = pointValueBaseResponse.data
        // The point value is cached only when the response succeeds and carries data; otherwise
        // the previous cached value stays.
        if (data != null && pointValueBaseResponse.isSuccess) {
            PointValueCache().setValue(data)
        }
        return@withContext pointValueBaseResponse
    }

    /**
     * 兑换使用
     * */
    suspend fun exchangeGift(
        changeId: String,
        changeModels: List<Any>,
    ): BaseResponse<ZeroBuyApplyResult?> = withContext(Dispatchers.IO) {
        val parameter = mutableMapOf<String?, String?>()
        parameter["change_id"] = changeId
        // The model list is passed through UrlListFormatter.format and sent as one string
        // parameter, because the request map holds only strings.
        parameter["change_models"] = UrlListFormatter.format(changeModels)
        return@withContext getApi().exchangeGift(parameter)
    }

}
