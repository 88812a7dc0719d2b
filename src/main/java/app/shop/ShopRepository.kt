/*
 * Wraps shop-related remote calls so that every suspend method runs on Dispatchers.IO through
 * withContext and can be called from any coroutine. Two API clients come from RetrofitFactory and
 * are built lazily on first use. Most methods pass their arguments through and return the raw
 * response. A few reshape or cache results: loadStaffs prepends synthetic entries to the staff
 * list, and fetchStoreInfo and fetchShopInfo store successful data in caches that the two
 * getCached methods read back without a network call.
 */
package app.shop

import com.calvetec.lib.cache.ShopInfoBeanCache
import com.calvetec.lib.cache.StoreInfoBeanCache
import com.calvetec.lib.network.api.ShopApi
import com.calvetec.lib.network.bean.RealStaffBean
import com.calvetec.lib.network.bean.RealStaffRoot
import com.calvetec.lib.network.bean.ShopInfoBean
import com.calvetec.lib.network.bean.ShopMenuBean
import com.calvetec.lib.network.bean.StoreInfoBean
import com.corelibs.utils.UserHelper
import service.AppRepository
import xf.RetrofitFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Collections
import java.util.Comparator

class ShopRepository {

    /**
     * Calling ShopApiProvider() runs invoke, which asks RetrofitFactory for a fresh ShopApi
     * client.
     */
    private object ShopApiProvider {
        operator fun invoke(): ShopApi = RetrofitFactory.create(ShopApi::class.java)
    }

    private object LocalApiProvider {
        operator fun invoke(): AppRepository = RetrofitFactory.create(AppRepository::class.java)
    }

    /**
     * Returns the nullable sort value that fetchShopInfo's comparator unwraps.
     */
    private object SortKeyExtractor {
        fun sortOf(o: ShopMenuBean): Int? = o.sort
    }

    /**
     * The lazy delegate builds the client on first access and then reuses it for this repository
     * instance.
     */
    private val shopApi: ShopApi by lazy { ShopApiProvider() }
    private val localApi: AppRepository by lazy { LocalApiProvider() }

