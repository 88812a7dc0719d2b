/*
 * Backs a goods detail screen: loadData fetches the detail bean for keyword and goodsId and also
 * starts separate requests for the unread count and the recommendations. Following, evaluation and
 * count results reach the UI through LiveData pairs, each a mutable backing field exposed as
 * read-only LiveData. Requests run through LaunchBuilder, which passes the IO block's result to
 * the setBlock callback. Set keyword and goodsId before loading, because the detail,
 * recommendation and addCart requests read them.
 */
package com.calvetec.app.ui.goods

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.shop.CartRepository
import app.shop.ShopRepository
import com.calvetec.lib.network.bean.GoodsDetailBean
import com.corelibs.utils.UserHelper
import dalvito.base.mvvm.BaseViewModel
import dalvito.base.mvvm.page.BasePageViewModel
import json.JsonUtil

class GoodsDetailViewModel : BasePageViewModel<GoodsDetailBean>() {

    val goodsApi: CartRepository by lazy { CartRepository() }
    val followApi: ShopRepository by lazy { ShopRepository() }

    var keyword: String = ""
    var goodsId: String? = null
    var selectedIndex = 0

    /**
     * Null when no detail has loaded yet or the banner list is empty.
     */
    val firstBanner: String?
        get() = liveData.value?.goods?.banner?.firstOrNull()

    val followStatusData = MutableLiveData<Boolean>()
    val followStatusLive: LiveData<Boolean> = followStatusData

    val refreshedStateData = MutableLiveData<Boolean>()
    val refreshedStateLive: LiveData<Boolean> = refreshedStateData

    val recommendList: MutableList<GoodsDetailBean.Model> = mutableListOf()

    /**
     * Ten empty models, built once when the view model is created.
     */
    val placeholderModels = List(10) { GoodsDetailBean.Model() }

    val commentCountData = MutableLiveData<Int>()
    val commentCountLive: LiveData<Int> = commentCountData

    val unreadCountData = MutableLiveData<Int>()
    val unreadCountLive: LiveData<Int> = unreadCountData

    fun submitEvaluation(
        remark: String,
        models: List<GoodsDetailBean.Model>,
        count: Int
    ) {
        // The models are sent to addCart as one JSON string.
        val modelsJson = JsonUtil.getInstance().toJson(models)

        LaunchBuilder(blockIO = {
            goodsApi.addCart(
                keyword,
                goodsId,
                remark,
                modelsJson
            )
        }).setBlock {
            // Count is the caller's value, not one returned by the request.
            commentCountData.value = count
            loadUnreadCount()
        }.launch()
    }

    fun toggleFollow() {
        val bean = liveData.value ?: return
        val shopId = bean.shopId ?: return
        // The state is read before the request, so the result flips this captured value.
        val followed = bean.isFollowed

        LaunchBuilder(blockIO = {
            if (followed) followApi.cancelAttention(UserHelper.getUserId().toString(), shopId)
            else followApi.attention(UserHelper.getUserId().toString(), shopId)
        }).setBlock {
            followStatusData.value = !followed
            // Keep the bean's follow code in step with the new follow state
            bean.followCode = if (followStatusData.value == true) "1" else "0"
        }.setShowLoading(true).launch()
    }

    fun loadUnreadCount() {
        val userId = UserHelper.getUserId()

        LaunchBuilder(blockIO = {
            goodsApi.getCartCount(userId.toString())
        }).setBlock {
            // A response with no data is shown as zero.
            updateUnreadCount(it.data ?: 0)
        }.setShowLoading(false).launch()
    }

    fun loadRecommendations(isRefresh: Boolean = false) {
        // Already loaded: only signal the refresh, no new request
        if (recommendList.isNotEmpty() && isRefresh) {
            refreshedStateData.value = true
            return
        }

        LaunchBuilder(blockIO = {
            goodsApi.getGoodsModels2(keyword, goodsId ?: "")
        }).setBlock {
            it.data?.let { list ->
                if (recommendList.isEmpty()) recommendList.addAll(list)
            }
            // The loading indicator shows only on refresh, so the quiet load from loadData shows
            // none.
            if (isRefresh) refreshedStateData.value = true
        }.setShowLoading(isRefresh).launch()
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        loadUnreadCount()
    }

    override suspend fun loadData(param: Any?): GoodsDetailBean? {
        // Both calls start their own requests and do not wait for them, so only the detail request
        // decides this result.
        loadUnreadCount()
        loadRecommendations()

        return goodsApi.getGoodsDetail(keyword, goodsId ?: "").data
    }

    /**
     * Any non-null bean counts as content, even with empty fields.
     */
    override fun isEmpty2(data: GoodsDetailBean?): Boolean = data == null

    fun updateUnreadCount(count: Int) {
        unreadCountData.value = count
    }
}
