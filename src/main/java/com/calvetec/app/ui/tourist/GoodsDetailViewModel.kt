/*
 * Backs a goods detail page. loadData fetches the detail bean and also starts a cart count refresh
 * and the spec-model load; the fetched detail is read back through liveData. addToCart,
 * followShop, currentBanner and updateCoverPrice return early while liveData is empty. Spec models
 * are cached once, then converted to cart models for a cover-price update. Cart writes and counts
 * go through touristRepository, and results are posted to LiveData fields for the page to observe.
 */
package com.calvetec.app.ui.tourist

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.shop.CartRepository
import app.shop.CartRepository2
import app.shop.ShopRepository
import app.util.MainThreadHandler
import com.calvetec.lib.network.bean.CartData
import com.calvetec.lib.network.bean.GoodsDetailBean
import com.corelibs.utils.UserHelper
import dalvito.base.mvvm.page.BasePageViewModel

class GoodsDetailViewModel : BasePageViewModel<GoodsDetailBean>() {

    private val cartRepository by lazy {
        CartRepository()
    }

    private val shopRepository by lazy {
        ShopRepository()
    }

    private val touristRepository by lazy {
        CartRepository2()
    }

    // 提前缓存规格数据
    val cachedModels = mutableListOf<GoodsDetailBean.Model>()

    // 商品id
    var goodsId: String = ""

    // 商店id
    var shopId: String? = null

    private val followStateData = MutableLiveData<Boolean>()
    val followState: LiveData<Boolean> = followStateData

    private val finishRefreshData = MutableLiveData<Boolean>()
    val finishRefresh: LiveData<Boolean> = finishRefreshData

    private val emptyData = MutableLiveData<Any>()
    private val empty: LiveData<Any> = emptyData

    val placeholderModels = List(10) { GoodsDetailBean.Model() }

    private val addCartNumData = MutableLiveData<Int>()
    val addCartNum: LiveData<Int> = addCartNumData

    private val cartCountData = MutableLiveData<Int>()
    val cartCount: LiveData<Int> = cartCountData

    // 规格弹层显示事件
    private val showSpecDialogData = MutableLiveData<Boolean>()

    fun showSpecDialog(): LiveData<Boolean> = showSpecDialogData

    fun showModel(show: Boolean) {
        showSpecDialogData.value = show
    }

    /**
     * 当前商品加入购物车，只能加入当前商品
     */
    fun addToCart(remark: String, models: List<GoodsDetailBean.Model>, num: Int) {

        // Only acts once a detail is loaded. A call made before that is dropped silently.
        val detail = liveData.value ?: return
        LaunchBuilder {
            val shop = toCartShop(detail)
            val cartModels = mutableListOf<CartData.Model>()
            val banner = detail.goods.banner?.getOrNull(0) ?: ""
            models.forEach {
                val cartModel = CartData.Model(
                    it.name ?: "",
                    banner,
                    remark,
                    it.stock,
                    it.wholesalePrice ?: "0",
                    it.retailPrice ?: "0",
                    it.tradeNumber
                )
                // The chosen quantity is not a constructor argument, so it is copied onto each
                // cart model afterwards.
                cartModel.num = it.num
                cartModels.add(cartModel)
            }
            val goods = toCartGoods(detail, cartModels)
            // All selected models are sent as one shop holding a single goods entry.
            touristRepository.addCartData(CartData(shop, listOf(goods)))
        }.setBlock {
            // Reports the num argument as given, not the sum of the model nums, then reloads the
            // cart count from the repository.
            addCartNumData.value = num
            loadCartCount()
        }.launch()
    }

    /**
     * 关注/取消关注
     */
    fun followShop() {
        val bean = liveData.value ?: return
        val shopId = bean.shopId ?: return
        // State is read before the request, so the success block flips this snapshot. For example,
        // isFollowed true calls cancelAttention, then followState becomes false and followCode
        // becomes "0".
        val state = bean.isFollowed
        LaunchBuilder {
            val userId = UserHelper.getUserId().toString()
            if (state) {
                shopRepository.cancelAttention(userId, shopId)
            } else {
                shopRepository.attention(userId, shopId)
            }
        }.setBlock {
            followStateData.value = !state
            // Derived from the value set on the line above, so followCode always matches !state.
            bean.followCode = if (followState.value == true) "1" else "0"
        }.setShowLoading(true).launch()
    }


