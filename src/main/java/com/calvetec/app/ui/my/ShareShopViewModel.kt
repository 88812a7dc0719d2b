/*
 * Gathers the data for a shop-sharing page. loadData starts seven independent background requests,
 * each posting into its own LiveData, then fetches the store info itself and returns it as the
 * page result. Several loaders first post a cached value, so observers get a value before the
 * network answers. onCreate separately starts an app-config request whose result is ignored.
 */
package com.calvetec.app.ui.my

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.location.PointGiftRepository
import app.shop.AccountRepository
import app.shop.ActivityRepository
import app.shop.ShopRepository
import app.shop.ZeroBuyRepository
import app.util.NumberFormatter
import com.calvetec.lib.cache.CurrentActivityCodeCache
import com.calvetec.lib.cache.LygActivityStatusCache
import com.calvetec.lib.cache.LygSellerCache
import com.calvetec.lib.cache.PointGiftOpenStatusBeanCache
import com.calvetec.lib.cache.PointValueCache
import com.calvetec.lib.network.BaseResponse
import com.calvetec.lib.network.bean.PointValue
import com.calvetec.lib.network.bean.StoreInfoBean
import com.corelibs.utils.UserHelper
import dalvito.base.mvvm.page.BasePageViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

class ShareShopViewModel : BasePageViewModel<StoreInfoBean>() {

    private val shopRepository by lazy { ShopRepository() }
    private val userRepository by lazy { ActivityRepository() }
    private val sellerRepository by lazy { ZeroBuyRepository() }
    private val pointRepository by lazy { PointGiftRepository() }
    private val giftRepository by lazy { AccountRepository() }

    private val userStateData = MutableLiveData<Boolean?>()
    val userState: LiveData<Boolean?> = userStateData

    private val sellerStateData = MutableLiveData<Int?>()
    val sellerState: LiveData<Int?> = sellerStateData

    private val pointCountData = MutableLiveData<Int?>()
    val pointCount: LiveData<Int?> = pointCountData
    private val sellerCodeData = MutableLiveData<Any?>()
    val sellerCode: LiveData<Any?> = sellerCodeData

    /**
     * Starts from the cached code. loadShopShare overwrites it, using 0 when the response data is
     * null.
     */
    var currentActivityCode: Int = CurrentActivityCodeCache().value

    private val activityStatusData = MutableLiveData<Int?>()
    val activityStatus: LiveData<Int?> = activityStatusData

    private val pointGiftStatusData = MutableLiveData<BaseResponse<Any>?>()
    val pointGiftStatus: LiveData<BaseResponse<Any>?> = pointGiftStatusData

    private val pointValueData = MutableLiveData<PointValue?>()
    val pointValue: LiveData<PointValue?> = pointValueData

    private fun loadShopShare() {
        LaunchBuilder<BaseResponse<Int?>> {
            userRepository.getActivityCode()
        }.setBlock {
            currentActivityCode = it.data ?: 0
        }.setOnFailure { }
            .setShowLoading(false).launch()
    }

    private fun loadSellerState() {
        // Posts the cached seller value first. That value's type is unknown here, which is why the
        // LiveData is typed Any?. The request then replaces it with a Boolean.
        sellerCodeData.postValue(LygSellerCache().value)
        LaunchBuilder<BaseResponse<Int>> {
            sellerRepository.getApplyShopStatus()
        }.setBlock {
            // Becomes true only when the status equals 2. Any other value, including null, gives
            // false.
            sellerCodeData.postValue(it.data == 2)
        }.setShowLoading(false).launch()
    }

    private fun loadPointGiftInfo() {
        LaunchBuilder<BaseResponse<Int?>> {
            userRepository.countUnusedCoupons()
        }.setBlock {
            // Posts the count from countUnusedCoupons, with null mapped to 0. Failures are
            // swallowed, so the LiveData keeps its previous value.
            sellerStateData.postValue(it.data ?: 0)
        }.setOnFailure { }
            .setShowLoading(false).launch()
    }

