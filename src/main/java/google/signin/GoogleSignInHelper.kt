/*
 * Requests a Sign in with Google credential through the Credential Manager and passes the
 * resulting ID token to callbacks supplied by the caller. signIn starts a coroutine on the main
 * dispatcher, fetches the credential on the IO dispatcher using the shared signInOption, and then
 * hands the response to handleCredential back on the main thread. A Google ID token credential
 * leads to success with the token, while a parse error or an unknown custom type leads to failure.
 * A GetCredentialException is routed to cancel or failure based on its message text.
 */
package google.signin

import android.content.Context

import androidx.credentials.CredentialManager
import androidx.credentials.CustomCredential
import androidx.credentials.GetCredentialRequest
import androidx.credentials.GetCredentialResponse
import androidx.credentials.PasswordCredential
import androidx.credentials.PublicKeyCredential
import androidx.credentials.exceptions.GetCredentialException

import com.google.android.libraries.identity.googleid.GetSignInWithGoogleOption
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import com.google.android.libraries.identity.googleid.GoogleIdTokenParsingException

import com.corelibs.utils.LogUtils as LogUtil

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Stateless singleton apart from the one prebuilt option, so concurrent signIn calls share nothing
 * mutable.
 */
object GoogleSignInHelper {

    // 服务端的 Web Client ID
    private const val SERVER_CLIENT_ID = "YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com"

    /**
     * Built once when the object is first accessed and reused by every request; the server client
     * ID set here names the backend the token is meant for.
     */
    private val signInOption: GetSignInWithGoogleOption = GetSignInWithGoogleOption.Builder(SERVER_CLIENT_ID)
        .build()

    // 处理不同类型的凭证返回结果，并将 idToken 传递给成功回调
    private fun handleCredential(
        response: GetCredentialResponse,
        success: (String) -> Unit,
        failure: (String) -> Unit
    ) {
        val credential = response.credential
        // Smart casts let each branch read that subtype's fields without explicit casts.
        when (credential) {
            // 密码凭证：只读取 id 和密码，不回调
            is PasswordCredential -> {
                val username = credential.id
                val password = credential.password
            }
            // 通行密钥凭证：只读取响应 JSON，不回调
            is PublicKeyCredential -> {
                val responseJson = credential.authenticationResponseJson
            }
            // GoogleIdTokenCredential的是自定义Credential
            // 特定类型为TYPE_GOOGLE_ID_TOKEN_CREDENTIAL
            is CustomCredential -> {
                if (credential.type == GoogleIdTokenCredential.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL) {
                    // 在调用createFrom(android.os.Bundle)方法之前，我们可以使用仅为Google ID令牌设置的TYPE_GOOGLE_ID_TOKEN_CREDENTIAL静态类型进行检查
                    try {
                        // createFrom reads the token fields from the credential's data Bundle and
                        // throws GoogleIdTokenParsingException when they are malformed.
                        val googleIdTokenCredential = GoogleIdTokenCredential
                            .createFrom(credential.data)
                        val idToken = googleIdTokenCredential.idToken
                        // The callback receives the raw ID token string rather than the parsed
                        // credential object.
                        success(idToken)
                    } catch (e: GoogleIdTokenParsingException) {
                        LogUtil.d("报错了 - 2 - Received an invalid google id token response")
                        // The caller gets fixed text here, not the exception's details.
                        failure("Received an invalid google id token response")
                    }
                } else {
                    // Catch any unrecognized custom credential type here.
                    LogUtil.d("报错了 - 3 - Unexpected type of credential")
                    failure("Unexpected type of credential")
                }
            }
            else -> {
                LogUtil.d("Unexpected type of credential")
            }
        }
    }

    // 在协程中发起 Google 登录
    fun signIn(context: Context, success: (String) -> Unit, failure: (String) -> Unit, cancel: () -> Unit) {
        // Launching on Main means handleCredential and all three callbacks run on the main thread;
        // signIn itself returns immediately, and results arrive only through the callbacks.
        GlobalScope.launch(Dispatchers.Main) {
            try {
                // 获取凭证
                val response = withContext(Dispatchers.IO) {
                    val request = GetCredentialRequest.Builder()
                        .addCredentialOption(signInOption)
                        .build()

                    val credentialManager = CredentialManager.create(context)
                    credentialManager.getCredential(
                        context = context,
                        request = request
                    )
                }

                // 在主线程中处理凭证
                handleCredential(response, success, failure)
            } catch (e: GetCredentialException) {
                // ?.表示安全调用操作符，它允许在对象可能为null时安全地访问其属性或调用其方法，而不会导致空指针异常
                // contains 是 Kotlin 标准库中的一个扩展函数，用于检查集合（如列表、数组）、字符串或其他可迭代类型是否包含特定元素
                // 用户取消登录导致的异常
                if (e.message?.contains("[16]") == true) {
                    cancel()
                } else if (e.message?.contains("cancel") == true) {
                    cancel()
                } else {
                    LogUtil.d("报错了 - 1 - ${e.message}")
                    // Every other GetCredentialException gets this same message whatever its
                    // cause, so the real reason is found only in the log line above.
                    failure("Google Service is not installed on your phone")
                }
            }
        }
    }

}
