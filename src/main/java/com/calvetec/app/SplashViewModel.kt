/*
 * On reload, starts a location prefetch, then one launched task clears cached class data, clears
 * the phone-area cache at most once a day, and fills banners from the guide advertisement. The
 * state event fires after that task, whether it succeeds or fails, so the screen can move on.
 * banners is filled inside the task, before state fires.
 */
package com.calvetec.app

import android.util.Log
import androidx.lifecycle.LiveData
import com.calvetec.lib.cache.BeforeClearCache
import com.calvetec.lib.cache.ClassRootBeanCache
import com.calvetec.lib.cache.PhoneAreaCache
import com.calvetec.lib.cache.PlatformClassRootBeanCache
import com.calvetec.lib.cache.VersionGuideKeyCache
import dalvito.base.mvvm.BaseViewModel
import dalvito.base.util.LogUtil
import event.EventLiveData
import app.helpers.ColorResolver
import app.location.LocationRepository
import app.shop.ActivityRepository

class SplashViewModel : BaseViewModel() {
    private val apiService by lazy { ActivityRepository() }
    private val stateLiveData = EventLiveData()
    val state: LiveData<*> = stateLiveData
    val banners = arrayListOf<String>()
    private val versionGuideCache by lazy { VersionGuideKeyCache() }

    override fun onReload() {
        super.onReload()
        LocationRepository.startPrefetch()
        LaunchBuilder {
            clearExpiredCache()
            fetchBanner()
        }.setValidator { true }.setBlock {
            // state is called on both the success and failure paths.
            stateLiveData.call()
        }.setOnFailure { stateLiveData.call() }.setShowLoading(false)
            .launch()
    }

    private fun clearExpiredCache() {
        ClassRootBeanCache.INSTANCE.clear()
        PlatformClassRootBeanCache.clear()
        // Compares now with the last clear time saved in BeforeClearCache, both passed through
        // ColorResolver; 24*60*60*1000 is 86,400,000 ms, one day.
        if (ColorResolver.parseTime(System.currentTimeMillis()) - ColorResolver.parseTimeText(BeforeClearCache.INSTANCE.value) > 24 * 60 * 60 * 1000) {
            //删除过期缓存
            PhoneAreaCache().clear()
            // Saving the current time restarts the one-day window.
            BeforeClearCache.INSTANCE.value = System.currentTimeMillis().toString()
            if (LogUtil.INSTANCE.isDebugEnabled()) {
                Log.d("appLog", "清理配置并保存清理时间")
            }
        }
    }

    private suspend fun fetchBanner() {
        // Banners are fetched only when isGuideShown returns true.
        if (!isGuideShown()) return
        val response = apiService.getAdvertisementForGuide()
        val data = response.data
        if (data == null || !response.isSuccess) return
        // Entries are separated by "|", so "a.png|b.png" adds two entries.
        val banner = data.banner?.split("|")
        if (banner.isNullOrEmpty()) return
        // Entries are appended to whatever banners already holds.
        banners.addAll(banner)
    }

    fun isGuideShown(): Boolean = versionGuideCache.isShow("9.1.8")
}
