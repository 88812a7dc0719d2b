/*
 * Wraps each ActivityApi endpoint in a suspend function that switches to Dispatchers.IO, puts its
 * arguments into a new string map of request fields, and returns the API result unchanged. All
 * calls go through one shared, lazily created api proxy, except the guide advertisement request,
 * which builds its own client. Only two methods do more than forward a call: getActivityCode
 * stores a successful code in CurrentActivityCodeCache, and countUnusedCoupons reuses getCoupon
 * and counts the coupons it returns. Nothing in the class requires its methods to be called in a
 * set order.
 */
package app.shop

import com.calvetec.lib.cache.CouponData
import com.calvetec.lib.cache.CurrentActivityCodeCache
import com.calvetec.lib.network.BaseResponse
import com.calvetec.lib.network.api.ActivityApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import xf.RetrofitFactory
import http.OkHttpClientFactory

class ActivityRepository {

    /**
     * Created on the first call to any method that uses it; Kotlin's default lazy is synchronized,
     * so concurrent first calls still share one proxy.
     */
    private val api: ActivityApi by lazy { RetrofitFactory.create(ActivityApi::class.java) }

    suspend fun storeOneShopList() = withContext(Dispatchers.IO) {
        // The map stays empty, so this request carries no fields from this method.
        val map = mutableMapOf<String, String>()
        api.storeOneShopList(map)
    }

    suspend fun storeOneShopListConfirm() = withContext(Dispatchers.IO) {
        val map = mutableMapOf<String, String>()
        api.storeOneShopListConfirm(map)
    }


    suspend fun submitCartData(data: String) = withContext(Dispatchers.IO) {
        val map = mutableMapOf<String, String>()
        // The string goes out as given under the single key "data"; the caller must encode it
        // before passing it in.
        map["data"] = data
        api.submitCartData(map)
    }

    suspend fun submitCouponOrderCheckPicture(sendPic: String, payPic: String, useByOrder: String) =
        withContext(Dispatchers.IO) {
            // All three values are required, non-null strings and are always sent, even if they
            // are empty.
            val map = mutableMapOf<String, String>()
            map["send_pic"] = sendPic
            map["pay_pic"] = payPic
            map["use_by_order"] = useByOrder
            api.submitCouponOrderCheckPicture(map)
        }

    suspend fun waitDoNumber() = withContext(Dispatchers.IO) {
        val map = mutableMapOf<String, String>()
        api.waitDoNumber(map)
    }


    suspend fun applyAllCoupon(couponBoxId: String) = withContext(Dispatchers.IO) {
        val map = mutableMapOf<String, String>()
        map["coupon_box_id"] = couponBoxId
        api.applyAllCoupon(map)
    }

    suspend fun chinaAccept(couponId: String) = withContext(Dispatchers.IO) {
        val map = mutableMapOf<String, String>()
        map["coupon_id"] = couponId
        api.chinaAccept(map)
    }

    suspend fun chinaCheckPic(couponId: String) = withContext(Dispatchers.IO) {
        val map = mutableMapOf<String, String>()
        map["coupon_id"] = couponId
        api.chinaCheckPic(map)

    }

    suspend fun chinaOneShopListConfirm(shopId: String) = withContext(Dispatchers.IO) {
        val map = mutableMapOf<String, String>()
        map["shop_id"] = shopId
        api.chinaOneShopListConfirm(map)
    }

    suspend fun chinaRefuse(couponId: String, refuseReason: String) = withContext(Dispatchers.IO) {
        val map = mutableMapOf<String, String>()
        map["coupon_id"] = couponId
        // The reason is sent as given, next to the coupon id.
        map["refuse_reason"] = refuseReason
        api.chinaRefuse(map)
    }

    suspend fun chinaShopList() = withContext(Dispatchers.IO) {
        val map = mutableMapOf<String, String>()
        api.chinaShopList(map)
    }

    suspend fun chinaUploadDonePic(shopId: String, donePic: String) = withContext(Dispatchers.IO) {
        val map = mutableMapOf<String, String>()
        map["shop_id"] = shopId
        map["done_pic"] = donePic
        api.chinaUploadDonePic(map)
    }


    suspend fun getActivityCode(): BaseResponse<Int?> = withContext(Dispatchers.IO) {
        val result = api.getActivityCode()
        val data = result.data
        // The cache is written only when the response reports success and carries a non-null code;
        // otherwise the response is returned without touching the cache.
        if (data != null && result.isSuccess) {
            // A new cache object is created for each write, and the full response is still
            // returned to the caller.
            CurrentActivityCodeCache().value = data
        }
        result
    }

