/*
 * Sends error text to a reporting endpoint, prefixed with a block of device and signed-in user
 * details. The API client is created on first use. Each report runs in its own fire-and-forget
 * coroutine, so callers do not wait for the upload.
 */
package app.shop

import android.os.Build
import android.util.Log
import com.calvetec.lib.network.api.ReportApi
import dalvito.base.util.LogUtil
import xf.RetrofitFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import google.signin.UserSessionHelper

object CrashReporter {
    private val reportApi by lazy { RetrofitFactory.create(ReportApi::class.java) }

    /**
     * Builds a multi-line header of device fields, a fixed version string, and the current
     * session's user id, shop name, phone and currency, ending with a newline.
     */
    private fun deviceInfo(): String {
        val sb = StringBuilder()
        sb.append("设备：${Build.BRAND},${Build.MODEL},${Build.MANUFACTURER},${Build.PRODUCT},${Build.BRAND},${Build.DEVICE},${Build.VERSION.SDK_INT},${Build.VERSION.RELEASE}")
        sb.append("\n版本号：9.1.8")
        sb.append("\n用户id：${UserSessionHelper.userId}")
        sb.append("\n用户昵称：${UserSessionHelper.shopName}")
        sb.append("\n用户电话：${UserSessionHelper.phoneNumber}")
        sb.append("\n用户国家：${UserSessionHelper.currency}")
        sb.append("\n")
        return sb.toString()
    }

    fun reportException(text: String) {
        GlobalScope.launch(Dispatchers.Main) {
            try {
                reportApi.exception(deviceInfo() + "\n" + text)
            } catch (e: Exception) {
                // Upload failures are swallowed and logged only when debug logging is enabled.
                if (LogUtil.INSTANCE.isDebugEnabled()) Log.e("appError", "上报异常报错：${e.message}")
            }
        }
    }
}
