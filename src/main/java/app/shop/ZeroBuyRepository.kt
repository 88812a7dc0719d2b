/*
 * Wraps ZeroBuyApi endpoints in suspend functions that run each request on Dispatchers.IO, so the
 * caller's thread is not blocked. Most methods copy their arguments into an insertion-ordered
 * LinkedHashMap under fixed snake_case keys and pass it as the request parameters. The rest call
 * their endpoint with no arguments. Responses are returned as received. The exceptions are
 * getApplyShopStatus, getLygActivityStatus and getLygGuideShopAndApplyStatus, which also write a
 * successful result into LygSellerCache or LygActivityStatusCache before returning it. The only
 * state the class holds is the lazily built API client that every method shares.
 */
package app.shop

import com.calvetec.lib.cache.LygActivityStatusCache
import com.calvetec.lib.cache.LygSellerCache
import com.calvetec.lib.network.api.ZeroBuyApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import xf.RetrofitFactory

class ZeroBuyRepository {

    /**
     * The client is built by RetrofitFactory on first access, not at construction. Kotlin's
     * default lazy is synchronized, so concurrent first calls from IO threads still create one
     * client.
     */
    private val api: ZeroBuyApi by lazy { RetrofitFactory.create(ZeroBuyApi::class.java) }

    suspend fun getUploadOrderList() = withContext(Dispatchers.IO) {
        // The endpoint gets an empty map rather than no argument; checkShopList and
        // getUploadOrderDoneList do the same.
        val params = linkedMapOf<String, String>()
        api.getUploadOrderList(params)
    }
    suspend fun getUploadPic(orderId: String, orderNumber: String) = withContext(Dispatchers.IO) {
        val params = linkedMapOf<String, String>()
        params["order_id"] = orderId
        params["order_number"] = orderNumber
        api.getUploadPic(params)
    }
    suspend fun getWaitApplyCouponCount() = withContext(Dispatchers.IO) {
        api.getWaitApplyCouponCount()
    }
    suspend fun getWaitCount() = withContext(Dispatchers.IO) {
        api.getWaitCount()
    }
    suspend fun getFreeGoods() = withContext(Dispatchers.IO) {
        api.getFreeGoods()
    }
    suspend fun readConfirmedOrder(orderId: String?, orderNumber: String?, shopId: String) = withContext(Dispatchers.IO) {
        val params = linkedMapOf<String, String>()
        // A null order id or number is sent as an empty string, so both keys are always present.
        // For example, orderId = null, orderNumber = "A1" and shopId = "7" send order_id="",
        // order_number="A1" and shop_id="7".
        params["order_id"] = orderId ?: ""
        params["order_number"] = orderNumber ?: ""
        params["shop_id"] = shopId
        api.readConfirmedOrder(params)
    }
    suspend fun submitCouponOrderCheckPicture(sendPic: String, payPic: String, orderId: String, orderNumber: String) = withContext(Dispatchers.IO) {
        val params = linkedMapOf<String, String>()
        params["send_pic"] = sendPic
        params["pay_pic"] = payPic
        params["order_id"] = orderId
        params["order_number"] = orderNumber
        api.submitCouponOrderCheckPicture(params)
    }
    suspend fun submitFreeGoods(chooseGift: String) = withContext(Dispatchers.IO) {
        val params = linkedMapOf<String, String>()
        params["choose_gift"] = chooseGift
        api.submitFreeGoods(params)
    }
    /**
     * All five values are sent exactly as given. giftJson travels as one plain string value, and
     * no encoding or validation happens here.
     */
    suspend fun submitOverPicture(shopId: String, checkPic: String, checkPic2: String, checkDesc: String, giftJson: String) = withContext(Dispatchers.IO) {
        val params = linkedMapOf<String, String>()
        params["shop_id"] = shopId
        params["check_pic"] = checkPic
        params["check_pic2"] = checkPic2
        params["check_desc"] = checkDesc
        params["gift_json"] = giftJson
        api.submitOverPicture(params)
    }
    suspend fun applyAllCoupon(couponBoxId: String) = withContext(Dispatchers.IO) {
        val params = linkedMapOf<String, String>()
        params["coupon_box_id"] = couponBoxId
        api.applyAllCoupon(params)
    }
    suspend fun applyShop() = withContext(Dispatchers.IO) {
        api.applyShop()
    }
    suspend fun checkPic(orderId: String, orderNumber: String) = withContext(Dispatchers.IO) {
        val params = linkedMapOf<String, String>()
        params["order_id"] = orderId
        params["order_number"] = orderNumber
        api.checkPic(params)
    }
    suspend fun checkShopList() = withContext(Dispatchers.IO) {
        val params = linkedMapOf<String, String>()
        api.checkShopList(params)
    }
    suspend fun chinaAccept(orderId: String, orderNumber: String, isBuy: String) = withContext(Dispatchers.IO) {
        val params = linkedMapOf<String, String>()
        params["order_id"] = orderId
        params["order_number"] = orderNumber
        params["is_buy"] = isBuy
        api.chinaAccept(params)
    }
    /**
     * This sends the same three keys as chinaAccept plus refuse_reason. isBuy is passed through as
     * text, not converted.
     */
    suspend fun chinaRefuse(orderId: String, orderNumber: String, isBuy: String, refuseReason: String) = withContext(Dispatchers.IO) {
        val params = linkedMapOf<String, String>()
        params["order_id"] = orderId
        params["order_number"] = orderNumber
        params["is_buy"] = isBuy
        params["refuse_reason"] = refuseReason
        api.chinaRefuse(params)
    }
    suspend fun getActivityStatus(shopId: String) = withContext(Dispatchers.IO) {
        val params = linkedMapOf<String, String>()
        params["shop_id"] = shopId
        api.getActivityStatus(params)
    }
    suspend fun getApplyShopStatus() = withContext(Dispatchers.IO) {
        // The response is fetched first and returned unchanged on every path. The cache write
        // below is only a side effect.
        val resp = api.getApplyShopStatus()
        val data = resp.data
        // The cache is touched only when the call succeeded and data is non-null, so a failed or
        // empty response leaves the previously cached flag as it was. For example, data 2 caches
        // true and data 1 caches false.
        if (data != null && resp.isSuccess) {
            val type = data.toInt()
            // the seller flag is cached as "status equals 2"
            LygSellerCache().setValue(type == 2)
        }
        resp
    }
    suspend fun getCheckOrderDoneList(shopId: String) = withContext(Dispatchers.IO) {
        val params = linkedMapOf<String, String>()
        params["shop_id"] = shopId
        api.getCheckOrderDoneList(params)
    }
    suspend fun getCheckOrderList(shopId: String) = withContext(Dispatchers.IO) {
        val params = linkedMapOf<String, String>()
        params["shop_id"] = shopId
        api.getCheckOrderList(params)
    }
    suspend fun getCoupon(type: Int, countryId: String? = null) = withContext(Dispatchers.IO) {
        val params = linkedMapOf<String, String>()
        // type is sent as its decimal text, and country_id is added only when countryId is
        // non-null. So getCoupon(3) sends just type="3", while getCoupon(3, "5") sends type="3"
        // and country_id="5".
        params["type"] = type.toString()
        if (countryId != null) {
            params["country_id"] = countryId
        }
        api.getCoupon(params)
    }
    suspend fun getCouponInfo(qrToken: String) = withContext(Dispatchers.IO) {
        val params = linkedMapOf<String, String>()
        params["qr_token"] = qrToken
        api.getCouponInfo(params)
    }
    suspend fun getFreeGoodsForShop() = withContext(Dispatchers.IO) {
        api.getFreeGoodsForShop()
    }

