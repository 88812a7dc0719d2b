/*
 * Loads the home page banner, menu categories and a set of badge counters, and pushes them to the
 * screen through one LiveData. Each loader is started by LaunchBuilder with loading hidden and
 * empty failure handlers, and writes its result into a property of this class. After a write,
 * resultData is re-set, either directly or through ping, so observers are notified and then read
 * the counters they need. loadData runs every loader and returns the banner, and onResume reruns
 * them all except the menu and banner. loadCachedState reads giftOpenStatus before it sets
 * pointValue, because the pointValue setter derives pointState from it.
 */
package com.calvetec.app

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import observable.EventChannel
import app.location.PointGiftRepository
import app.location.RebateCouponRepository
import app.location.StudyRepository
import app.shop.ActivityRepository
import app.shop.AppDataManager
import app.shop.ShopRepository
import app.shop.UserRepository
import app.shop.ZeroBuyRepository
import app.util.NumberFormatter
import com.calvetec.lib.cache.PointGiftOpenStatusBeanCache
import com.calvetec.lib.cache.PointValueCache
import com.calvetec.lib.network.BaseResponse
import com.calvetec.lib.network.bean.HomeBanner
import com.calvetec.lib.network.bean.PointValue
import com.corelibs.utils.UserHelper
import dalvito.base.mvvm.page.BasePageViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

class HomeViewModel : BasePageViewModel<HomeBanner>() {
    private val mainRepo by lazy { AppDataManager() }
    private val userRepo by lazy { ShopRepository() }
    private val walletRepo by lazy { ActivityRepository() }
    private val shopRepo by lazy { ZeroBuyRepository() }
    private val pointRepo by lazy { PointGiftRepository() }
    private val menuRepo by lazy { RebateCouponRepository() }
    private val zeroBuyRepo by lazy { StudyRepository() }
    private val agentRepo by lazy { UserRepository() }
    val eventChannel = EventChannel()
    /**
     * Holds either the menu category list or the same value re-set. Observers use each emission as
     * a signal and read the counter properties separately.
     */
    private val resultData = MutableLiveData<Any>()
    val resultLiveData: LiveData<Any> = resultData

    /** Re-posts the value current when the ping runs on the main thread, so a menu list set meanwhile is kept. */
    private fun ping() {
        android.os.Handler(android.os.Looper.getMainLooper()).post { resultData.value = resultLiveData.value }
    }
    var returnCount = 0
    var pendingCount = 0
        /**
         * These setters call ping instead of setting resultData directly, so they work when
         * assigned from the IO dispatcher in loadCachedState.
         */
        private set(value) {
            field = value
            ping()
        }
    var teamCount = 0
        private set(value) {
            field = value
            ping()
        }
    var reviewCount = 0
        private set(value) {
            field = value
            // Sets the LiveData directly without posting, so this setter has to run on the main
            // thread.
            resultData.value = resultLiveData.value
        }
    var bannerState = 0
    var agentLevel = 0
        private set(value) {
            field = value
            ping()
        }
    var giftOpenStatus: BaseResponse<*>? = null
        private set(value) {
            field = value
            ping()
        }
    var pointValue: PointValue? = null
        private set(value) {
            field = value
            // For example, with the gift opened, today 0 and total 0 give -1, and today 0 and
            // total 5 give 0. Today 4 gives 4. When the gift is not opened, pointState is 0
            // whatever the value.
            pointState = if (hasPendingCount())
                if (NumberFormatter.instance.toInt(value?.today_num, 0) < 1 && NumberFormatter.instance.toInt(value?.total_num, 0) < 1)
                    -1
                else value?.today_num ?: 0
            else 0
            ping()
        }
    var pointState = 0
        private set
    var totalWaitCount = 0
        private set
    private var zeroBuyCount = 0
    private var checkCount = 0
    var lastReturnCount = 0
        private set
    private var shareCount = 0

    /**
     * Publishes the category list itself, which replaces whatever value the LiveData held before.
     */
    fun loadMenuCategories() = LaunchBuilder({
        mainRepo.fetchHomeMenu()
    })
        .setBlock {
            resultData.value = it.data?.category
        }
        .setOnFailure { }
        .setShowLoading(false)
        .launch()

