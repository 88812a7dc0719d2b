/*
 * Resolves the device's location data through a chain of cached lookups: a Google key, then
 * latitude and longitude from a Google endpoint, then a reverse geocode, plus a delivery-area
 * check against the app server. Every result is kept in companion-object fields, so all instances
 * and the static helpers share one process-wide cache, and each public loader returns the stored
 * value before touching the network. The order is key, then coordinates, then geocode, and
 * resolveCityName and loadLatLng drive that order themselves.
 */
package app.location

import com.calvetec.lib.cache.GoogleLocationKeyCache
import com.calvetec.lib.network.BaseResponse
import com.calvetec.lib.network.api.AppApi
import com.calvetec.lib.network.api.OtherApi
import com.calvetec.lib.network.bean.CommonRequestResult
import com.calvetec.lib.network.bean.LocationDecodeBean
import com.calvetec.lib.network.bean.LocationLatLng
import com.calvetec.lib.network.bean.PhoneAreaBean
import dalvito.base.util.LogUtil
import http.OkHttpClientFactory
import json.JsonUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import xf.RetrofitFactory

/**
 * 定位数据层：Google Location Key 和经纬度都带内存缓存。
 */
class LocationRepository {

    /**
     * Client used only by the two Google requests below.
     */
    private val httpClient = OkHttpClientFactory.create(3L, 3L, 3L)

    /**
     * Errors are swallowed and the current googleKey is returned, which loadGoogleKey has just set
     * from the cache, so a failed fetch yields null or empty rather than throwing.
     */
    private suspend fun fetchGoogleKey(): String? = withContext(Dispatchers.IO) {
        try {
            val response = RetrofitFactory.create(AppApi::class.java).getGoogleLocationKey()
            // Both the persistent cache and memory are updated only when the response succeeds and
            // carries data.
            response.data?.takeIf { response.isSuccess }?.let {
                GoogleLocationKeyCache.INSTANCE.value = it
                googleKey = it
            }
            if (LogUtil.INSTANCE.isDebugEnabled()) {
                android.util.Log.d("appLog", "接口获取 Google 定位 key 成功：${googleKey?.let { "***" }}")
            }
        } catch (_: Exception) {
            if (LogUtil.INSTANCE.isDebugEnabled()) {
                android.util.Log.d("appLog", "接口获取 Google 定位 key 失败")
            }
        }
        googleKey
    }

    /**
     * Three tiers, each used only if it yields a non-empty key: memory, GoogleLocationKeyCache,
     * then the server; an empty string counts as missing at every tier.
     */
    suspend fun loadGoogleKey(): String? = withContext(Dispatchers.IO) {
        // Google Key 优先读本地缓存，没有再访问接口。
        if (!googleKey.isNullOrEmpty()) {
            return@withContext googleKey
        }

        googleKey = GoogleLocationKeyCache.INSTANCE.value
        if (LogUtil.INSTANCE.isDebugEnabled()) {
            android.util.Log.d("appLog", "本地缓存的 Google key ：${googleKey?.let { "***" }}")
        }
        if (!googleKey.isNullOrEmpty()) {
            return@withContext googleKey
        }

        googleKey = fetchGoogleKey()
        if (LogUtil.INSTANCE.isDebugEnabled()) {
            android.util.Log.d("appLog", "实时请求的 Google key ：${googleKey?.let { "***" }}")
        }
        googleKey
    }

    /**
     * The shared latLng is overwritten even on failure, so a failed request leaves it null and the
     * next loadLatLng tries again.
     */
    private suspend fun fetchLatLng(googleKey: String): LocationLatLng? = withContext(Dispatchers.IO) {
        latLng = try {
            RetrofitFactory.create(
                OtherApi::class.java,
                "https://www.googleapis.com/",
                httpClient
            ).getLocationLatlng(googleKey).location
        } catch (_: Exception) {
            if (LogUtil.INSTANCE.isDebugEnabled()) {
                android.util.Log.d("appLog", "接口获取经度纬度报错了")
            }
            null
        }

        if (LogUtil.INSTANCE.isDebugEnabled()) {
            val gson = JsonUtil.getInstance()
            android.util.Log.d("appLog", "接口获取到的经度纬度：${gson.toJson(latLng ?: Any())}")
        }

        latLng
    }

    suspend fun loadLatLng(): LocationLatLng? = withContext(Dispatchers.IO) {
        // 经纬度缓存在进程内。
        if (latLng != null) {
            return@withContext latLng
        }

        val key = loadGoogleKey()
        // Without a key no coordinates are requested and latLng stays null.
        if (key.isNullOrEmpty()) {
            null
        } else {
            fetchLatLng(key)
        }
    }

