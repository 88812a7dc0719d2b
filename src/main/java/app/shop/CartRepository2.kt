/*
 * Keeps a tourist's shopping cart in a local cache and places orders through the tourist API, with
 * every call moved onto Dispatchers.IO. Each cart method makes a new TouristCartDataCache, reads
 * its value, changes it and writes it back, so the cache is the only state these calls share.
 */
package app.shop

import com.calvetec.lib.cache.TouristCartDataCache
import com.calvetec.lib.network.BaseResponse
import com.calvetec.lib.network.api.TouristApi
import com.calvetec.lib.network.api.UserApi
import com.calvetec.lib.network.bean.CartData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import xf.RetrofitFactory
import util.formatToListText

class CartRepository2 {
    private val userApi by lazy { RetrofitFactory.create(UserApi::class.java) }
    private val touristApi by lazy { RetrofitFactory.create(TouristApi::class.java) }
    /**
     * Either stores data as the whole cart or merges it into the cached one, then reports success
     * without any network call.
     */
    suspend fun addCartData(data: CartData) = withContext(Dispatchers.IO){
        val cache = TouristCartDataCache()
        val cart = cache.value
        if (cart == null) {
            cache.value = data
        } else {
            cart.addData(data)
            // Writing back stores the merged cart in the cache.
            cache.value = cart
        }
        BaseResponse.createSuccessResponse()
    }
    suspend fun clearCart() = withContext(Dispatchers.IO) {
        TouristCartDataCache().clear()
        BaseResponse.createSuccessResponse()
    }
    suspend fun coverPrice(shop: CartData.Shop, goods: CartData.Goods) = withContext(Dispatchers.IO) {
        val cache = TouristCartDataCache()
        // With no cached cart, nothing changes; both paths return an empty string.
        val cart = cache.value ?: return@withContext ""
        cart.coverPrice(shop, goods)
        cache.value = cart
        ""
    }

    suspend fun computeCart() = withContext(Dispatchers.IO) {
        val cart = TouristCartDataCache().value
        // compute runs only when a cart exists; otherwise the success response carries null.
        cart?.compute()
        BaseResponse.createSuccessResponse(cart)
    }
    suspend fun submitOrder(id: String, contact: String, contactArea: String, orderList: List<*>) = withContext(Dispatchers.IO) {
        // Fields go to the API as a string map, with orderList flattened to text by
        // formatToListText.
        val data = mutableMapOf<String, String>().apply {
            put("shop_id", id)
            put("send_phone", contact)
            put("phone_area", contactArea)
            put("mydata", orderList.formatToListText())
        }
        touristApi.submitOrder(data)
    }
}