    fun refreshZeroBuyCount() {
        if (!UserHelper.isLogin()) {
            return
        }
        LaunchBuilder({ mainRepo.fetchSettings() })
            .setBlock {
                // A missing count counts as 0, so a logged-in user with no data clears this part
                // of the total.
                zeroBuyCount = it.data?.num ?: 0
                updateTotalCount(zeroBuyCount)
            }
            .setOnFailure { }
            .setShowLoading(false)
            .launch()
    }

    /**
     * Recomputes the sum from both stored parts rather than from the argument. The total stays
     * right whichever of the two requests finishes first, for example 2 zero-buy plus 3 pending
     * checks gives 5.
     */
    private fun updateTotalCount(count: Int) {
        totalWaitCount = zeroBuyCount + checkCount
        resultData.value = resultLiveData.value
    }

    fun refreshWaitCounts() {
        if (!UserHelper.isLogin()) {
            return
        }
        LaunchBuilder({ shopRepo.getWaitCount() })
            .setBlock {
                // Sums three nullable fields, each defaulting to 0. For example, upload 1, check 2
                // and over null give 3.
                checkCount = (it.data?.upload_count ?: 0) + (it.data?.check_count ?: 0) + (it.data?.over_count
                    ?: 0)
                updateTotalCount(checkCount)
            }
            .setOnFailure { }
            .setShowLoading(false)
            .launch()
    }

    private fun updateReturnSnapshot(returnCount: Int) {
        // Copies the class property returnCount, not the parameter, into lastReturnCount. A
        // share-count refresh therefore snapshots whatever returnCount was last loaded.
        lastReturnCount = this@HomeViewModel.returnCount
        resultData.value = resultLiveData.value
    }

    fun refreshShareCount() {
        if (!UserHelper.isLogin()) {
            return
        }
        LaunchBuilder({ walletRepo.waitDoNumber() })
            .setBlock {
                shareCount = it.data ?: 0
                updateReturnSnapshot(shareCount)
            }.setOnFailure {}
            .setShowLoading(false).launch()
    }

    private fun loadShopMessages() {
        if (!UserHelper.isLogin()) {
            return
        }
        LaunchBuilder({ userRepo.getMessageCount() })
            .setBlock {
                returnCount = it.data?.returnCount ?: 0
                updateReturnSnapshot(returnCount)
            }.setOnFailure { }
            .setShowLoading(false)
            .launch()
    }

    private fun loadAgentLevel() {
        // Non-agents get 0 without a request. For agents a null or non-positive reply becomes -1,
        // for example 0 gives -1 and 3 stays 3.
        if (!UserHelper.isAgent()) {
            agentLevel = 0
            return
        }
        LaunchBuilder({ menuRepo.getPointValue() })
            .setBlock { agentLevel = (it.data ?: -1).takeIf { level -> level > 0 } ?: -1 }
            .setOnFailure {}
            .setShowLoading(false)
            .launch()
    }

    fun hasPendingCount(): Boolean {
        // Null status or unparsable data falls back to 0, so only a value that reads as 1 counts
        // as opened.
        return NumberFormatter.instance.toInt(giftOpenStatus?.data, 0) == 1
    }

    fun refreshPendingCount() {
        if (!UserHelper.isLogin()) {
            // Logging out resets the counter through its setter, so observers are notified of the
            // 0.
            pendingCount = 0
            return
        }
        LaunchBuilder({ zeroBuyRepo.getUnStudyCount() })
            .setBlock {
                pendingCount = it.data ?: 0
            }
            .setOnFailure { }
            .setShowLoading(false)
            .launch()
    }

    private fun loadTeamCount() {
        if (!UserHelper.isLogin()) {
            teamCount = 0
            return
        }
        LaunchBuilder({ agentRepo.getScanCount() })
            .setBlock { teamCount = it.data ?: 0 }
            .setOnFailure {}
            .setShowLoading(false)
            .launch()
    }

