/*
 * Holds the cart screen's state. loadData fetches the online cart, and every other method reads
 * the result from the base page model's liveData. Cart edits call CartRepository and then
 * refreshData to reload. addGoodsToCart sends free goods through ZeroBuyRepository and, when
 * asked, chains into submitCart. submitCart either hands its built list to observers or submits
 * the order itself, and results reach the screen only through the exposed LiveData fields.
 */
package com.calvetec.app.ui.goods

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.calvetec.lib.network.bean.OnlineCartBean
import com.calvetec.lib.network.bean.ZeroBuyBean
import com.corelibs.utils.UserHelper
import com.taldefen.batteryhappy.bean.SubmitCartBean
import app.shop.CartRepository
import app.shop.ZeroBuyRepository
import app.util.NumberFormatter
import uf.UrlListFormatter
import app.im.ImidChecker
import event.EventLiveData
import dalvito.base.mvvm.page.BasePageViewModel

class CartViewModel : BasePageViewModel<OnlineCartBean>() {

    /**
     * Both repositories are created lazily, on first use by a request.
     */
    private val cartRepository: CartRepository by lazy { CartRepository() }
    private val orderRepository: ZeroBuyRepository by lazy { ZeroBuyRepository() }

    var couponCode: String? = null

    var pageIndex: Int = 0

    var isRefreshing: Boolean = false

    var selectedCount: Int = 0

    /** 免费商品上限 */
    val freeLimit: Int = 200

    private val loadingLive: MutableLiveData<Boolean> = MutableLiveData()
    val loadingData: LiveData<Boolean> = loadingLive

    /** 选中免费商品超出上限 */
    private val freeLimitLive: MutableLiveData<Boolean> = MutableLiveData()
    val freeLimitData: LiveData<Boolean> = freeLimitLive

    private val refreshEvent = MutableLiveData<Boolean>()
    val refreshEventData: LiveData<Boolean> = refreshEvent

    /** 有可选免费商品的店铺 */
    private val selectableShops: MutableLiveData<List<OnlineCartBean.Shop>?> = MutableLiveData()
    val selectableShopsData: LiveData<List<OnlineCartBean.Shop>?> = selectableShops

    /** 提交商品 */
    private val submitCartLive: MutableLiveData<List<SubmitCartBean>> = MutableLiveData()
    val submitCartData: LiveData<List<SubmitCartBean>> = submitCartLive

    /** Emits once an online order was submitted; the screen then offers the first shop's chat. */
    private val firstShopImidLive: MutableLiveData<Boolean> = MutableLiveData()
    val firstShopImidData: LiveData<Boolean> = firstShopImidLive

    fun fetchCart() {
        // The setBlock callback sets loadingLive to true and the setOnFailure callback sets it to
        // false, so loadingData reports the outcome of the request.
        LaunchBuilder {
            orderRepository.applyAllCoupon("")
        }.setBlock {
            loadingLive.value = true
        }.setOnFailure {
            loadingLive.value = false
        }.launch()
    }

    fun updateSelectableShops() {
        // Keys of goods already taken as free goods, built from every shop before any choice is
        // marked.
        val itemOnLineMap = mutableMapOf<String, Boolean>()
        liveData.value?.shopList?.forEach { shop ->
            shop.free_goods?.forEach { goods ->
                itemOnLineMap[goodsKey(goods)] = true
            }
        }
        liveData.value?.shopList?.forEach { shop ->
            shop.choose_free_goods?.forEach { store ->
                store.goods?.forEach { goods ->
                    goods.store_id = shop.store_id
                    goods.isChecked = itemOnLineMap[goodsKey(goods)] ?: false
                }
            }
        }
        // Runs after all marks are set, so chooseFirstGoods only acts on stores where none of the
        // goods matched a free_goods key.
        liveData.value?.shopList?.forEach { shop ->
            shop.choose_free_goods?.forEach { store ->
                if (!store.haveChooseGoods) {
                    store.chooseFirstGoods()
                }
            }
        }
        // Publishes only shops with a non-empty choose_free_goods list, or null when no cart is
        // loaded.
        selectableShops.value = liveData.value?.shopList?.filter {
            val store = it.choose_free_goods
            store != null && store.isNotEmpty()
        }
    }

