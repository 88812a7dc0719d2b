/*
 * Backs a shop's home screen: loadData triggers a platform category load and returns the store
 * header for shopId, while separate LiveData streams carry the selected category, the category
 * list, follow state and count, the advert and the cart count. refreshBossShop asks whether a
 * coupon can be claimed, sets the load-more flag from the answer, then loads the shop advert.
 * applyAdvert turns the advert's top-banner page id into adType and reloads the cart count. The
 * cart count comes from a locally computed total for coupon shops and from the server otherwise.
 * shopId must be set before any loading call.
 */
package com.calvetec.app.ui.shop

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.calvetec.lib.network.BaseResponse
import com.calvetec.lib.network.bean.CartData
import com.calvetec.lib.network.bean.ClassBean
import com.calvetec.lib.network.bean.ShopAdvertisementBean
import com.calvetec.lib.network.bean.StoreHomeBean
import com.corelibs.utils.UserHelper
import dalvito.base.mvvm.page.BasePageViewModel
import dalvito.base.util.LogUtil
import app.shop.ActivityRepository
import app.shop.AppDataManager
import app.shop.CartRepository
import app.shop.ShopRepository

class ShopHomeViewModel : BasePageViewModel<StoreHomeBean?>() {

    private val appHandler by lazy { AppDataManager() }
    private val shopHandler by lazy { ShopRepository() }
    private val cartHandler by lazy { CartRepository() }
    private val activityHandler by lazy { ActivityRepository() }

    private val _selectedClass = MutableLiveData<ClassBean?>()
    val selectedClass: LiveData<ClassBean?> = _selectedClass

    private val _classList = MutableLiveData<List<ClassBean>?>()
    val classList: LiveData<List<ClassBean>?> = _classList

    private val _isFollowed = MutableLiveData<Boolean>()
    val followState: LiveData<Boolean> = _isFollowed

    private val _attentionTotal = MutableLiveData<Int>()
    val followCountLive: LiveData<Int> = _attentionTotal

    private val _adInfo = MutableLiveData<ShopAdvertisementBean?>()
    val adDataLive: LiveData<ShopAdvertisementBean?> = _adInfo

    private val _cartTotal = MutableLiveData<Int?>()
    val cartCountLive: LiveData<Int?> = _cartTotal

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException; isOwnShop
     * also compares it with the user id.
     */
    lateinit var shopId: String

    private var isActivePage: Boolean = true
    /**
     * Only applyAdvert changes this; until then it stays 0, so loadCartCount asks the server.
     */
    var adType: Int = 0 // 0无 1优惠劵 2零元购
        private set
    private var canLoadMore: Boolean = false
    private var isCoupon: Boolean = true

    override fun isEmpty2(data: StoreHomeBean?): Boolean = data == null

    // Get first level (for shop page)
    suspend fun loadClassList() {
        LaunchBuilder {
            val result = appHandler.fetchPlatformClassRoot().data?.category ?: emptyList()
            val selected = selectedClass.value
            // With no selection the first category is checked; otherwise the old selection is
            // matched by id, so a reload keeps the same category selected, and if that id is gone
            // nothing is posted and the old object stays.
            if (selected == null) {
                result.getOrNull(0)?.let {
                    it.isChecked = true
                    _selectedClass.postValue(it)
                }
            } else {
                result.forEach {
                    it.isChecked = selected.id == it.id
                    if (it.isChecked) _selectedClass.postValue(it)
                }
            }
            BaseResponse.createSuccessResponse(result)
        }.setBlock { response ->
            _classList.value = response.data
        }.setOnFailure {
            refreshData()
        }.setShowLoading(false).launch()
    }

