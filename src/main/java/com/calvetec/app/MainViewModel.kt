/*
 * Drives the main screen's background work: lifecycle callbacks fire network requests through
 * LaunchBuilder chains, and each success block either posts a result to a LiveData or records it
 * in a cache or a companion field. onStart loads user, country and activity-code data; onResume
 * refreshes tokens and message counts and reports daily activity; onReload reports the install.
 * The unread total combines two counts kept in private fields, so each setter reposts their sum.
 * The companion flags are process-wide and read or reset from outside this class.
 */
package com.calvetec.app

import android.content.Context
import android.util.Log
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.calvetec.lib.cache.DayActivityCache
import com.calvetec.lib.cache.ReportInstallCache
import com.calvetec.lib.cache.TouristIdCache
import com.calvetec.lib.network.bean.VersionBean
import com.corelibs.utils.DeviceUtils
import com.corelibs.utils.UserHelper
import com.taldefen.batteryhappy.bean.BatteryInfoBean
import coupon.CouponConfig
import dalvito.base.mvvm.BaseViewModel
import dalvito.base.util.LogUtil
import app.im.ChatSession
import app.shop.ActivityRepository
import app.shop.AppDataManager
import app.shop.ShopRepository
import app.shop.UserService
import app.shop.ZeroBuyRepository

class MainViewModel : BaseViewModel() {

    private val batteryApi by lazy { AppDataManager() }
    private val tokenApi by lazy { ShopRepository() }
    private val userApi by lazy { UserService() }
    private val serviceApi by lazy { ActivityRepository() }
    private val statsApi by lazy { ZeroBuyRepository() }

    /**
     * postValue lets callers on any thread update the count; it is delivered to observers on the
     * main thread.
     */
    fun setUnreadCount(total:Int) {
        unreadCountMutable.postValue(total)
    }

    private var localCount:Int = 0
    private var notRealMsgCount:Int = 0


    /**
     * Each public LiveData exposes its private MutableLiveData read-only, so only this class posts
     * values.
     */
    private val msgCountMutable = MutableLiveData<Any>()
    val msgCount:LiveData<Any> = msgCountMutable

    private val totalCountMutable = MutableLiveData<Any>()
    val totalCount:LiveData<Any> = totalCountMutable

    private val shopCountMutable = MutableLiveData<Any>()
    val shopCount:LiveData<Any> = shopCountMutable


    private val unreadCountMutable = MutableLiveData<Any>()
    val unreadCount:LiveData<Any> = unreadCountMutable

    private val versionUpdateMutable = MutableLiveData<Any>()
    val versionUpdate:LiveData<Any> = versionUpdateMutable

    /**
     * 上报日活跃
     */
    fun reportDayActivity() {
        val userId = UserHelper.getUserId()
        // A logged-in user is keyed by user id, otherwise by the cached tourist id; that key is
        // what DayActivityCache deduplicates on.
        val touristId = if (userId > 0) userId.toString() else TouristIdCache.getValue()
        if (DayActivityCache.isReported(touristId)) {
            return
        }
        if (LogUtil.INSTANCE.isDebugEnabled()) {
            Log.d("appLog", "上报日活：$touristId")
        }
        LaunchBuilder {
            // When logged in, the tourist id is sent as null so the server attributes the activity
            // to the token's user.
            userApi.reportDayActivity(UserHelper.getToken(), if (userId > 0) null else TouristIdCache.getValue())
        }.setBlock {
            // Marked reported only after success, so a failed report is retried on the next
            // resume.
            DayActivityCache.reported(touristId)
        }.setOnFailure {
        }.setShowLoading(false).launch()
    }

    fun loadShopCount() {
        // Once a response has set fetchingFlag, later calls return early until setCarInfoNew or
        // setAdvertisementShown clears it.
        if (fetchingFlag) return
        LaunchBuilder {
            serviceApi.getActivityCode()
        }.setBlock {
            fetchingFlag = true
            shopCountMutable.postValue(it.data)

        }.setOnFailure {
        }.setShowLoading(false).launch()
    }


    fun loadBatteryData() {
        LaunchBuilder {
            batteryApi.fetchAuthUsers()
        }.setBlock {
        }.setOnFailure {
        }.setShowLoading(false).launch()
    }


    fun loadCountryData() {
        val countryId = UserHelper.getCountryId()
        if (countryId < 1) {
            return
        }
        LaunchBuilder {
            serviceApi.getCouponLowestPrice(countryId.toString())
        }.setBlock {
            // A null payload falls back to "0", so lastId is never null.
            lastId = if (it.data == null) "0" else it.data!!
        }.setOnFailure {
        }.setShowLoading(false).launch()
    }



    fun loadUserInfo() {
        val userId = UserHelper.getUserId()
        if (userId < 1) {
            return
        }
        LaunchBuilder {
            serviceApi.isCouponShop(userId.toString())
        }.setBlock {
            // Only the exact string "1" counts as true; any other value, null included, clears
            // reportedFlag.
            reportedFlag = it.data == "1"
        }.setOnFailure {
        }.setShowLoading(false).launch()
        // No block is set, so this response is not read here.
        LaunchBuilder { userApi.getPlatformStaff() }.setOnFailure {
        }.setShowLoading(false).launch()
    }

