/*
 * Backs a coupon screen with state loaded through ActivityRepository and exposed as read-only
 * LiveData over private mutable holders. Lifecycle hooks drive the loading: onResume fetches the
 * waitDoNumber result and the coupon banners, while onReload fetches the user's coupon flag and
 * the header banner. Callers push shop and country selections in, and these are republished to
 * observers. The banner and coupon lists are plain lists changed in place, so observers get no
 * notice of their updates.
 */
package com.calvetec.app.ui.coupon

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.shop.ActivityRepository
import com.calvetec.app.MainViewModel
import com.calvetec.lib.network.bean.AdvertisementBean
import com.corelibs.utils.UserHelper
import dalvito.base.mvvm.BaseViewModel

class CouponViewModel : BaseViewModel() {

    private val api by lazy {
        ActivityRepository()
    }
    private val bannerMutable = MutableLiveData<String?>()
    val banner: LiveData<String?> = bannerMutable

    val banners = ArrayList<String>()

    private val shopIdMutable = MutableLiveData<String>()
    val shopId: LiveData<String> = shopIdMutable

    private val countryIdMutable = MutableLiveData<String>()
    val countryId: LiveData<String> = countryIdMutable

    val couponList = ArrayList<Any?>()
    // Shops of the current list, shared by the shop fragment with the home page.
    var shopList: List<Any?> = ArrayList()
    private val detailData = MutableLiveData<Any>()
    val detailLive: LiveData<Any> = detailData

    private val userCouponsData = MutableLiveData<Boolean>()
    val userCoupons: LiveData<Boolean> = userCouponsData
    fun loadCouponBanners() {
        // Loads at most once per ViewModel: once the list holds any entry, later resumes skip the
        // request.
        if (banners.isNotEmpty()) return
        LaunchBuilder({ api.getAdvertisement("page_id_004") }).setBlock {
            val advertisementBean = it.data as AdvertisementBean?
            val split = advertisementBean?.banner?.split("|")
            // Only a missing banner ends here. Otherwise the split string replaces the list, so
            // "a|b" becomes the entries "a" and "b".
            if (split.isNullOrEmpty()) return@setBlock
            banners.clear()
            banners.addAll(split)
        }.launch()
    }

    fun loadWaitDoNumber() {
        LaunchBuilder({ api.waitDoNumber() }).setBlock {
            detailData.value = it.data
        }.launch()
    }

    fun updateCouponList(data: List<Any?>?) {
        // Clears first, so null or empty input leaves the list empty rather than keeping stale
        // items.
        couponList.clear()
        if (data.isNullOrEmpty()) {
            return
        }
        couponList.addAll(data)
    }

    override fun onReload() {
        super.onReload()
        loadUserCoupons()
        loadHeaderBanner()
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        loadWaitDoNumber()
        loadCouponBanners()
    }

    /**
     * 头部广告
     */
    fun loadHeaderBanner() {
        LaunchBuilder({ api.getAdvertisement("page_id_002") }).setBlock {
            val advertisementBean = it.data as AdvertisementBean?
            bannerMutable.value = advertisementBean?.banner
        }.launch()
    }

    fun loadUserCoupons() {
        val userId = UserHelper.getUserId()
        // Ids below 1 skip the request entirely, leaving userCoupons unchanged.
        if (userId < 1) return
        LaunchBuilder({ api.isCouponShop(userId.toString()) }).setBlock {
            // Writes the shared static flag first, setting it true only when the response data
            // equals the string "1", then mirrors it to observers.
            MainViewModel.reportedFlag = it.data == "1"
            userCouponsData.value = MainViewModel.reportedFlag
        }.launch()
    }

    fun selectShop(id: String) {
        shopIdMutable.value = id
    }

    fun selectCountry(id: String) {
        countryIdMutable.value = id
    }
}
