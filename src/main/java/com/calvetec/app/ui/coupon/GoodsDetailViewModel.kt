/*
 * Loads one goods detail and its models through CartRepository, and keeps the local cart and the
 * cart badge count in step with them. loadData starts the cart count and model loads, fetches the
 * detail, keeps it in detailBean, then posts submitCart so that models which arrived first get
 * their prices written to the local cart. submitOrder and submitCart both map models to
 * CartData.Model entries under a shop and goods built from the detail; the first saves them, the
 * second only updates local prices. Follow state, toasts, quantity, totals and select-all signals
 * reach the UI through private MutableLiveData paired with public LiveData.
 */
package com.calvetec.app.ui.coupon

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.shop.CartRepository
import app.shop.ShopRepository
import app.util.MainThreadHandler
import com.calvetec.lib.network.bean.CartData
import com.calvetec.lib.network.bean.GoodsDetailBean
import com.corelibs.utils.UserHelper
import dalvito.base.mvvm.BaseViewModel
import dalvito.base.mvvm.page.BasePageViewModel

class GoodsDetailViewModel : BasePageViewModel<GoodsDetailBean>() {

    private val cartService by lazy { CartRepository() }

    private val shopService by lazy { ShopRepository() }

    /**
     * goodsId and shopId are the request keys for the detail and the models, so they must be set
     * before loadData runs; a null shopId is sent as "".
     */
    var goodsId: String = ""

    var shopId: String? = null

    private val followedData = MutableLiveData<Boolean>()

    val followed: LiveData<Boolean> = followedData

    private val selectAllData = MutableLiveData<Boolean>()

    val selectAll: LiveData<Boolean> = selectAllData

    private val toastData = MutableLiveData<String>()

    val toastMessage: LiveData<String> = toastData

    /**
     * Shared between loadRecommend, which fills it only while it is empty, and submitCart, which
     * reads it; nothing here clears it.
     */
    val models = arrayListOf<GoodsDetailBean.Model>()

    /**
     * Fallback for submitCart while liveData has no value yet; it is written from the suspend
     * loadData and read from main-thread callbacks.
     */
    @Volatile
    private var detailBean: GoodsDetailBean? = null

    val placeholderModels: List<GoodsDetailBean.Model>

    init {
        // Ten empty models used until the real ones are loaded
        val list = arrayListOf<GoodsDetailBean.Model>()
        repeat(10) {
            list.add(GoodsDetailBean.Model())
        }
        placeholderModels = list
    }

    private val quantityData = MutableLiveData<Int>()

    val quantity: LiveData<Int> = quantityData

    /**
     * Uses the passed models and copies each one's num, unlike submitCart, which reads the field
     * and leaves num unset; a shop that is the user's own gets a toast instead.
     */
    fun submitOrder(remark: String, models: List<GoodsDetailBean.Model>, count: Int) {
        val bean = liveData.value ?: return
        if (UserHelper.isSelfShop(bean.shopId)) {
            toastData.value = "Within Promotion time, you can't make a promotion order to yourself."
            return
        }
        LaunchBuilder {
            val shop = createShop(bean)
            val list = arrayListOf<CartData.Model>()
            val coverImage = bean.goods.banner?.getOrNull(0) ?: ""
            models.forEach {
                list.add(
                    CartData.Model(
                        it.name ?: "",
                        coverImage,
                        remark,
                        it.stock,
                        it.wholesalePrice ?: "0",
                        it.retailPrice ?: "0",
                        it.tradeNumber
                    ).apply { num = it.num })
            }
            val goodList = listOf(buildGoods(bean, list))
            val cart = CartData(shop, goodList)
            cartService.saveLocalCart(cart)
        }
            .setBlock {
                // Runs only after the save, so quantity and the refreshed badge count reflect the
                // stored cart.
                quantityData.value = count
                loadCartCount()
            }
            .launch()
    }