    /**
     * 更新消息
     */
    fun loadNotRealMsgCount() {
        if (!UserHelper.isLogin()) return
        LaunchBuilder {
            batteryApi.fetchUserProfile()
        }.setBlock {
            // A null profile leaves notRealMsgCount at 0.
            val info = it.data as BatteryInfoBean?
            setNotRealMsgCount(info?.notRealMsgCount ?: 0)
        }.setOnFailure {

        }.setShowLoading(false).launch()
    }



    fun checkVersionUpdate(){
        if (UserHelper.getToken().isNullOrEmpty()) {
            return
        }
        LaunchBuilder {
            tokenApi.fetchStoreInfo()
        }.setOnFailure {
        }.setShowLoading(false).launch()
        LaunchBuilder {
            batteryApi.refreshUserInfo()
        }.setOnFailure {
        }.setBlock {
            // The refreshed user info is published as versionUpdate for observers.
            versionUpdateMutable.postValue(it.data)
        }.setShowLoading(false).launch()

    }


    fun checkForUpdate(context: Context) {
        LaunchBuilder {
            batteryApi.checkAppVersion()
        }.setValidator {
            // The block runs only for a non-null, successful response carrying data.
            it != null && it.isSuccess && it.data != null
        }.setBlock {
            val versionBean = it.data as VersionBean?
            if (versionBean?.is_update != true) {
                return@setBlock
            }
            val versionName = DeviceUtils.getAppVersionName(context)
            // Compared case-insensitively: installed "1.2.0" against server "1.2.1" posts the
            // bean, while "1.2.0" against "1.2.0" posts nothing.
            if (!versionName.equals(versionBean.android_version, ignoreCase = true)) {
                msgCountMutable.postValue(it.data!!)
            }

        }.setOnFailure {

        }.setShowLoading(false).launch()
    }

    fun loadShopCountAfterVersion() {
        val countryId = UserHelper.getCountryId()
        if (countryId < 1) {
            return
        }
        LaunchBuilder {
            serviceApi.isCountryOpenCoupon(countryId.toString())
        }.setBlock {
            // The country is marked open only when the server answers "1".
            CouponConfig.Country.setOpen(it.data == "1")
        }.setOnFailure {
        }.setShowLoading(false).launch()
    }



    /**
     * 给IM绑定用户
     */
    fun bindImChat() {
        val imId = UserHelper.getrUser()?.shop?.imid
        if (imId.isNullOrEmpty()) {
            // An empty or missing imid still calls login, with null credentials.
            ChatSession.login(null, null)
        } else {
            ChatSession.login(imId, ChatSession.UserSigStore.getUserSig())
        }
    }

    /**
     * 上报激活
     */
    fun reportInstall() {
        // Once one report has succeeded, the cache keeps later calls from sending it again.
        if (ReportInstallCache.INSTANCE.getValue()) {
            return
        }
        LaunchBuilder {
            batteryApi.reportInstall()
        }.setBlock {
            ReportInstallCache.INSTANCE.setValue(true)
        }.setOnFailure {
        }.setShowLoading(false).launch()
    }

    fun setLocalCount(count:Int) {
        this.localCount = count
        // Example: localCount 3 with notRealMsgCount 2 posts 5; each setter uses the other's
        // latest stored value.
        totalCountMutable.postValue(count + notRealMsgCount)
    }

    fun setNotRealMsgCount(count:Int) {
        this.notRealMsgCount = count
        totalCountMutable.postValue(localCount + count)
    }

    override fun onReload() {
        super.onReload()
        reportInstall()

    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        // On every resume, in order: token and version refresh, message count, battery data, the
        // app-resume hook, then the daily report.
        checkVersionUpdate()
        loadNotRealMsgCount()
        loadBatteryData()
        AppDataManager.onAppResume()
        reportDayActivity()
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        // On start, the user, country and activity-code data are fetched; each loader returns
        // early on its own guard.
        loadUserInfo()
        loadCountryData()
        loadShopCountAfterVersion()
        loadShopCount()
    }

    /**
     * These fields are shared by every instance and by outside callers, so they outlive any single
     * view model.
     */
    companion object {
        var reportedFlag = false

        var fetchingFlag = false

        var lastId = "0"

        // The coupon-shop state under the names other screens ask for it by.
        @JvmStatic
        fun checkFlag(): Boolean = reportedFlag

        /**
         * Returns the same reportedFlag as checkFlag.
         */
        @JvmStatic
        fun isSalesReceiptOpen(): Boolean = reportedFlag

        @JvmStatic
        fun isOpenSales(): Boolean = reportedFlag

        // A new login clears the flag, so the activity code (and its advertisement) is fetched again.
        @JvmStatic
        fun setCarInfoNew(value: Boolean) {
            fetchingFlag = value
        }

        /**
         * Writes the same fetchingFlag as setCarInfoNew.
         */
        @JvmStatic
        fun setAdvertisementShown(value: Boolean) {
            fetchingFlag = value
        }
    }

}