    suspend fun getHaveOrder(shopId: String) = withContext(Dispatchers.IO) {
        val params = linkedMapOf<String, String>()
        params["shop_id"] = shopId
        api.getHaveOrder(params)
    }
    suspend fun getLygActivityStatus() = withContext(Dispatchers.IO) {
        val resp = api.getLygActivityStatus()
        val data = resp.data
        // The same success and non-null guard applies here, but the numeric status is cached as is
        // rather than reduced to a flag. For example, data 3 stores 3.
        if (data != null && resp.isSuccess) {
            val status = data.toInt()
            LygActivityStatusCache().setValue(status)
        }
        resp
    }
    suspend fun getLygGuideCustomer() = withContext(Dispatchers.IO) {
        api.getLygGuideCustomer()
    }
    suspend fun getLygGuideShopAndApplyStatus() = withContext(Dispatchers.IO) {
        val resp = api.getLygGuideShopAndApplyStatus()
        val data = resp.data
        if (data != null && resp.isSuccess) {
            // This writes the same seller flag as getApplyShopStatus, here derived from
            // apply_type. Whichever of the two methods finishes last decides the cached value.
            LygSellerCache().setValue(data.apply_type == 2)
        }
        resp
    }
    suspend fun getOnlineCart() = withContext(Dispatchers.IO) {
        api.getOnlineCart()
    }
    suspend fun getOrderCheckStatus(orderId: String, orderNumber: String) = withContext(Dispatchers.IO) {
        val params = linkedMapOf<String, String>()
        params["order_id"] = orderId
        params["order_number"] = orderNumber
        api.getOrderCheckStatus(params)
    }
    suspend fun getOverStatus(shopId: String) = withContext(Dispatchers.IO) {
        val params = linkedMapOf<String, String>()
        params["shop_id"] = shopId
        api.getOverStatus(params)
    }
    suspend fun getSellFreeGoodsList(shopId: String) = withContext(Dispatchers.IO) {
        val params = linkedMapOf<String, String>()
        params["shop_id"] = shopId
        api.getSellFreeGoodsList(params)
    }
    suspend fun getShowOverOrderButton() = withContext(Dispatchers.IO) {
        api.getShowOverOrderButton()
    }
    suspend fun getUploadOrderDoneList() = withContext(Dispatchers.IO) {
        // An empty parameter map is sent, matching getUploadOrderList.
        val params = linkedMapOf<String, String>()
        api.getUploadOrderDoneList(params)
    }
}
