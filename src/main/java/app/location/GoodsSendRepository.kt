/*
 * sendGoods puts the shop id under the key shop_id in a fresh parameter map. It then calls
 * getGoodsSendData with that map on Dispatchers.IO and returns the reply. The service is created
 * on the first call and reused afterwards.
 */
package app.location

import com.calvetec.lib.network.api.OnlineApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import xf.RetrofitFactory

/**
 * Loads the goods and categories a shop can send in a chat (OnlineApi.getGoodsSendData).
 */
class GoodsSendRepository {
    private val api: OnlineApi by lazy { RetrofitFactory.create(OnlineApi::class.java) }

    suspend fun sendGoods(shopId: String) = withContext(Dispatchers.IO) {
        val params = mutableMapOf<String, String>()
        params["shop_id"] = shopId
        api.getGoodsSendData(params)
    }
}