    fun toggleFollow() {
        val bean = liveData.value ?: return
        val shopId = bean.shopId ?: return
        // Captured before the request, so the new state is its inverse: true calls
        // cancelAttention, then followed becomes false and the follow code "0".
        val value = bean.isFollowed
        LaunchBuilder {
            if (value) {
                shopService.cancelAttention(UserHelper.getUserId().toString(), shopId)
            } else {
                shopService.attention(UserHelper.getUserId().toString(), shopId)
            }
        }
            .setBlock {
                followedData.value = !value
                bean.setFollowCode(if (followed.value == true) "1" else "0")
            }
            .setShowLoading(true)
            .launch()
    }

    fun submitCart() {
        // The detail may still be in detailBean only, for example when models arrive just after
        // getGoodsDetail returns.
        val bean = liveData.value ?: detailBean ?: return
        LaunchBuilder {
            val shop = createShop(bean)
            val list = arrayListOf<CartData.Model>()
            val coverImage = bean.goods.banner?.getOrNull(0) ?: ""
            models.forEach {
                list.add(
                    CartData.Model(
                        it.name ?: "",
                        coverImage,
                        "",
                        it.stock,
                        it.wholesalePrice ?: "0",
                        it.retailPrice ?: "0",
                        it.tradeNumber
                    )
                )
            }
            val goods = buildGoods(bean, list)
            cartService.coverLocalPrice(shop, goods)
        }
            .setValidator { true }
            .setOnFailure { }
            .setShowLoading(false)
            .launch()
    }

    /**
     * Null name and banner become "", so cart entries never hold nulls.
     */
    private fun buildGoods(bean: GoodsDetailBean, list: List<CartData.Model>) = CartData.Goods(
        bean.goods.id,
        bean.goods.goodsName ?: "",
        bean.goods.banner?.getOrNull(0) ?: "",
        list,
        bean.goods.category
    )

    private fun createShop(bean: GoodsDetailBean) = CartData.Shop(
        bean.shopId ?: "",
        bean.shopName ?: "",
        bean.goods.currency ?: "",
        bean.shopImId ?: "",
        bean.countryId ?: ""
    )

    private val totalNumData = MutableLiveData<Int>()

    val totalNum: LiveData<Int> = totalNumData

    fun setTotalNum(value: Int) {
        totalNumData.value = value
    }

    fun loadCartCount() {
        LaunchBuilder {
            cartService.computeLocalCart()
        }
            .setBlock { response ->
                val cartData = response.data as CartData?
                setTotalNum(cartData?.totalNum ?: 0)
            }
            .setShowLoading(false)
            .launch()
    }

    fun loadRecommend(showLoading: Boolean = false) {
        // Models already loaded: only notify when explicitly requested
        if (models.isNotEmpty() && showLoading) {
            selectAllData.value = true
            return
        }
        LaunchBuilder {
            cartService.getGoodsModels(goodsId, shopId ?: "")
        }
            .setBlock { response ->
                (response.data as List<GoodsDetailBean.Model>?)?.let {
                    if (models.isEmpty()) {
                        models.addAll(it)
                    }
                }
                if (showLoading) {
                    selectAllData.value = true
                }
                // If neither the page value nor detailBean exists yet, submitCart returns early
                // and the call posted from loadData syncs the prices later.
                submitCart()
            }
            .setShowLoading(showLoading)
            .launch()
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        // Refreshes the badge one second after resume rather than at once.
        MainThreadHandler.INSTANCE.postDelayed(1000) {
            loadCartCount()
        }
    }

    override suspend fun loadData(param: Any?): GoodsDetailBean? {
        loadCartCount()
        loadRecommend()
        val bean = cartService.getGoodsDetail(goodsId, shopId ?: "").data
        detailBean = bean
        // Models that arrived before the detail refresh the local cart prices once it is known.
        MainThreadHandler.INSTANCE.postDelayed(0) {
            if (models.isNotEmpty()) {
                submitCart()
            }
        }
        return bean
    }

    /**
     * A page is empty only when no detail came back.
     */
    override fun isEmpty2(bean: GoodsDetailBean?) = bean == null

    fun getBannerImage() = liveData.value?.goods?.banner?.firstOrNull()

}
