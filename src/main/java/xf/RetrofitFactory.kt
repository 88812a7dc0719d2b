/*
 * Keeps one app-wide OkHttp client and Retrofit in the companion and rebuilds both whenever a
 * factory is created or one of its setters runs. Each rebuild swaps in the new pair under the
 * companion's lock, empties the cache of service instances and passes the new Retrofit to
 * BasePresenter. Instances handed out earlier therefore keep the previous client, while later
 * create calls get the new one. Before any factory exists, defaultClient lazily makes a plain
 * client and a Retrofit for ApiConstants.baseUrl.
 */
package xf

import android.app.Application
import android.util.Log
import app.network.TokenExpiredInterceptor
import com.corelibs.base.BasePresenter
import json.JsonUtil
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import xd.ApiConstants
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit

/**
 * Builds the app's Retrofit: the server address from ApiConstants, the interceptors MyApplication
 * hands over, Gson for bodies and both suspend and RxJava2 return types. The repositories get
 * their service interfaces through the companion (create / get / badCall); presenters get theirs
 * from BasePresenter, which is given the same Retrofit.
 */
class RetrofitFactory private constructor(
    private val application: Application,
    private val baseUrl: String
) {
    private var debugMode = false
    private var logEnabled = false
    private var interceptors: List<Interceptor> = emptyList()

    /**
     * Every setter rebuilds at once, so create(app, url).setDebugMode(true).setLogEnabled(true)
     * builds three clients and keeps the last.
     */
    fun setDebugMode(debugMode: Boolean): RetrofitFactory {
        this.debugMode = debugMode
        install()
        return this
    }

    fun setLogEnabled(logEnabled: Boolean): RetrofitFactory {
        this.logEnabled = logEnabled
        install()
        return this
    }

    /** Interceptors run in list order, ahead of the token-expiry check. */
    fun setInterceptors(interceptors: List<Interceptor>): RetrofitFactory {
        // The list is copied, so later changes to the caller's list do not reach the next rebuild.
        this.interceptors = ArrayList(interceptors)
        install()
        return this
    }

    private fun buildClient(): OkHttpClient {
        val builder = OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
        for (interceptor in interceptors) {
            builder.addInterceptor(interceptor)
        }
        // A reply with code -2 (token expired) logs the user out.
        builder.addInterceptor(TokenExpiredInterceptor())
        // Added last, this logger is the innermost of the application interceptors: it logs the
        // request as the earlier interceptors left it and sees the response before they do. Either
        // flag turns it on.
        if (logEnabled || debugMode) {
            builder.addInterceptor(Interceptor { chain ->
                val request = chain.request()
                val response = chain.proceed(request)
                Log.d(TAG, "${request.method} ${request.url} -> ${response.code}")
                response
            })
        }
        return builder.build()
    }

    /** Makes this factory's client and Retrofit the ones every service is created from. */
    private fun install() {
        val client = buildClient()
        val retrofit = newRetrofit(baseUrl, client)
        synchronized(Companion) {
            current = this
            defaultClient = client
            defaultRetrofit = retrofit
            // The cache is cleared in the same locked step, so no later caller gets a service
            // bound to the replaced Retrofit.
            services.clear()
        }
        BasePresenter.setRetrofit(retrofit)
    }

    companion object {
        private const val TAG = "RetrofitFactory"

        /**
         * These fields are guarded by the companion itself, the same object that
         * synchronized(this) names inside the companion's functions.
         */
        private var current: RetrofitFactory? = null
        private var defaultClient: OkHttpClient? = null
        private var defaultRetrofit: Retrofit? = null
        private val services = ConcurrentHashMap<Class<*>, Any>()

        /** Called once by MyApplication; the factory is in use from here on. */
        fun create(application: Application, baseUrl: String): RetrofitFactory {
            val factory = RetrofitFactory(application, baseUrl)
            factory.install()
            return factory
        }

        private fun newRetrofit(baseUrl: String, client: OkHttpClient): Retrofit =
            Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(JsonUtil.getInstance()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()

        /**
         * The client all app requests share (interceptors included). Before MyApplication set the
         * factory up, a plain client for the configured address is made.
         */
        @JvmStatic
        fun defaultClient(): OkHttpClient = synchronized(this) {
            // Reached only while no factory has installed; client and Retrofit are set together,
            // so defaultRetrofit is non-null whenever defaultClient is.
            defaultClient ?: OkHttpClient().also {
                defaultClient = it
                defaultRetrofit = newRetrofit(ApiConstants.baseUrl, it)
            }
        }

        private fun defaultRetrofit(): Retrofit = synchronized(this) {
            // Called for its side effect of creating the pair when it is missing; the lock is
            // reentrant, so this nested synchronized call does not block.
            defaultClient()
            defaultRetrofit!!
        }

        /**
         * A service on the app's server and client, one instance per interface; with another
         * address or client a new, unshared instance is made.
         */
        @Suppress("UNCHECKED_CAST")
        fun <T> create(service: Class<T>, baseUrl: String? = null, client: OkHttpClient? = null): T {
            if (baseUrl == null && client == null) {
                // Only calls with neither an address nor a client share an instance, cached per
                // interface class until the next rebuild clears the map.
                services[service]?.let { return it as T }
                val api = defaultRetrofit().create(service)
                services[service] = api as Any
                return api
            }
            // A client given without an address keeps the current factory's address, or
            // ApiConstants.baseUrl when there is no factory; such instances are never cached.
            val url = baseUrl ?: (current?.baseUrl ?: ApiConstants.baseUrl)
            return newRetrofit(url, client ?: defaultClient()).create(service)
        }

        /**
         * Lets Kotlin callers write RetrofitFactory[Api::class.java].
         */
        operator fun <T> get(service: Class<T>): T = create(service)

        /** The shared service instance, as create gives it. */
        fun <T> badCall(service: Class<T>): T = create(service)
    }
}
