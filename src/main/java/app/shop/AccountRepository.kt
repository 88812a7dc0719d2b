/*
 * Wraps the shop's account endpoints (login by password, SMS code, Google token or quick code,
 * shop registration, code sending, account lookup, device and app config queries) as suspend calls
 * that each switch to Dispatchers.IO, build a LinkedHashMap body and call a lazily created
 * Retrofit service. Every login-style call returns the server response unchanged but, when it
 * reports success and carries data, first hands the user info to onUserLogin. That shared step
 * stores the user, signs into the chat session, clears cached adverts, resets
 * MainViewModel.fetchingFlag and queues an AppState reset on the main thread.
 */
package app.shop

import api.ApiService
import app.network.LoginApi
import app.im.ChatSession
import app.util.MainThreadHandler
import com.calvetec.app.MainViewModel
import com.calvetec.app.bean.LoginRegisterBean
import com.calvetec.lib.cache.AdvertisementCache
import com.calvetec.lib.cache.AppDeviceUtil
import com.calvetec.lib.network.BaseResponse
import com.corelibs.utils.UserHelper
import com.corelibs.utils.UserInfo
import app.base3.AppCallbacks
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import xf.RetrofitFactory
import state.AppState

class AccountRepository {

    /**
     * Built by RetrofitFactory on first access, so no service object exists until some request
     * runs; most calls go through this one.
     */
    private val apiService: ApiService by lazy {
        RetrofitFactory.create(ApiService::class.java)
    }

    /**
     * Only verifyWithCode uses this second service.
     */
    private val loginApi: LoginApi by lazy {
        RetrofitFactory.create(LoginApi::class.java)
    }

    /**
     * Shared post-login step; a null userInfo skips every side effect, leaving stored user data,
     * chat session and caches as they were.
     */
    private fun onUserLogin(userInfo: UserInfo?) {
        if (userInfo == null) return
        UserHelper.saveUserData(userInfo)
        // A missing shop passes a null imid to ChatSession.login rather than skipping the call.
        ChatSession.login(userInfo.shop?.imid, userInfo.sig)
        AdvertisementCache.INSTANCE.clear()
        MainViewModel.fetchingFlag = false
        // Callers run this on the IO dispatcher, so the AppState reset is posted to the main
        // thread and runs later, possibly after the login response has already been returned.
        MainThreadHandler.INSTANCE.post(::resetAppState)
    }

    private fun resetAppState() {
        AppState.reset()
    }

    suspend fun loginWithPassword(
        countryId: String,
        phoneNumber: String,
        googleToken: String,
        password: String,
        email: String
    ) : BaseResponse<LoginRegisterBean> {
        // Body keys are inserted in a fixed order and LinkedHashMap keeps that order when the map
        // is serialised.
        return withContext(Dispatchers.IO) {
            val postRoot = LinkedHashMap<String, String>()
            postRoot["countryId"] = countryId
            postRoot["phoneNumber"] = phoneNumber
            postRoot["password"] = password
            postRoot["googleToken"] = googleToken
            postRoot["email"] = email
            // also returns the response as received; onUserLogin runs only when data is non-null
            // and isSuccess is true, so a success with null data logs nobody in.
            apiService.passwordLogin(postRoot).also {
                it.data?.let { data ->
                    if (it.isSuccess) {
                        onUserLogin(data.userInfo)
                    }
                }
            }
        }
    }

    suspend fun loginWithSmsCode(
        countryId: String,
        phoneNumber: String,
        googleToken: String,
        smsCode: String,
        email: String
    ) : BaseResponse<LoginRegisterBean> {
        return withContext(Dispatchers.IO) {
            // Same shape as loginWithPassword, with the SMS code taking the password's place.
            val map = LinkedHashMap<String, String>()
            map["countryId"] = countryId
            map["phoneNumber"] = phoneNumber
            map["smsCode"] = smsCode
            map["googleToken"] = googleToken
            map["email"] = email
            apiService.smsLogin(map).also {
                it.data?.let { data ->
                    if (it.isSuccess) {
                        onUserLogin(data.userInfo)
                    }
                }
            }
        }
    }

    suspend fun sendVerifyCode(
        countryId: String,
        phoneNumber: String
    ) : BaseResponse<*> {
        return withContext(Dispatchers.IO) {
            val postRoot = LinkedHashMap<String, String>()
            postRoot["countryId"] = countryId
            postRoot["phoneNumber"] = phoneNumber
            // No login side effect here; the caller reads the response itself.
            apiService.sendVerifyCode(postRoot)
        }
    }

