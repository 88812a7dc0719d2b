/*
 * Forwards scan-count, shop-search and contact lookups to a Retrofit UserApi, here held as
 * touristApi, running each call on Dispatchers.IO and returning the API result directly.
 */
package app.shop

import com.calvetec.lib.network.api.ShopApi
import com.calvetec.lib.network.api.UserApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import xf.RetrofitFactory

class UserRepository {
     private val touristApi by lazy { RetrofitFactory.create(UserApi::class.java) }
     private val shopApi by lazy { RetrofitFactory.create(ShopApi::class.java) }
    suspend fun getScanCount() = withContext(Dispatchers.IO) {
        touristApi.getScanCount()
    }
    /**
     * Callers may omit yy; its default is passed on unchanged to the API.
     */
    suspend fun searchShopByXX(xx: String, yy: String = "") = withContext(Dispatchers.IO){
        touristApi.searchShopByXX(xx, yy)
    }
    suspend fun getContactList() = withContext(Dispatchers.IO) {
        touristApi.getContactList()
    }
    suspend fun searchShopByPhone(contact: String) = withContext(Dispatchers.IO) {
        touristApi.searchShopByPhone(contact)
    }
}
