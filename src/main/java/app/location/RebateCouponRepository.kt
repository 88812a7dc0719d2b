/*
 * Wraps each RebateCouponApi call in a suspend function that runs it on the IO dispatcher and
 * returns its result unchanged, so callers may use any coroutine context. The two apply calls
 * first pack their arguments into a string map under fixed keys.
 */
package app.location

import com.calvetec.lib.network.api.RebateCouponApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import xf.RetrofitFactory

class RebateCouponRepository {
    /**
     * Built once, on the first call of any method, so constructing the repository does no network
     * setup.
     */
    private val api by lazy {
        RetrofitFactory.badCall(RebateCouponApi::class.java)
    }

    suspend fun getRule() = withContext(Dispatchers.IO) {
        api.getRule()
    }

    suspend fun getRebateDate() = withContext(Dispatchers.IO) {
        api.getRebateDate()
    }

    suspend fun getHistory() = withContext(Dispatchers.IO) {
        api.getHistory()
    }

    suspend fun getCoupons() = withContext(Dispatchers.IO) {
        api.getCoupons()
    }

    suspend fun applyCoupon(voucherId: String) = withContext(Dispatchers.IO) {
        val map = mutableMapOf<String, String>()
        map["voucher_id"] = voucherId
        api.applyCoupon(map)
    }

    suspend fun checkApplyCoupon(shopId: String, voucher: String, randNum: String, issue: String, using: Int) =
        withContext(Dispatchers.IO) {
            val map = mutableMapOf<String, String>()
            map["shop_id"] = shopId
            map["voucher"] = voucher
            map["rand_num"] = randNum
            map["issue"] = issue
            // The map holds only strings, so the count is sent as its decimal text; for example, 2
            // becomes "2".
            map["using"] = using.toString()
            api.checkApplyCoupon(map)
        }

    suspend fun getPointValue() = withContext(Dispatchers.IO) {
        api.getPointValue()
    }
}
