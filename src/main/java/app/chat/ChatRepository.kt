/*
 * Wraps remote calls from two lazily created Retrofit services in suspend functions that run on
 * the IO dispatcher. Each function returns the service response to the caller. Request parameters
 * are assembled here as ordered string maps where the service takes a map. Reward code responses
 * are adjusted before they are returned, and price history updates go to a local cache and return
 * a locally built success response instead of a network result.
 */
package app.chat

import xf.RetrofitFactory
import com.calvetec.lib.cache.EnvCache
import com.calvetec.lib.cache.OrderPriceSendHistoryCache
import com.calvetec.lib.network.BaseResponse
import com.calvetec.lib.network.api.AppApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ChatRepository {
    /**
     * Neither service is built when the repository is constructed; each is built on first use.
     */
    private val appApi by lazy { RetrofitFactory.create(AppApi::class.java) }
    private val chatApi by lazy { RetrofitFactory.create(ChatApi::class.java) }

    suspend fun getOrderDetail(id: String, isRead: Int) = withContext(Dispatchers.IO) {
        // The "more" flag is always sent as "1", and isRead is sent as its decimal string.
        val param = LinkedHashMap<String, String>().apply {
            put("id", id)
            put("more", "1")
            put("is_read", isRead.toString())
        }
        appApi.getOrderDetail(param)
    }

    suspend fun getOrderPriceMessages(status: String, keyword: String) = withContext(Dispatchers.IO) {
        chatApi.getOrderPriceMessages(status, keyword)
    }

    suspend fun reportImidPair(sendImid: String, receivedImid: String) =
        withContext(Dispatchers.IO) {
            val map = LinkedHashMap<String, String>().apply {
                put("send_imid", sendImid)
                put("received_imid", receivedImid)
            }
            chatApi.report(map)
        }

    suspend fun getQuickMessage(id: String) = withContext(Dispatchers.IO) {
        appApi.getQuickMessage(id)
    }

    suspend fun getRewardLastCodeCount() = withContext(Dispatchers.IO) {
        appApi.getRewardLastCodeCount()
    }

    suspend fun getUserIdByImid(imid: String) = withContext(Dispatchers.IO) {
        appApi.getUserIdByImid(imid)
    }

    suspend fun postRewardCode(code: String, count: Int) = withContext(Dispatchers.IO) {
        // The prefix is a plain string concatenation with no separator added, so whether a slash
        // appears depends on how baseUrl ends and url starts. A null data list leaves the response
        // unchanged.
        appApi.postRewardCode(code, count).also { response ->
            // Returned QR code urls are relative; prefix them with the base url
            response.data?.forEach { bean ->
                bean.url = EnvCache.baseUrl + bean.url
            }
        }
    }

    suspend fun reportC2CAppService(from: String, to: String, content: String) =
        withContext(Dispatchers.IO) {
            appApi.reportC2CAppService(from, to, content)
        }

    suspend fun updatePriceHistory(key: String, value: String) =
        withContext(Dispatchers.IO) {
            // The cache update's result is discarded, so callers always get a success response
            // unless update throws.
            OrderPriceSendHistoryCache.update(key, value).let {
                BaseResponse.createSuccessResponse()
            }
        }
}