    suspend fun getAdvertisement(advertisementId: String) = withContext(Dispatchers.IO) {
        api.getAdvertisement(advertisementId)
    }

    suspend fun getAdvertisementByShop(shopId: String) = withContext(Dispatchers.IO) {
        api.getAdvertisementByShop(shopId)
    }

    suspend fun getAdvertisementForGuide() = withContext(Dispatchers.IO) {
        // Builds a separate client on every call instead of reusing the shared api proxy, so the
        // values passed to this factory apply only to this request.
        val client = OkHttpClientFactory.create(5, 5, 5)
        // The !! throws a NullPointerException inside the coroutine if the factory returns null.
        RetrofitFactory.create(ActivityApi::class.java, client = client!!).getAdvertisementForGuide("page_id_003")
    }

    suspend fun getChinaOneShopList(shopId: String) = withContext(Dispatchers.IO) {
        val map = mutableMapOf<String, String>()
        map["shop_id"] = shopId
        api.getChinaOneShopList(map)
    }

    suspend fun getCoupon(type: Int, countryId: String? = null) = withContext(Dispatchers.IO) {
        val map = mutableMapOf<String, String>()
        // The type goes out as a decimal string, so 1 becomes "1".
        map["type"] = "$type"
        // When countryId is null the key is left out entirely; it is not sent as an empty value.
        countryId?.let { map["country_id"] = it }
        api.getCoupon(map)
    }

    /**
     * 用二维码Token查询优惠券
     * @param qrToken 二维码Token
     */
    suspend fun getCouponInfo(qrToken: String) = withContext(Dispatchers.IO) {
        val map = mutableMapOf<String, String>()
        map["qr_token"] = qrToken
        api.getCouponInfo(map)
    }

    suspend fun getCouponLowestPrice(countryId: String) = withContext(Dispatchers.IO) {
        val map = mutableMapOf<String, String>()
        map["country_id"] = countryId
        api.getCouponLowestPrice(map)
    }

    suspend fun getCouponShop(shopId: String?) = withContext(Dispatchers.IO) {
        val map = mutableMapOf<String, String>()
        // A null shopId produces an empty map, so the request has no shop filter.
        shopId?.let { map["shop_id"] = it }
        api.getCouponShop(map)
    }

    // Counts the coupons of type 1 whose state is 0; null when no list came back.
    suspend fun countUnusedCoupons() = withContext(Dispatchers.IO) {
        // Calls getCoupon with type 1 and no country; the nested withContext stays on the IO
        // dispatcher.
        val listResult = getCoupon(1)
        // The cast throws a ClassCastException if data is not a CouponData.
        val list = listResult.data as CouponData?
        var total: Int? = null
        // For example, coupon states [0, 2, 0] give a total of 2, and an empty list gives 0, not
        // null.
        list?.list?.let { coupons ->
            total = coupons.count { it.state == 0 }
        }
        // The count is wrapped as a success whatever the status of listResult was.
        BaseResponse.createSuccessResponse(total)
    }

    suspend fun isCountryOpenCoupon(countryId: String) = withContext(Dispatchers.IO) {
        val map = mutableMapOf<String, String>()
        // This key is spelled countryId, while getCoupon and isGetCoupon send country_id; each key
        // is sent exactly as written.
        map["countryId"] = countryId
        api.isCountryOpenCoupon(map)
    }

    suspend fun isCouponShop(shopId: String) = withContext(Dispatchers.IO) {
        // The shop id is passed directly as an argument, not in a field map.
        api.isCouponShop(shopId)
    }

    suspend fun isGetCoupon(shopId: String, countryId: String) = withContext(Dispatchers.IO) {
        val map = mutableMapOf<String, String>()
        map["shop_id"] = shopId
        map["country_id"] = countryId
        api.isGetCoupon(map)
    }

    suspend fun isReadFinish(shopId: String) = withContext(Dispatchers.IO) {
        val map = mutableMapOf<String, String>()
        map["shop_id"] = shopId
        api.isReadFinish(map)
    }

    suspend fun readCouponOrder(couponId: String, shopId: String) = withContext(Dispatchers.IO) {
        val map = mutableMapOf<String, String>()
        map["coupon_id"] = couponId
        map["shop_id"] = shopId
        api.readCouponOrder(map)
    }

    suspend fun readFinish(shopId: String) = withContext(Dispatchers.IO) {
        val map = mutableMapOf<String, String>()
        map["shop_id"] = shopId
        api.readFinish(map)
    }
}
