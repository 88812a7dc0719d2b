/*
 * Logs the app into the chat SDK, either as a tourist or with a supplied user ID, then caches the
 * credential that worked. login resolves the ID and UserSig, then launches a main-thread coroutine
 * that calls TUILogin.login. On success it stores the tourist ID or the shop-scoped UserSig and
 * updates ChatStatus. Failures bump the shared retryCount and call login again until the limit
 * check stops them.
 */
package app.im

import android.os.Handler
import android.os.Looper
import app.base3.AppCallbacks
import app.chat.ChatStatus
import com.corelibs.utils.LogUtils
import com.corelibs.utils.PreferencesHelper
import com.corelibs.utils.UserHelper
import com.tencent.qcloud.tuicore.TUILogin
import com.tencent.qcloud.tuicore.component.interfaces.IUIKitCallback
import com.tencent.qcloud.tuicore.interfaces.TUICallback
import com.tencent.qcloud.tuikit.tuiconversation.model.ConversationProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * 统一管理聊天的登录、UserSig 存储、TouristID 缓存
 */
object ChatSession {

    /** 腾讯云 IM 的 SDKAppID */
    private const val IM_SDK_APP_ID = 0

    /**
     * Shared by every login call; reset on success or when the limit is hit.
     */
    private var retryCount = 0

    /** 登录聊天，支持游客模式和正式用户模式 */
    fun login(touristId: String?, userSig: String?) {
        var currentTouristId = touristId
        var currentUserSig = userSig
        var isTourist = false
        
        // An empty or null ID means tourist mode: reuse the cached ID, or build APP- plus the
        // current milliseconds, and generate a sig for it.
        if (currentTouristId.isNullOrEmpty()) {
            isTourist = true
            currentTouristId = TouristCache.getCachedId().ifEmpty { "APP-${System.currentTimeMillis()}" }
            currentUserSig = SigGenerator.generate(currentTouristId)
        }
        // First call runs at 0 and each failure adds 1, so after five failed attempts the sixth
        // call sees 5, resets the counter and returns.
        if (retryCount >= 5) {
            retryCount = 0
            return
        }

        GlobalScope.launch(Dispatchers.Main) {
            try {
                val uid = currentTouristId
                // A non-tourist caller passing no sig, as retries do, gets one generated here.
                if (currentUserSig.isNullOrEmpty()) {
                    currentUserSig = SigGenerator.generate(uid)
                }
                val userSig = currentUserSig
                LogUtils.d("im_log", "登录聊天 userId：$uid")
                val context = AppCallbacks.context
                TUILogin.login(context, IM_SDK_APP_ID, uid, userSig, object : TUICallback() {

                    override fun onSuccess() {
                        LogUtils.d("im_log", "登录聊天成功")
                        retryCount = 0
                        // Tourist IDs are cached only after success, so when nothing is cached
                        // yet, a tourist retry makes a new ID.
                        if (isTourist) TouristCache.saveCachedId(uid) else UserSigStore.saveUserSig(userSig ?: "")
                        ChatStatus.isLoggedIn = true

                        // Unread count is read 2 seconds later on the main looper, narrowed from
                        // Long with toInt.
                        Handler(Looper.getMainLooper()).postDelayed({
                            ConversationProvider().getTotalUnreadMessageCount(object : IUIKitCallback<Long>() {
                                override fun onSuccess(data: Long) {
                                    ChatStatus.unreadCount = data.toInt()
                                }
                            })
                        }, 2000)
                    }

                    override fun onError(code: Int, desc: String) {
                        LogUtils.d("im_log", "登录聊天失败 - code:$code  desc:$desc")
                        retryCount++
                        ChatStatus.isLoggedIn = false
                        // Tourists retry through the cache-or-new-ID path; regular users keep
                        // their uid but drop the sig.
                        if (isTourist) login(null, null) else login(uid, null)
                    }
                })
            } catch (e: Exception) {
                LogUtils.e("im_log", "登录聊天发生了异常：${e.message}")
            }
        }
    }

    /** 游客 TouristID 缓存 */
    object TouristCache {
        fun saveCachedId(touristId: String) {
            PreferencesHelper.saveData("app_tourist_cache", touristId)
        }

        fun getCachedId(): String {
            return PreferencesHelper.getData("app_tourist_cache")
        }
    }

    /** 真实 UserSig 存储，按店铺 ID 区分 */
    object UserSigStore {
        fun saveUserSig(userSig: String) {
            // Shop 12 gives key app_im_user_sig12, so each shop keeps its own sig; with no shop
            // the suffix is 0.
            PreferencesHelper.saveData("app_im_user_sig" + getShopId(), userSig)
        }

        fun getUserSig(): String {
            return PreferencesHelper.getData("app_im_user_sig" + getShopId())
        }

        fun clear() {
            PreferencesHelper.remove("app_im_user_sig" + getShopId())
        }

        /** 当前用户的店铺 ID，取不到时为 0 */
        fun getShopId(): Int {
            // An exception while reading the user also yields 0.
            return try {
                UserHelper.getrUser()?.shop?.id ?: 0
            } catch (e: Exception) {
                0
            }
        }
    }
}
