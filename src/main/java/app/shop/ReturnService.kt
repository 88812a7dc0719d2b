/*
 * Handles product returns: network calls and a locally cached return draft. Network methods switch
 * to the IO dispatcher, put their arguments into a string map under fixed keys, and return
 * whatever the matching ReturnApi call gives back. The draft methods (adding goods, reading and
 * saving the cache) work only on ReturnWrapperCache and wrap their result in a BaseResponse
 * success. Goods added through addReturnGoods build up in the cached wrapper, so getCachedReturn
 * sees them afterwards.
 */
package app.shop

import android.util.Log
import uf.UrlListFormatter
import xf.RetrofitFactory
import app.util.DateFormatter
import com.calvetec.lib.cache.ReturnWrapperCache
import com.calvetec.lib.network.BaseResponse
import com.calvetec.lib.network.api.ReturnApi
import com.calvetec.lib.network.bean.GoodsData
import com.calvetec.lib.network.bean.GoodsWrapper
import com.calvetec.lib.network.bean.ReturnShop
import com.calvetec.lib.network.bean.ReturnWrapper
import com.corelibs.utils.UserHelper
import dalvito.base.util.LogUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ReturnService {
    /**
     * The API instance is created on the first network call only; the cache-only methods never
     * trigger it, and Kotlin's default lazy mode makes that first creation synchronized.
     */
    private val apiLazy = lazy {
        RetrofitFactory[ReturnApi::class.java]
    }

    /**
     * Every network method reads the API through this getter, so they all share the one lazily
     * created instance.
     */
    private val api: ReturnApi get() = apiLazy.value

    /**
     * 添加退货商品
     *
     * @param shop      门店
     * @param newGoods  退货商品
     * @return          成功状态
     */
    suspend fun addReturnGoods(shop: ReturnShop, newGoods: GoodsData) = withContext(Dispatchers.IO) {

        // The goods are formatted only when debug logging is on, so the formatting work is skipped
        // otherwise.
        if (LogUtil.INSTANCE.isDebugEnabled()) {
            Log.d("appLog", "添加退货数据：${UrlListFormatter.format(newGoods)}")
        }

        val cache = ReturnWrapperCache()
        // A new wrapper is made only when nothing is cached yet, stamped with the current time,
        // for example "2024/05/01 14:30". If a draft already exists it is reused and the shop
        // argument is ignored. Adding goods for shop B to a cached draft for shop A leaves the
        // draft under shop A.
        val wrapper = cache.value ?: ReturnWrapper(
            shop,
            DateFormatter.instance.format2(System.currentTimeMillis(), "yyyy/MM/dd HH:mm"),
            ArrayList<GoodsWrapper>(),
            null, 0, null, null, null
        )
        wrapper.addItem(newGoods)
        // Assigning back to the cache is what stores the added item; without this step the change
        // to the wrapper would be lost.
        cache.value = wrapper

        // This path has no failure response: the result is always a plain success.
        BaseResponse.createSuccessResponse()
    }

    /**
     * 获取商品数据
     *
     * @return  商品数据
     */
    suspend fun getGoodsData() = withContext(Dispatchers.IO) {
        api.getGoodsData()
    }

    /**
     * 获取退货原因
     *
     * @return 退货原因
     */
    suspend fun getReturnCause() = withContext(Dispatchers.IO) {
        api.getReturnCause()
    }

    /**
     * 获取退货客户列表
     */
    suspend fun getReturnCustomer() = withContext(Dispatchers.IO) {
        api.getReturnCustomer()
    }

    /**
     * 获取缓存中的退货信息
     *
     * @return 退货信息
     */
    suspend fun getCachedReturn() = withContext(Dispatchers.IO) {
        val cache = ReturnWrapperCache()
        // The value is null when no draft has been saved, and it is passed on unchanged in the
        // success response.
        BaseResponse.createSuccessResponse(cache.value)
    }

    /**
     * 获取退货详细数据
     *
     * @param refundId  退货单 id
     * @return          退货详细数据
     */
    suspend fun getReturnData(refundId: String) = withContext(Dispatchers.IO) {
        // The server expects the id under the key "refund_id"; the same key is used by the confirm
        // methods.
        val map = mutableMapOf<String, String>().apply {
            this["refund_id"] = refundId
        }
        api.getReturnData(map)
    }

    /**
     * 获取退货单列表
     *
     * @param role     角色
     * @param isDone   是否已完成
     * @return         退货列表
     */
    suspend fun getReturnListData(role: String, isDone: String) = withContext(Dispatchers.IO) {
        val map = mutableMapOf<String, String>().apply {
            this["role"] = role
            this["is_done"] = isDone
        }
        api.getReturnListData(map)
    }

    /**
     * 确认退货（China money 方式）
     *
     * @param refundId          退货单 id
     * @param deductionImage1   抵扣图 1
     * @param deductionImage2   抵扣图 2
     * @return                  接口返回结果
     */
    suspend fun confirmChinaMoneyReturn(refundId: String,
                                        deductionImage1: String,
                                        deductionImage2: String) = withContext(Dispatchers.IO) {
        val map = mutableMapOf<String, String>().apply {
            this["refund_id"] = refundId
            this["deductionImage1"] = deductionImage1
            this["deductionImage2"] = deductionImage2
        }
        api.confirmReturnByChinaMoney(map)
    }

    /**
     * 平台 staff 确认退货
     *
     * @param data      退货数据
     * @return          接口返回结果
     */
    suspend fun confirmPlatformStaffReturn(data: String) = withContext(Dispatchers.IO) {
        val map = mutableMapOf<String, String>().apply {
            this["data"] = data
        }
        api.confirmReturnByPlatformStaff(map)
    }

    /**
     * 门店确认退货，角色取当前账号类型
     *
     * @param refundId  退货单 id
     * @return          接口返回结果
     */
    suspend fun confirmShopReturn(refundId: String)  = withContext(Dispatchers.IO) {
        val map = mutableMapOf<String, String>().apply {
            // The role is not passed in by the caller but taken from the current account type,
            // converted to a string.
            this["role"] = UserHelper.getAccountType().toString()
            this["refund_id"] = refundId
        }
        api.confirmReturnByShop(map)
    }

    /**
     * 门店退款确认
     *
     * @param refundId  退货单 id
     * @return          接口返回结果
     */
    suspend fun confirmShopMoneyReturn(refundId: String) = withContext(Dispatchers.IO) {
        val map = mutableMapOf<String, String>().apply {
            this["refund_id"] = refundId
        }
        api.confirmReturnByShopMoney(map)
    }

    /**
     * 保存退货信息到缓存中
     *
     * @return  保存成功后会返回成功状态和缓存的信息
     */
    suspend fun saveReturnCache(wrapper: ReturnWrapper) = withContext(Dispatchers.IO) {
        val cache = ReturnWrapperCache()
        cache.value = wrapper
        // The response carries the value read back from the cache after the write, not the
        // argument itself.
        BaseResponse.createSuccessResponse(cache.value)
    }

}
