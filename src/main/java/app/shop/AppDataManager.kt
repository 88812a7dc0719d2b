/*
 * Wraps the app's network endpoints as suspend functions that run on the IO dispatcher and return
 * the server's BaseResponse, keeping some responses in local caches. Home banner, home menu, auth
 * users, category trees and phone areas are written to caches when they load. The category and
 * phone-area loaders check their cache first and skip the request when it already holds data. The
 * companion object keeps process-wide phone-area selection state. Its two jobs load and match the
 * area list and report a stored push token, both launched on GlobalScope so they outlive any
 * screen.
 */
package app.shop

import android.os.Build
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.helpers.CategorySorter
import app.location.LocationRepository
import app.util.NumberFormatter
import com.calvetec.lib.cache.AuthUserCache
import com.calvetec.lib.cache.ClassRootBeanCache
import com.calvetec.lib.cache.HomeBannerCache
import com.calvetec.lib.cache.HomeMenuBeanCache
import com.calvetec.lib.cache.PhoneAreaCache
import com.calvetec.lib.cache.PlatformClassRootBeanCache
import com.calvetec.lib.network.BaseResponse
import com.calvetec.lib.network.api.AppApi
import com.calvetec.lib.network.bean.HomeBanner
import com.calvetec.lib.network.bean.HomeMenuBean
import com.calvetec.lib.network.bean.PhoneAreaBean
import com.calvetec.lib.network.bean.ClassRootBean
import com.corelibs.utils.DeviceUtils
import com.corelibs.utils.LogUtils
import com.corelibs.utils.UserHelper
import com.corelibs.utils.UserInfo
import com.taldefen.batteryhappy.bean.CountryBean
import dalvito.base.util.LogUtil
import h7.PushTokenManager
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.base3.AppCallbacks
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import service.AppRepository
import xf.RetrofitFactory

/**
 * @Description 数据仓库
 */
class AppDataManager {
    /**
     * Both service proxies are created lazily on first use, so the companion's throwaway
     * AppDataManager() instances cost nothing until a request is made.
     */
    private val repository: AppRepository by lazy {
        RetrofitFactory.create(AppRepository::class.java)
    }
    private val api: AppApi by lazy {
        RetrofitFactory.create(AppApi::class.java)
    }

    /**
     * Only shop and boss_shop from the fresh user are copied into the stored user; every other
     * stored field keeps its old value. The response is returned as received either way.
     */
    suspend fun refreshUserInfo(): BaseResponse<UserInfo> = withContext(Dispatchers.IO) {
        val resp = repository.getUserInfo()
        if (resp.data != null && resp.isSuccess) {
            val newUser = resp.data
            val saveUser = UserHelper.getrUser()
            // With no stored user, run is skipped and no fields are copied.
            saveUser?.run {
                saveUser.shop = newUser.shop
                saveUser.boss_shop = newUser.boss_shop
            }
            UserHelper.saveUserData(saveUser)
        }
        resp
    }

    suspend fun fetchAppConfig() = withContext(Dispatchers.IO) {
        repository.getAppConfig()
    }

    suspend fun reportFcmToken(token: String) = withContext(Dispatchers.IO) {
        api.reportFCM(token)
    }

    suspend fun reportInstall() = withContext(Dispatchers.IO) {
        api.reportInstall(
            Build.BRAND, Build.MODEL, DeviceUtils.getIMEI(AppCallbacks.context)
        )
    }

    suspend fun submitQrCode(qrValue: String) =
        withContext(Dispatchers.IO) {
            // The form map sends the QR value with the device model, the identifier from
            // DeviceUtils.getIMEI and a fixed type of "1".
            val map = mutableMapOf<String, String>()
            map["qrValue"] = qrValue
            map["phoneModel"] = Build.MODEL
            map["phoneIMSI"] = DeviceUtils.getIMEI(AppCallbacks.context)
            map["type"] = "1"
            repository.submitQrCode(map)
        }

    suspend fun setExchangeRate(rateStr: String) =
        withContext(Dispatchers.IO) {
            api.setExchangeRate(rateStr)
        }

    suspend fun uploadFile(file: File) = withContext(Dispatchers.IO) {
        // The file goes out as a multipart part named "file" with a wildcard media type, keeping
        // the file's own name.
        val reqFile = RequestBody.create("*/*".toMediaTypeOrNull(), file)
        val body = MultipartBody.Part.createFormData("file", file.name, reqFile)
        api.uploadFile(body)
    }

    suspend fun fetchById(customId: Int) = withContext(Dispatchers.IO) {
        repository.getById(customId)
    }

    /**
     * Returns whatever HomeBannerCache holds, possibly null, without any request; fetchHomeBanner
     * is what fills it.
     */
    fun getCachedHomeBanner(): HomeBanner? {
        val cache = HomeBannerCache().value
        return cache
    }