    fun currentBanner(): String? {
        val bean = liveData.value ?: return null
        val banner = bean.goods?.banner ?: return null
        return banner.firstOrNull()
    }

    /**
     * 用于更新商品封面价格
     */
    fun updateCoverPrice() {
        val bean = liveData.value ?: return
        LaunchBuilder {
            val cartShop = toCartShop(bean)
            val cartModels = mutableListOf<CartData.Model>()
            val banner = bean.goods.banner?.getOrNull(0) ?: ""
            // Uses every cached model rather than the user's selection, with an empty remark and
            // no num. With an empty cache, the goods entry carries an empty model list.
            cachedModels.forEach {
                val cartModel = CartData.Model(
                    it.name ?: "",
                    banner,
                    "",
                    it.stock,
                    it.wholesalePrice ?: "0",
                    it.retailPrice ?: "0",
                    it.tradeNumber
                )
                cartModels.add(cartModel)
            }
            val cartGoods = toCartGoods(bean, cartModels)
            touristRepository.coverPrice(cartShop, cartGoods)
        }.setValidator {
            true
        }.setOnFailure {

        }.setShowLoading(false).launch()
    }

    private fun toCartGoods(bean: GoodsDetailBean, list: List<CartData.Model>): CartData.Goods {
        return CartData.Goods(
            bean.goods.id,
            bean.goods.goodsName ?: "",
            bean.goods.banner?.getOrNull(0) ?: "",
            list,
            bean.goods.category
        )
    }

    /**
     * Null detail fields become empty strings, so the cart never receives nulls here.
     */
    private fun toCartShop(bean: GoodsDetailBean): CartData.Shop {
        return CartData.Shop(
            bean.shopId ?: "",
            bean.shopName ?: "",
            bean.goods.currency ?: "",
            bean.shopImId ?: "",
            bean.countryId ?: ""
        )
    }

    /**
     * The response data is cast to a nullable CartData. Null data makes the count 0.
     */
    private fun loadCartCount() {
        LaunchBuilder {
            touristRepository.computeCart()
        }.setBlock { resp ->
            val data = resp.data as CartData?
            updateCartCount(data?.totalNum ?: 0)
        }.setShowLoading(false).launch()
    }

    fun updateCartCount(cartCount: Int) {
        cartCountData.value = cartCount
    }

    /**
     * 提前缓存规格数据
     */
    fun loadModels(isRefresh: Boolean = false) {
        // A refresh with a filled cache skips the network call and finishes at once. In that case
        // updateCoverPrice is not called.
        if (cachedModels.isNotEmpty() && isRefresh) {
            finishRefreshData.value = true
            return
        }
        LaunchBuilder {
            cartRepository.getGoodsModels2(goodsId, shopId ?: "")
        }.setBlock { resp ->
            resp.data?.let {
                // Only the first non-null response fills the cache. Later responses are ignored,
                // so models are never duplicated.
                if (cachedModels.isEmpty()) {
                    cachedModels.addAll(it)
                    cachedModels.forEach {
                        // 强制修改库存为99999 代表无限制
                        it.stock = 99999
                    }
                }
            }
            if (isRefresh) {
                finishRefreshData.value = true
            }
            // Runs after every successful fetch, even when the cache was already filled. It
            // returns early if no detail is in liveData yet.
            updateCoverPrice()
        }.setShowLoading(isRefresh).launch()
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        // Waits 1000 ms before recounting the cart on resume.
        MainThreadHandler.INSTANCE.postDelayed(1000L) {
            loadCartCount()
        }
    }

    override suspend fun loadData(params: Any?): GoodsDetailBean? {
        // Both calls launch their own jobs and are not awaited, so the models may arrive before or
        // after the detail.
        loadCartCount()
        loadModels()
        val result = cartRepository.getGoodsDetail(goodsId, shopId ?: "")
        return result.data
    }

    /**
     * Only a null bean counts as empty. A bean with no goods data is still shown.
     */
    override fun isEmpty2(data: GoodsDetailBean?): Boolean {
        return data == null
    }
}