    private fun loadReviewCount() {
        if (!UserHelper.isLogin()) {
            return
        }
        // 使用协程并发送三个请求
        LaunchBuilder({
            // 在协程中并发执行三个请求
            withContext(Dispatchers.IO) {
                // Default result of 0, returned whenever an earlier check stops the chain.
                var response = BaseResponse.createSuccessResponse(0)
                // 并发调用三个接口
                val pointCount = async { shopRepo.getWaitApplyCouponCount() }
                val openStatus = async { pointRepo.fetchOpenStatus() }
                val pointValue = async { pointRepo.loadPointValue() }

                // 处理第一个响应：getWaitApplyCouponCount
                val firstResponse = pointCount.await()
                if (firstResponse.data == null || !firstResponse.isSuccess) {
                    // A failed or empty first reply ends the chain with 0, even if the other two
                    // would have succeeded.
                    return@withContext response
                }
                val count = (firstResponse.data as Number).toInt()
                // A count of exactly 0 falls through to the gift checks rather than returning.
                if (count > 0) {
                    bannerState = 0
                    response = BaseResponse.createSuccessResponse(count)
                    return@withContext response
                }

                // 处理第二个响应：fetchOpenStatus
                val openResponse = openStatus.await()
                if (openResponse.data == null
                    || !openResponse.isSuccess
                    || NumberFormatter.instance.toInt(openResponse.data, 0) != 1
                ) {
                    return@withContext response
                }

                // 处理第三个响应：loadPointValue
                val valueResponse = pointValue.await()
                if (valueResponse.data != null && valueResponse.isSuccess) {
                    val pointValue = valueResponse.data as PointValue
                    bannerState = 1
                    response =
                        BaseResponse.createSuccessResponse(
                            if (pointValue.today_num <= 0 && pointValue.total_num <= 0)
                                -1
                            else pointValue.today_num
                        )
                }
                response
            }

        })
            .setBlock {
                // A null data field becomes 0, and this setter notifies observers directly.
                reviewCount = it.data ?: 0
            }
            .setOnFailure {}
            .setShowLoading(false)
            .launch()
    }

    /**
     * The page's banner is never reported as empty, whatever it holds.
     */
    override fun isEmpty2(t: HomeBanner?): Boolean {
        return false
    }

    override fun getCachedData(): HomeBanner? {
        return mainRepo.getCachedHomeBanner()
    }

    override fun onReload() {
        super.onReload()
        // Only a non-empty cached category list is published, so an empty cache does not overwrite
        // a list already shown.
        mainRepo.getCachedHomeMenu()?.category?.let {
            if(it.isNotEmpty()){
                resultData.value = it
            }
        }
    }

    /**
     * The other loaders are started before the banner request. Their results arrive through the
     * counters and resultLiveData, while only the banner is returned.
     */
    override suspend fun loadData(param: Any?): HomeBanner? {
        loadMenuCategories()
        refreshZeroBuyCount()
        refreshWaitCounts()
        loadShopMessages()
        refreshShareCount()
        loadReviewCount()
        loadAgentLevel()
        refreshPendingCount()
        loadTeamCount()
        loadCachedState()
        return mainRepo.fetchHomeBanner().data
    }

    fun loadCachedState() {
        // Seeds both values from the caches before the network replies arrive. Status is set first
        // because the pointValue setter reads it.
        giftOpenStatus = PointGiftOpenStatusBeanCache().value as BaseResponse<*>?
        pointValue = PointValueCache().value as PointValue?
        LaunchBuilder({
            withContext(Dispatchers.IO) {
                val statusDeferred = async { pointRepo.fetchOpenStatus() }
                val valueDeferred = async { pointRepo.loadPointValue() }
                val statusResp = statusDeferred.await()
                // The reply is stored even when it failed, so hasPendingCount then reads false.
                giftOpenStatus = statusResp
                if (statusResp.data == null
                    || !statusResp.isSuccess
                    || NumberFormatter.instance.toInt(statusResp.data, 0) != 1
                ) {
                    // When the gift is not opened, the point value reply is never read, and
                    // pointState is cleared without notifying observers.
                    pointState = 0
                    return@withContext
                }
                val valueResp = valueDeferred.await()
                if (valueResp.data != null && valueResp.isSuccess) {
                    pointValue = valueResp.data as PointValue
                }
            }
        }).setShowLoading(false).launch()
    }

    override fun onResume(owner: LifecycleOwner) {
        // Refreshes every counter on each resume, but not the menu or the banner.
        super.onResume(owner)
        refreshZeroBuyCount()
        refreshWaitCounts()
        loadShopMessages()
        refreshShareCount()
        loadReviewCount()
        loadAgentLevel()
        refreshPendingCount()
        loadTeamCount()
        loadCachedState()
    }

}