    override suspend fun loadData(page: Any?): StoreHomeBean? {
        loadClassList()
        isCoupon = true
        return cartHandler.getStoreHomeHead(shopId).data
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner).apply {
            // Runs on every resume, using whatever adType the last advert set.
            loadCartCount()
        }
    }

    /**
     * 判断是否自己的店铺
     */
    fun isOwnShop(): Boolean {
        // Compares the string form of the user id with shopId.
        return UserHelper.getUserId().toString() == shopId
    }

    /**
     * 设置点击的一级栏目
     */
    fun selectClass(classBean: ClassBean) {
        _selectedClass.value = classBean
    }

    /**
     * 设置当前页面状态
     */
    fun setPageActive(active: Boolean) {
        isActivePage = active
    }

    /**
     * 设置关注总数
     */
    fun setFollowCount(count: Int) {
        _attentionTotal.value = count
    }

    fun setCanLoadMore(can: Boolean) {
        canLoadMore = can
    }

    /**
     * 是否可以加载更多
     */
    fun shouldLoadMore(): Boolean {
        // Both flags must be true: an inactive page never loads more, even when the coupon check
        // allowed it.
        return isActivePage && canLoadMore
    }


    /**
     * 获取店铺推广信息
     */
    fun loadShopAdvert() {
        LaunchBuilder { activityHandler.getAdvertisementByShop(shopId) }
            .setBlock {
                val advert = it.data
                // adType is updated, and the cart count reloaded, before observers receive the
                // advert.
                applyAdvert(advert)
                _adInfo.value = advert
            }.setOnFailure {
                if (LogUtil.INSTANCE.isDebugEnabled()) {
                    Log.d("appLog", ("获取店铺广告信息失败：${it?.getMessage}"))
                }
            }.setShowLoading(false).launch()
    }

    /**
     * 加载购物车数量
     */
    fun loadCartCount() {
        // 判断是否有开启零元购 1-优惠劵 2-零元购
        when (adType) {
            1 -> {
                // Coupon shops show the locally computed cart total, with 0 when the response has
                // no data.
                LaunchBuilder { cartHandler.computeLocalCart() }
                    .setBlock { response ->
                        val totalNum = response.data?.totalNum ?: 0
                        _cartTotal.value = totalNum
                    }.setShowLoading(false).launch()
            }

            // No advert and zero-buy both use the server count for the current user; null data
            // shows 0.
            0, 2 -> {
                val userId = UserHelper.getUserId()
                LaunchBuilder { cartHandler.getCartCount(userId.toString()) }
                    .setBlock { response ->
                        val count = response.data ?: 0
                        _cartTotal.value = count
                    }.setShowLoading(false).launch()
            }
        }
    }

    private fun applyAdvert(ad: ShopAdvertisementBean?) {
        val banner = ad?.topBanner
        // With no banner the type resets to 0 and the method returns without reloading the cart
        // count.
        if (banner == null) {
            adType = 0
            return
        }
        // Example: pageId "EX_PAGE_ZERO_BUY" gives 2, and loadCartCount then asks the server; an
        // unknown id gives 0.
        adType = when (banner.pageId) {
            "EX_PAGE_COUPON" -> {
                1
            }

            "EX_PAGE_ZERO_BUY" -> {
                2
            }

            else -> {
                0
            }
        }
        loadCartCount()
    }

    /**
     * 关注 or 取关 店铺
     */
    fun toggleFollow() {
        val info = liveData.value ?: return
        val shop = info.store ?: return
        // The state is captured before the request, and the new state is always its inverse, not
        // the server's answer.
        val current = shop.isFollowed
        LaunchBuilder {
            if (current) {
                shopHandler.cancelAttention(UserHelper.getUserId().toString(), shopId)
            } else {
                shopHandler.attention(UserHelper.getUserId().toString(), shopId)
            }
        }.setBlock {
            _isFollowed.value = !current
            var count = _attentionTotal.value ?: 0
            // Following adds one; unfollowing subtracts one only while the count is positive, e.g.
            // 3 becomes 2, so it never drops below zero.
            if (_isFollowed.value == true) {
                count++
                shop.followed(true)
            } else if (count > 0) {
                count--
                shop.followed(false)
            }
            setFollowCount(count)
        }.setShowLoading(true)
            .launch()
    }

    fun refreshBossShop() {
        val info = liveData.value ?: return
        LaunchBuilder {
            // When bossShop is null, an empty countryId is sent.
            activityHandler.isGetCoupon(
                UserHelper.getUserIdString(),
                info.bossShop?.countryId ?: ""
            )
        }.setBlock {
            // Only the exact answer "1" enables load-more; any other answer, or a failure,
            // disables it, and the advert is loaded in both cases.
            setCanLoadMore(it.data == "1")
            loadShopAdvert()
        }.setOnFailure {
            setCanLoadMore(false)
            loadShopAdvert()
        }.setShowLoading(false).launch()
    }
}