    fun getCachedHomeMenu(): HomeMenuBean? {
        val cache = HomeMenuBeanCache().value
        return cache
    }

    suspend fun checkAppVersion() = withContext(Dispatchers.IO) {
        api.getAppVersion("9.1.8")
    }

    suspend fun fetchAuthUsers() = withContext(Dispatchers.IO) {
        // When data is present and the request succeeds, the list replaces the cache and the live
        // response is returned. On failure the caller still gets a success response wrapping the
        // previously cached list, possibly null, so a failed call looks like success with stale
        // data.
        val resp = api.getAuthUserList()
        if (resp.data != null && resp.isSuccess) {
            AuthUserCache.INSTANCE.value = resp.data
        }
        if (resp.isSuccess) {
            resp
        } else {
            BaseResponse.createSuccessResponse(AuthUserCache.INSTANCE.value)
        }
    }

    suspend fun loadClassRootCached(): BaseResponse<ClassRootBean> = withContext(Dispatchers.IO) {
        val cache = ClassRootBeanCache.INSTANCE.value
        // cache?.category.isNullOrEmpty() is also true for a null cache, so the cached tree is
        // reused only when it exists and has categories.
        if (!cache?.category.isNullOrEmpty()) {
            return@withContext BaseResponse.createSuccessResponse(cache)
        }
        val resp = api.getClassData(1)
        // An empty category list is never cached, so the next call requests again.
        if (resp.isSuccess && resp.data != null && !resp.data.category.isNullOrEmpty()) {
            ClassRootBeanCache.INSTANCE.value = resp.data
        }
        resp
    }

    suspend fun fetchExchangeRate() = withContext(Dispatchers.IO) {
        api.getExchangeRate()
    }

    suspend fun fetchHomeBanner(): BaseResponse<HomeBanner> = withContext(Dispatchers.IO) {
        val resp = api.getHomeBanner()
        if (resp.data != null && resp.isSuccess) {
            val temp = resp.data
            val banners = temp.banner
            // For banners with that pageId, countdown offsets in paramMap become absolute times: a
            // countDownTimeStart of 60000 fetched at time T gives activityStartTime T+60000.
            // Missing or unparsable offsets default to 0, giving the fetch time. Maps that are not
            // mutable are left as they are.
            banners?.forEach { item ->
                if (item.pageId == "EX_PAGE_ACTIVITY_LYG_CUSTOMER") {
                    val paramMap = item.paramMap
                    if (paramMap is MutableMap) {
                        val countDownTimeStart: Long =
                            NumberFormatter.instance.toLong(paramMap["countDownTimeStart"], 0L)
                        paramMap["activityStartTime"] = (countDownTimeStart + System.currentTimeMillis())
                        val countDownTimeEnd: Long = NumberFormatter.instance.toLong(paramMap["countDownTimeEnd"], 0L)
                        paramMap["activityEndTime"] = (countDownTimeEnd + System.currentTimeMillis())
                    }
                }
            }
            // The adjusted data is cached, so later getCachedHomeBanner reads see the absolute
            // times computed at fetch time.
            HomeBannerCache().value = temp
        }
        resp
    }

    suspend fun fetchHomeMenu(): BaseResponse<HomeMenuBean> = withContext(Dispatchers.IO) {
        val resp = api.getHomeMenu(0)
        if (resp.data != null && resp.isSuccess) {
            HomeMenuBeanCache().value = resp.data
        }
        resp
    }

    suspend fun fetchSettings() = withContext(Dispatchers.IO) {
        repository.getSettings()
    }

    /**
     * 获取区号列表
     */
    suspend fun fetchPhoneAreas(): BaseResponse<MutableList<PhoneAreaBean>> = withContext(Dispatchers.IO) {
        // Any non-null cached list, even an empty one, is returned as success without a request.
        val cache = PhoneAreaCache().value
        if (cache != null) {
            return@withContext BaseResponse.createSuccessResponse(cache)
        }
        val resp = api.getPhoneArea()
        // The list is cached whenever data is non-null, without checking isSuccess.
        if (resp.data != null) {
            PhoneAreaCache().value = resp.data
        }
        resp
    }

    suspend fun fetchCountryBeans(): BaseResponse<List<CountryBean>> = withContext(Dispatchers.IO) {
        // Goes through fetchPhoneAreas, so its cache rules apply. Each area becomes a CountryBean
        // with id, name and phone area copied and an empty brand list. On failure the empty list
        // is wrapped in a failure response.
        val resp = fetchPhoneAreas()
        val list = ArrayList<CountryBean>()
        if (resp.data != null && resp.isSuccess) {
            resp.data.forEach { area ->
                val countryBean = CountryBean()
                countryBean.id = area.id
                countryBean.countryName = area.countryName
                countryBean.setPhoneArea(area.phoneArea)
                countryBean.setCountryBrand(emptyList())
                list.add(countryBean)
            }
        }
        // Wraps the built list in a success response when phone areas loaded successfully, and in
        // a failure response otherwise.
        if (resp.data != null && resp.isSuccess) {
            BaseResponse.createSuccessResponse(list)
        } else {
            BaseResponse.createFailureResponse(list)
        }
    }