    private suspend fun geocodeCity(
        key: String,
        lat: String,
        lng: String
    ): LocationDecodeBean? = withContext(Dispatchers.IO) {
        // Like fetchLatLng, a failure resets decodeBean to null so resolveCityName retries later.
        decodeBean = try {
            RetrofitFactory.create(
                OtherApi::class.java,
                "https://maps.googleapis.com/",
                httpClient
            ).geocodeLocation(key, "$lat,$lng", "en")
        } catch (_: Exception) {
            if (LogUtil.INSTANCE.isDebugEnabled()) {
                android.util.Log.d("appLog", "接口根据经纬度获取国家信息报错了")
            }
            null
        }

        // 取倒数第三条结果地址的第一段作为城市名
        decodeBean?.results?.takeIf { it.isNotEmpty() }?.let { it.getOrNull(it.size - 3) }?.formatted_address
            ?.split(",")
            ?.getOrNull(0)
            ?.let {
                // With five results the element at index 2 is used; with fewer than three the
                // index is negative, getOrNull gives null and city keeps its old value. An address
                // such as "Paris, France" yields "Paris".
                city = it
                if (LogUtil.INSTANCE.isDebugEnabled()) {
                    android.util.Log.d("appLog", "解析到了城市：${city}")
                }
            }

        if (LogUtil.INSTANCE.isDebugEnabled()) {
            val gson = JsonUtil.getInstance()
            android.util.Log.d("appLog", "接口根据经纬度获取国家信息：${gson.toJson(decodeBean ?: Any())}")
        }
        decodeBean
    }

    suspend fun checkDeliveryScope(): BaseResponse<CommonRequestResult> = withContext(Dispatchers.IO) {
        // 配送范围判断在第一次使用真实经纬度的成功请求后复用。
        deliveryResult?.let { return@withContext BaseResponse.createSuccessResponse(it) }

        val resolvedLatLng = loadLatLng()
        // The fixed fallback pair lets the check still run when no real location is known.
        val currentLatLng = resolvedLatLng ?: LocationLatLng("22.644767", "114.009467")

        val response = RetrofitFactory.create(AppApi::class.java)
            .isDeliveryScope(currentLatLng.lat, currentLatLng.lng)
        // Caching needs both success and real coordinates, so an answer for the fallback pair is
        // never reused.
        response.data?.takeIf { response.isSuccess && resolvedLatLng != null }?.let {
            deliveryResult = it
        }
        response
    }

    /**
     * Returns null when the key or coordinates cannot be obtained.
     */
    suspend fun resolveCityName(): LocationDecodeBean? = withContext(Dispatchers.IO) {
        decodeBean?.let { return@withContext it }

        val key = loadGoogleKey() ?: return@withContext null
        if (key.isEmpty()) {
            return@withContext null
        }

        val latLng = loadLatLng() ?: return@withContext null
        geocodeCity(key, latLng.lat, latLng.lng)
    }

    companion object {
        private var googleKey: String? = null
        var latLng: LocationLatLng? = null
        var deliveryResult: CommonRequestResult? = null
        private var decodeBean: LocationDecodeBean? = null
        var city: String? = null

        private var enabled: Boolean = true

        fun startPrefetch() {
            // 预热 Google key、经纬度和国家信息，不请求配送范围接口。
            if (!enabled) {
                return
            }

            // The launched job is not kept, so callers cannot await or cancel it; failures are
            // only logged in debug builds.
            GlobalScope.launch {
                try {
                    val repository = LocationRepository()
                    repository.resolveCityName()
                } catch (e: Exception) {
                    if (LogUtil.INSTANCE.isDebugEnabled()) {
                        android.util.Log.d("appLog", "获取 Google key 、经度纬度、国家信息失败")
                    }
                }
            }
        }

        suspend fun findMatchingCountry(countries: List<PhoneAreaBean>): PhoneAreaBean? {
            if (!enabled) {
                return null
            }

            val repository = LocationRepository()
            val resolveBean = repository.resolveCityName() ?: return null

            // Addresses are scanned in result order and countries in list order; the first address
            // that, with spaces removed, contains a country name (also without spaces, ignoring
            // case) decides. Example: "Hong Kong" becomes "HongKong" and matches an address
            // containing "hongkong". A blank countryName becomes empty and matches any address.
            for (address in resolveBean.results) {
                val formatted = address.formatted_address.trim().replace(" ","")
                for (country in countries) {
                    val match = country.countryName.trim().replace(" ","")
                    if (formatted.contains(match, ignoreCase = true)) {
                        if (LogUtil.INSTANCE.isDebugEnabled()) {
                            android.util.Log.d("appLog", "找到了 - left:$formatted  right:$match")
                        }

                        return country
                    }
                }
            }

            if (LogUtil.INSTANCE.isDebugEnabled()) {
                android.util.Log.d("appLog", "找不到符合条件的国家")
            }
            return null
        }
    }
}