    private fun loadUserInfo() {
        // The user id is read once, before launch, and sent as its string form.
        val d = UserHelper.getUserId()
        LaunchBuilder<BaseResponse<String>> {
            userRepository.isCouponShop(d.toString())
        }.setBlock {
            // True only for the exact string "1". Null or any other text posts false.
            userStateData.postValue(it.data == "1")
        }.setOnFailure { }
            .setShowLoading(false).launch()
    }

    private fun loadActivityStatus() {
        // loadData runs off the main thread, so the cache is posted before the request starts.
        activityStatusData.postValue(LygActivityStatusCache().value)
        LaunchBuilder<BaseResponse<Int>> {
            sellerRepository.getLygActivityStatus()
        }.setBlock {
            activityStatusData.postValue(it.data ?: 0)
        }.setOnFailure { }.setShowLoading(false).launch()
    }

    private fun loadPointInfo() {
        pointGiftStatusData.postValue(PointGiftOpenStatusBeanCache().value)
        pointValueData.postValue(PointValueCache().value)
        LaunchBuilder<Unit> {
            // Both requests start concurrently on the IO dispatcher, so the point value loads
            // while the open status is still pending.
            withContext(Dispatchers.IO) {
                val statusRequest = async { pointRepository.fetchOpenStatus() }
                val pointRequest = async { pointRepository.loadPointValue() }
                val status = statusRequest.await()
                // The status response is posted whether or not it succeeded, so isSellerVerified
                // sees the latest raw response.
                pointGiftStatusData.postValue(status as BaseResponse<Any>)
                val openStatus = status.getData()
                // The point value is only used when point gifts are open
                if (openStatus != null && status.isSuccess && NumberFormatter.instance.toInt(openStatus, 0) == 1) {
                    // Awaited only when point gifts are open. Otherwise its result is dropped and
                    // the cached point value stays. For example, data "1" with success converts to
                    // 1 and posts the fresh value, while data null skips this branch.
                    val pointValue = pointRequest.await()
                    val value = pointValue.getData()
                    if (value != null && pointValue.isSuccess) {
                        pointValueData.postValue(value)
                    }
                }
            }
        }.setShowLoading(false).launch()
    }

    private fun loadCertification() {
        LaunchBuilder<BaseResponse<Int?>> {
            // Result goes to pointCount, with 0 for null data.
            sellerRepository.getWaitApplyCouponCount()
        }.setBlock {
            pointCountData.postValue(it.data ?: 0)
        }.setOnFailure { }.setShowLoading(false).launch()
    }

    private fun loadAgreement() {
        // No setBlock is attached, so the response is not stored by this view model.
        LaunchBuilder<BaseResponse<*>> {
            giftRepository.getAppConfig()
        }.setOnFailure { }.setShowLoading(false).launch()
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        loadAgreement()
    }

    /**
     * The loaders are launched, not awaited, so the returned store info can arrive before or after
     * their LiveData updates. Null data is handled by isEmpty2.
     */
    override suspend fun loadData(value: Any?): StoreInfoBean? {
        loadUserInfo()
        loadPointGiftInfo()
        loadCertification()
        loadSellerState()
        loadShopShare()
        loadActivityStatus()
        loadPointInfo()
        return shopRepository.fetchStoreInfo().data
    }

    override fun isEmpty2(t: StoreInfoBean?): Boolean {
        // Counts as empty when either the bean or its shop is null.
        return t?.shop == null
    }

    /**
     * Reads the last posted point-gift status. A missing response or data converts to 0, giving
     * false, and only data converting to 1 gives true.
     */
    fun isSellerVerified(): Boolean {
        val value = pointGiftStatus.value
        return NumberFormatter.instance.toInt(value?.getData(), 0) == 1
    }

    /**
     * Supplies the repository's cached store info for display before loadData finishes.
     */
    override fun getCachedData(): StoreInfoBean? = shopRepository.getCachedStoreInfo()
}