    /**
     * Like most methods below, it only moves the call onto the IO dispatcher and returns the
     * response unchanged, so exceptions from the call reach the caller.
     */
    suspend fun getStaffsByPhone(name: String, phone: String) = withContext(Dispatchers.IO) {
        return@withContext shopApi.getStaffsByPhone(name, phone)
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun loadStaffs(
        includeAll: Boolean = true,
        includeSelf: Boolean = true
    ) = withContext(Dispatchers.IO) {
        val response = shopApi.getStaffs()
        // When data is null, origin is null and the merged list is never attached, so the response
        // comes back untouched.
        val data = response.data as RealStaffRoot?
        val origin = data?.shop_list
        // The optional "all" and "self" entries come before the shop's own staff.
        val merged = ArrayList<RealStaffBean>()
        if (includeAll) merged.add(RealStaffBean.createAll())
        if (includeSelf) {
            // Falls back to 0 when there is no user, shop or shop id.
            val ownerId = UserHelper.getrUser()?.shop?.id?.toLong() ?: 0L
            merged.add(RealStaffBean.createSelf(ownerId))
        }
        // With both flags true and three staff from the server, the list becomes five entries:
        // all, self, then the three staff in server order.
        if (origin != null && origin.isNotEmpty()) merged.addAll(origin)
        // Replaces shop_list on the same response object that is returned.
        data?.shop_list = merged
        return@withContext response
    }

    suspend fun search(keyword: String) = withContext(Dispatchers.IO) {
        return@withContext shopApi.search(keyword)
    }

    suspend fun searchShopAndGoods(q: String) = withContext(Dispatchers.IO) {
        return@withContext shopApi.searchShopAndGoods(q)
    }

    suspend fun searchShopAndGoodsLike(q: String) = withContext(Dispatchers.IO) {
        return@withContext shopApi.searchShopAndGoodsLike(q)
    }

    suspend fun getMessageCount() = withContext(Dispatchers.IO) {
        return@withContext shopApi.getMessageCount()
    }

    suspend fun fetchLocalData() = withContext(Dispatchers.IO) {
        return@withContext localApi.fetchData()
    }

    suspend fun loadLocalEntry(key: String) = withContext(Dispatchers.IO) {
        return@withContext localApi.fetchEntry(key)
    }

    suspend fun fetchStoreInfo() = withContext(Dispatchers.IO) {
        val response = shopApi.getStoreInfo()
        val data = response.data
        // The cache is written only for a successful, non-null result, so a failure keeps the
        // previously cached value.
        if (data != null && response.isSuccess()) {
            StoreInfoBeanCache.INSTANCE.value = data
        }
        return@withContext response
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun fetchShopInfo() = withContext(Dispatchers.IO) {
        val response = shopApi.getShopInfo(8)
        if (response.isSuccess()) {
            val shop = response.data as ShopInfoBean?
            val menus = shop?.menus
            // Sorts the list in place, ascending by sort, so values 3, 1, 2 become 1, 2, 3. The
            // sort is stable, so equal values keep server order. A null sort value makes the !! in
            // the comparator throw.
            if (menus != null && menus.isNotEmpty()) {
                // Menus are ordered in place by their sort value.
                Collections.sort(menus, Comparator.comparingInt<ShopMenuBean> { SortKeyExtractor.sortOf(it)!! })
                (response.data as ShopInfoBean?)?.menus = menus
            }
        }
        val data = response.data
        // A failed or empty response returns early, so the cache is left as it was.
        if (data == null || !response.isSuccess()) {
            return@withContext response
        }
        // Stores the already sorted ShopInfoBean, so later getCachedShopInfo calls see menus in
        // order.
        ShopInfoBeanCache().value = data
        return@withContext response
    }

    suspend fun fetchShopInfoFor(shopId: String, staffId: String?) = withContext(Dispatchers.IO) {
        // LinkedHashMap keeps shop_id before staff_id. When staffId is null the key is left out
        // entirely rather than sent empty.
        val params = LinkedHashMap<String, String>()
        params["shop_id"] = shopId
        if (staffId != null) {
            params["staff_id"] = staffId
        }
        return@withContext shopApi.getShopInfo(params)
    }

    /**
     * Reads only the cache and never hits the network, so it reflects the last successful
     * fetchShopInfo.
     */
    fun getCachedShopInfo(): ShopInfoBean? = ShopInfoBeanCache().value

    fun getCachedStoreInfo(): StoreInfoBean? = StoreInfoBeanCache.INSTANCE.value

    /**
     * attention and cancelAttention take the same shopId and userId pair in the same order.
     */
    suspend fun attention(shopId: String, userId: String) = withContext(Dispatchers.IO) {
        return@withContext shopApi.attention(shopId, userId)
    }

    suspend fun cancelAttention(shopId: String, userId: String) = withContext(Dispatchers.IO) {
        return@withContext shopApi.unAttention(shopId, userId)
    }

    suspend fun getPlatformStaff(shopId: String) = withContext(Dispatchers.IO) {
        return@withContext shopApi.getPlatformStaff(shopId)
    }

    suspend fun addStaff(
        p1: Long, p2: Long, p3: String, p4: String,
    ) = withContext(Dispatchers.IO) {
        return@withContext shopApi.addStaff(p1, p2, p3, p4)
    }

    suspend fun removeStaff(p1: Long, p2: Long) = withContext(Dispatchers.IO) {
        return@withContext shopApi.removeStaff(p1, p2)
    }

    suspend fun setManager(manageId: Long) = withContext(Dispatchers.IO) {
        return@withContext shopApi.setManager(manageId)
    }

    suspend fun cancelManager(manageId: Long) = withContext(Dispatchers.IO) {
        return@withContext shopApi.cancelManager(manageId)
    }

    suspend fun getFollowReward() = withContext(Dispatchers.IO) {
        return@withContext shopApi.getFollowReward()
    }

    suspend fun applyReward(p1: Int, p2: Int) = withContext(Dispatchers.IO) {
        return@withContext shopApi.applyReward(p1, p2)
    }

    suspend fun getRewardState() = withContext(Dispatchers.IO) {
        // If the user, shop or id is null, the safe-call chain ends in null, and toString on null
        // yields the text "null", which is what gets sent.
        return@withContext shopApi.getRewardState(UserHelper.getrUser()?.shop?.id.toString())
    }

    suspend fun applyRebate(
        p1: String, p2: String, p3: String, p4: String,
        p5: String, p6: String, p7: String, p8: String,
    ) = withContext(Dispatchers.IO) {
        return@withContext shopApi.applyRebate(p1, p2, p3, p4, p5, p6, p7, p8)
    }

    suspend fun findSonShop(shopId: String) = withContext(Dispatchers.IO) {
        return@withContext shopApi.findSonShop(shopId)
    }

    suspend fun getFollowList(p1: Int) = withContext(Dispatchers.IO) {
        return@withContext shopApi.getFollowList(p1)
    }
}
