/*
 * Suspend functions that wrap calls to OnlineApi and a locally stored cart, each switching to
 * Dispatchers.IO so callers can invoke them from the main thread. Most functions pass their
 * arguments to a single OnlineApi call, some first packing them into a map of string fields. The
 * shop goods list is cached, keyed by a shop id kept in the companion object and shared by every
 * instance. Local cart functions create a new CartDataCache, read its value, change it and write
 * it back, then return a success BaseResponse.
 */
package app.shop

import com.calvetec.lib.cache.CartDataCache
import com.calvetec.lib.cache.OnlineGoodsDataCache
import com.calvetec.lib.network.BaseResponse
import com.calvetec.lib.network.api.OnlineApi
import com.calvetec.lib.network.bean.CartData
import com.corelibs.utils.UserHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import xf.RetrofitFactory
import service.AppRepository

class CartRepository {
    /**
     * Built lazily by RetrofitFactory on first access, then reused by every network function here.
     */
    val api: OnlineApi by lazy { RetrofitFactory.create(OnlineApi::class.java) }
    private val service: AppRepository by lazy { RetrofitFactory.create(AppRepository::class.java) }

    suspend fun getShopSend() = withContext(Dispatchers.IO) {
        api.getShopSend()
    }

    suspend fun getPublicGoods() = withContext(Dispatchers.IO) {
        // The country id is sent as a string field because the map holds strings only.
        api.getPublicGoods(mutableMapOf("countryId" to UserHelper.getCountryId().toString()))
    }

    suspend fun getShopGoods(shopId: String) = withContext(Dispatchers.IO) {
        api.getShopGoods(shopId)
    }

    //缓存版
    suspend fun getShopGoodsCached(shopId: String) = withContext(Dispatchers.IO) {
        // Each call builds a fresh OnlineGoodsDataCache and reads its value, so a non-empty stored
        // list is served without a network call when it was stored for the same shopId.
        val cache = OnlineGoodsDataCache()
        val goodsCache = cache.value
        // The cached list is served only for the shop it was stored for: with goods cached for
        // shop "A", a request for "B" goes to the network.
        if (!goodsCache.isNullOrEmpty() && cachedShopId == shopId)
            return@withContext BaseResponse.createSuccessResponse(cache.value)

        val response = api.getShopGoods(shopId)
        // Only a successful response with non-null data replaces the cache and the stored shop id.
        // A failed response is returned unchanged and leaves the previous cache in place. An empty
        // list is stored, but the next call fetches again because of the empty check above.
        response.data.takeIf { response.isSuccess() }?.let {
            cache.value = it
            cachedShopId = shopId
        }
        return@withContext response
    }

    companion object {
        /**
         * Volatile, so an id written on one IO thread is seen by the cache check on another.
         */
        @Volatile
        private var cachedShopId: String? = null
    }

    suspend fun getStoreHomeHead(storeId: String) = withContext(Dispatchers.IO) {
        api.getStoreHomeHead(storeId)
    }

    suspend fun getGoodsDetail(goodsId: String, shopId: String) = withContext(Dispatchers.IO) {
        api.getGoodsDetail(goodsId, shopId)
    }

    suspend fun getGoodsDetailList(goodsId: String) = withContext(Dispatchers.IO) {
        api.getGoodsDetailList(goodsId)
    }

    suspend fun getGoodsModels(goodsId: String, shopId: String) = withContext(Dispatchers.IO) {
        api.getGoodsModels(goodsId, shopId)
    }

    suspend fun getGoodsModels2(goodsId: String, shopId: String) = withContext(Dispatchers.IO) {
        api.getGoodsModels2(goodsId, shopId)
    }

    /**
     * is_specs is always "2", and null optional arguments are left out of the map instead of being
     * sent empty.
     */
    suspend fun addCart(goodsId: String, storeHoldId: String?, remark: String?, specs: String?) = withContext(Dispatchers.IO) {
        api.addCart(mutableMapOf<String, String>().apply {
            put("goods_id", goodsId)
            put("is_specs", "2")
            storeHoldId?.let {
                put("store_hold_id", it)
            }
            remark?.let {
                put("remark", it)
            }
            specs?.let {
                put("specs", it)
            }
        })
    }

    suspend fun getCartCount(userId: String) = withContext(Dispatchers.IO) {
        api.getCartCount(userId)
    }

    suspend fun changeCartNum(cart_id: String, num: Int) = withContext(Dispatchers.IO) {
        api.changeOnlineCartModelNum(mapOf("cart_id" to cart_id, "num" to num.toString()))
    }

    suspend fun changeCartModel(cart_id: String, more: String) = withContext(Dispatchers.IO) {
        api.changeOnlineCartModel(mapOf("cart_id" to cart_id, "more" to more))
    }

    suspend fun removeCartModel(cart_id: String) = withContext(Dispatchers.IO) {
        api.removeOnlineCartModel(mutableMapOf("cart_id" to cart_id))
    }

    /**
     * shop_code defaults to an empty string and is always sent.
     */
    suspend fun submitOnlineOrder(cart_id: String, shop_code: String = "") = withContext(Dispatchers.IO) {
        api.submitOnlineOrder(mapOf("cart_id" to cart_id,
                "shop_code" to shop_code))
    }

    /**
     * Without a stored cart, cartData is stored as it is. Otherwise it is merged in with addData
     * and written back so the merge is kept.
     */
    suspend fun saveLocalCart(cartData: CartData) = withContext(Dispatchers.IO) {
        val cacheCart = CartDataCache()
        var cacheData = cacheCart.value
        if (cacheData == null) {
            cacheCart.value = cartData
        } else {
            cacheData.addData(cartData)
            cacheCart.value = cacheData
        }
        return@withContext BaseResponse.createSuccessResponse()
    }

    suspend fun computeLocalCart() = withContext(Dispatchers.IO) {
        val cacheCart = CartDataCache()
        // compute runs only when a cart is stored. With no cart, the success response carries null
        // data.
        val cacheData = cacheCart.value?.apply { compute() }
        return@withContext BaseResponse.createSuccessResponse(cacheData)
    }

    suspend fun clearLocalCart() = withContext(Dispatchers.IO) {
        CartDataCache().apply {
            clear()
        }
        return@withContext BaseResponse.createSuccessResponse()
    }

    suspend fun coverLocalPrice(shop: CartData.Shop, goods: CartData.Goods) = withContext(Dispatchers.IO) {
        val cacheCart = CartDataCache()
        // The price is changed and written back only when a cart exists. The function returns an
        // empty string either way.
        cacheCart.value?.run {
            coverPrice(shop, goods)
            cacheCart.value = this
        }

        ""
    }

    suspend fun findChangeMan() = withContext(Dispatchers.IO) {
        api.findChangeMan()
    }

    suspend fun forwardOrder(order_id: String, change_shop_id: String) = withContext(Dispatchers.IO) {
        api.forwardOrder(mapOf("order_id" to order_id, "change_shop_id" to change_shop_id))
    }
}