    fun setGoodsChecked(item: OnlineCartBean.Shop.Goods.Model, index: Int) {
        LaunchBuilder {
            // The same call with "0" is used by unsetGoodsChecked, and both reload the cart
            // through refreshData afterwards.
            cartRepository.changeCartModel(item.cartId ?: "", "1")
        }.setBlock {
            refreshData()
        }.setShowLoading(true).launch()
    }

    fun unsetGoodsChecked(item: OnlineCartBean.Shop.Goods.Model, index: Int) {
        LaunchBuilder {
            cartRepository.changeCartModel(item.cartId ?: "", "0")
        }.setBlock {
            refreshData()
        }.setShowLoading(true).launch()
    }

    fun updateGoodsNum(item: OnlineCartBean.Shop.Goods.Model, num: Int) {
        LaunchBuilder {
            cartRepository.changeCartNum(item.cartId ?: "", num)
        }.setBlock {
            refreshData()
        }.setShowLoading(true).launch()
    }

    fun deleteGoods(item: OnlineCartBean.Shop.Goods.Model) {
        LaunchBuilder {
            cartRepository.removeCartModel(item.cartId ?: "")
        }.setBlock {
            refreshData()
        }.launch()
    }

    fun addGoodsToCart(data: List<ZeroBuyBean.Goods>, submit: Boolean = false) {
        // The limit check only applies when submitting: a free_count of 201 is blocked, while 200
        // passes. A missing cart counts as 0.
        if (submit && (liveData.value?.free_count ?: 0) > freeLimit) {
            freeLimitLive.value = true
            return
        }
        if (!submit) {
            isRefreshing = true
        }
        LaunchBuilder {
            // Each goods entry is stamped with the current shop id before the list is formatted
            // into the request.
            data.forEach { it.customer_id = UserHelper.getShopId() }
            orderRepository.submitFreeGoods(UrlListFormatter.format(data))
        }.setBlock {
            refreshData()
            if (submit) {
                submitCart()
            }
        }.setOnFailure {
            // When submitting, submitCart runs even if sending the free goods fails, so the order
            // is still attempted.
            if (submit) {
                submitCart()
            }
        }.launch()
    }

    fun submitCart() {
        val cartList = liveData.value?.shopList
        // Returns silently when there is no cart or no shops, without emitting any LiveData.
        if (cartList.isNullOrEmpty()) {
            return
        }
        if ((liveData.value?.free_count ?: 0) > freeLimit) {
            freeLimitLive.value = true
            return
        }
        var hasImid = false
        val submitList = mutableListOf<SubmitCartBean>()
        // Flattens every model of every goods in every shop into one SubmitCartBean, and notes
        // whether any shop's imid passes ImidChecker.
        cartList.forEach { shop ->
            if (ImidChecker.isValid(shop.imid)) {
                hasImid = true
            }
            shop.goods?.forEach { goods ->
                goods.models?.forEach {
                    val item = SubmitCartBean()
                    // The cartId is converted through NumberFormatter, with 0 passed as the
                    // fallback argument.
                    item.id = NumberFormatter.INSTANCE.toInt(it.cartId, 0)
                    item.num = it.num
                    submitList.add(item)
                }
            }
        }
        if (submitList.isEmpty()) {
            return
        }
        // 有店铺的 imid 通过校验时不直接提交，把列表交给观察者
        if (hasImid) {
            submitCartLive.value = submitList
            return
        }
        LaunchBuilder {
            cartRepository.submitOnlineOrder(UrlListFormatter.format(submitList))
        }.setBlock {
            // Both LiveData fields are set only after the order request succeeds.
            refreshEvent.value = true
            firstShopImidLive.value = true
        }.launch()
    }

    override suspend fun loadData(arg: Any?): OnlineCartBean? {
        // A null data field gives a null result, which isEmpty2 treats as empty.
        return orderRepository.getOnlineCart().data?.convert()
    }

    override fun isEmpty2(bean: OnlineCartBean?): Boolean {
        // True for a null bean and for a null or empty shop list.
        return bean?.shopList.isNullOrEmpty()
    }

    fun getFirstShopImid(): String? {
        // Null when no cart is loaded, when the shop list is empty, or when the first shop has no
        // imid.
        return liveData.value?.shopList?.firstOrNull()?.imid
    }

    companion object {
        /**
         * The three fields are joined with dashes. updateSelectableShops uses this key to match
         * free goods against selectable goods.
         */
        private fun goodsKey(item: ZeroBuyBean.Goods): String {
            return "${item.store_id}-${item.lyg_id}-${item.goods_id}"
        }
    }
}