    suspend fun fetchPlatformClassRoot(): BaseResponse<ClassRootBean> = withContext(Dispatchers.IO) {
        // Follows the same cache-first rule as loadClassRootCached, but with argument 0 and its
        // own cache.
        val cache = PlatformClassRootBeanCache.value
        if (!cache?.category.isNullOrEmpty()) {
            return@withContext BaseResponse.createSuccessResponse(cache)
        }
        val resp = api.getClassData(0)
        if (resp.isSuccess && resp.data != null) {
            val classData = resp.data.category
            if (!classData.isNullOrEmpty()) {
                resp.data.category?.let {
                    // The category list is passed to CategorySorter's sortClassesDescending before
                    // the data is cached and returned.
                    CategorySorter.instance.sortClassesDescending(it)
                }
                PlatformClassRootBeanCache.value = resp.data
            }
        }
        resp
    }

    suspend fun fetchOptions() = withContext(Dispatchers.IO) {
        repository.getOptions()
    }

    suspend fun fetchUserProfile() = withContext(Dispatchers.IO) {
        repository.getUserProfile()
    }

    suspend fun fetchAccountInfo() = withContext(Dispatchers.IO) {
        repository.getAccountInfo()
    }

    companion object {
        /**
         * Only updatePhoneArea writes this; callers observe it through the read-only
         * phoneAreaLiveDataView.
         */
        private val phoneAreaLiveData = MutableLiveData<PhoneAreaBean?>()
        val phoneAreaLiveDataView: LiveData<PhoneAreaBean?> = phoneAreaLiveData
        /**
         * Mirrors the last LiveData value so getPhoneArea can answer synchronously.
         */
        private var selectedPhoneArea: PhoneAreaBean? = null

        /**
         * Set only by ensurePhoneArea after a successful, non-empty load. Until then it stays
         * empty and each call retries the load.
         */
        private var countryList : List<PhoneAreaBean> = emptyList()

        /** On each app resume: picks the phone area if none is chosen and reports a pending push token. */
        fun onAppResume() {
            ensurePhoneArea()
            reportPendingFcm()
        }

        /**
         * 未选择区号时，加载区号列表并按定位匹配国家区号
         */
        fun ensurePhoneArea() {
            // Once an area is selected, later resumes return here and never overwrite the choice
            // with a location match.
            if (getPhoneArea() != null) return
            // Runs on Main because LiveData.value may only be set on the main thread;
            // fetchPhoneAreas moves its own work to IO.
            GlobalScope.launch(Dispatchers.Main) {
                try {
                    if (countryList.isEmpty()){
                        val response = AppDataManager().fetchPhoneAreas()
                        if (response.data != null && response.isSuccess){
                            countryList = response.data
                        }
                    }
                    // Nothing is selected when no areas loaded; the next resume tries again.
                    if (countryList.isEmpty()) return@launch
                    // 按定位匹配国家
                    val bean = LocationRepository.findMatchingCountry(countryList)
                    if (bean != null) updatePhoneArea(bean)
                } catch (e: Exception) {
                    if (LogUtil.INSTANCE.isDebugEnabled()){
                        Log.d("appLog","根据定位改变国家区号错误了")
                    }
                }
            }
        }

        fun reportPendingFcm() {
            // Nothing is sent without a stored token or a logged-in user; otherwise the token is
            // reported on every resume.
            val token = PushTokenManager.INSTANCE.token ?: return
            if (!UserHelper.isLogin()) return
            GlobalScope.launch(Dispatchers.IO) {
                try {
                    AppDataManager().reportFcmToken(token)
                } catch (e: Exception) {
                    LogUtils.e("上报推送失败：" + e.message + "  id:" + token)
                }
            }
        }

        /**
         * Updates the field and the LiveData together, so it must be called on the main thread.
         */
        private fun updatePhoneArea(bean : PhoneAreaBean) {
            selectedPhoneArea = bean
            phoneAreaLiveData.value = bean
        }

        fun getPhoneAreaLiveData(): LiveData<PhoneAreaBean?> {
            return phoneAreaLiveDataView
        }

        fun getPhoneArea(): PhoneAreaBean? {
            return selectedPhoneArea
        }

        fun getCountryList (): List<PhoneAreaBean>{
            return countryList
        }
    }

}