    suspend fun getDeviceInfo() : BaseResponse<*> {
        return withContext(Dispatchers.IO) {
            val postRoot = LinkedHashMap<String, String>()
            // The Android id goes under "device_number" here, while the login calls use
            // "deviceId".
            postRoot["device_number"] = AppDeviceUtil.INSTANCE.getAndroidId(AppCallbacks.context)
            apiService.deviceInfo(postRoot)
        }
    }

    suspend fun loginWithGoogle(googleToken: String) : BaseResponse<LoginRegisterBean> {
        return withContext(Dispatchers.IO) {
            val postRoot = LinkedHashMap<String, String>()
            postRoot["googleToken"] = googleToken
            // Only the Google token and this device id are sent, with no phone or country fields.
            postRoot["deviceId"] = AppDeviceUtil.INSTANCE.getAndroidId(AppCallbacks.context)
            apiService.googleLogin(postRoot).also {
                it.data?.let { data ->
                    if (it.isSuccess) {
                        onUserLogin(data.userInfo)
                    }
                }
            }
        }
    }

    suspend fun lookupAccount(countryId: String, phone: String, phoneNumber: String) : BaseResponse<*> {
        return withContext(Dispatchers.IO) {
            val map = LinkedHashMap<String, String>()
            // countryId is sent under the key "id", next to two separate phone fields.
            map["id"] = countryId
            map["phone"] = phone
            map["phoneNumber"] = phoneNumber
            apiService.lookupAccount(map)
        }
    }

    /**
     * Checks the typed SMS code; a successful answer logs the user in as the other logins do.
     */
    suspend fun verifyWithCode(countryId: String?, phoneNumber: String?, smsCode: String) : BaseResponse<LoginRegisterBean> {
        return withContext(Dispatchers.IO) {
            val map = LinkedHashMap<String, String>()
            // Null arguments become empty strings so the map can stay String to String; a null
            // countryId is sent as "".
            map["countryId"] = countryId ?: ""
            map["phoneNumber"] = phoneNumber ?: ""
            map["smsCode"] = smsCode
            loginApi.loginBySms(map).also {
                it.data?.let { data ->
                    if (it.isSuccess) {
                        onUserLogin(data.userInfo)
                    }
                }
            }
        }
    }

    suspend fun quickLogin(
        countryId: String,
        phoneNumber: String,
        code: String
    ) : BaseResponse<LoginRegisterBean> {
        return withContext(Dispatchers.IO) {
            val map = LinkedHashMap<String, String>()
            map["countryId"] = countryId
            map["phoneNumber"] = phoneNumber
            map["smsCode"] = code
            // The code argument is sent under "smsCode", along with the device id.
            map["deviceId"] = AppDeviceUtil.INSTANCE.getAndroidId(AppCallbacks.context)
            apiService.quickLogin(map).also {
                it.data?.let { data ->
                    if (it.isSuccess) {
                        onUserLogin(data.userInfo)
                    }
                }
            }
        }
    }

    suspend fun registerShop(
        countryId: String,
        phoneNumber: String,
        jwt: String?,
        smsCode: String?,
        city: String,
        salesmanCode: String?,
        shopName: String,
        shopFrontPhoto: String,
        storePhotos: String,
        email: String?
    ) : BaseResponse<LoginRegisterBean> {
        return withContext(Dispatchers.IO) {
            val map = LinkedHashMap<String, String>()
            map["countryId"] = countryId
            map["city"] = city
            // Each nullable argument falls back to an empty string, so every key is always present
            // in the body.
            map["salesmanCode"] = salesmanCode ?: ""
            map["phoneNumber"] = phoneNumber
            map["shopName"] = shopName
            map["shopFrontPhoto"] = shopFrontPhoto
            map["storePhotos"] = storePhotos
            map["device_number"] = AppDeviceUtil.INSTANCE.getAndroidId(AppCallbacks.context)
            map["jwt"] = jwt ?: ""
            map["sms_code"] = smsCode ?: ""
            // Fixed brand id literal sent with every registration.
            map["brandId"] = "8"
            map["email"] = email ?: ""
            // A successful registration logs the new shop user in through the same onUserLogin
            // step.
            apiService.registerShop(map).also {
                it.data?.let { data ->
                    if (it.isSuccess) {
                        onUserLogin(data.userInfo)
                    }
                }
            }
        }
    }

    suspend fun getAppConfig() : BaseResponse<*> {
        return withContext(Dispatchers.IO) {
            val map = LinkedHashMap<String, String>()
            // Fixed version literal sent with the device id on every config request.
            map["version"] = "9.1.8"
            map["deviceId"] = AppDeviceUtil.INSTANCE.getAndroidId(AppCallbacks.context)
            apiService.appConfig(map)
        }
    }
}
