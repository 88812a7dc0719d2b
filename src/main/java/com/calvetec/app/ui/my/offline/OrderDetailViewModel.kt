/*
 * Backs an offline sell-order screen: it loads the saved cart, prices it and exposes the result
 * through LiveData. loadLocalData reads the cached class products and product items into
 * setProducts. computeOrder then gathers model prices, price-interval discounts, zero-buy gift
 * groups and two activity flags in parallel on the IO dispatcher, builds an OrderCompute and posts
 * it to computeLiveData. Each fetch caches its result behind a loaded flag, so a later
 * computeOrder reuses it. postScanShop, submitOrder, clearSubmitting and resetState clear flags
 * first, which forces a refetch. buildSellCartDetail turns the last posted computation into a
 * receipt bean.
 */
package com.calvetec.app.ui.my.offline

import android.util.Log
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.calvetec.lib.cache.CouponBean
import com.calvetec.lib.network.BaseResponse
import com.calvetec.lib.network.bean.ClassProductBean
import com.calvetec.lib.network.bean.GoodsPriceIntervalBean
import com.calvetec.lib.network.bean.OrderCompute
import com.calvetec.lib.network.bean.ProductBean
import com.calvetec.lib.network.bean.ProductModelBean
import com.calvetec.lib.network.bean.SearchUserBean
import com.calvetec.lib.network.bean.ShopBean
import com.calvetec.lib.network.bean.ZeroBuyBean
import com.corelibs.utils.UserHelper
import com.corelibs.utils.UserInfo
import com.taldefen.batteryhappy.bean.ScanSotreBean
import com.taldefen.batteryhappy.bean.SellCartDetailBean
import dalvito.base.mvvm.BaseViewModel
import dalvito.base.mvvm.BaseViewModel.LaunchBuilder
import dalvito.base.util.LogUtil
import observable.EventChannel
import event.EventLiveData
import app.shop.GoodsApi
import app.shop.ShopRepository
import app.shop.ZeroBuyRepository
import app.helpers.JsonMapper
import j8.ToastHelper
import app.util.NumberFormatter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import app.message.ChatMessageManager
import app.message.QuoteApplyHandler
import uf.UrlListFormatter
import app.base3.AppCallbacks

class OrderDetailViewModel : BaseViewModel() {

    /**
     * Taken from the logged-in user's own shop; when it is null, buildSellCartDetail returns an
     * empty detail and onReload leaves currency untouched.
     */
    val shop: UserInfo.ShopBean? = UserHelper.getrUser()?.selfShop
    val analytics = EventChannel()

    var currency = ""
        set(value) {
            field = value
            analytics.set("Price,$value")
            // Hands the same OrderCompute object back to computeData, so observers redraw in the
            // new currency without a new computation; like any setValue, this must run on the main
            // thread.
            computeData.value = computeLiveData.value
        }
    /**
     * Filled by onReload with the shop currency followed by "USD".
     */
    val currencies = mutableListOf<String>()

    private val scanShopData = MutableLiveData<ScanSotreBean>()
    val scanShopLiveData: LiveData<ScanSotreBean> = scanShopData

    private val computeData = MutableLiveData<OrderCompute>()
    val computeLiveData: LiveData<OrderCompute> = computeData
    // 本地数据加载完成
    private val initDone = MutableLiveData<Boolean>()
    val initDoneLiveData: LiveData<Boolean> = initDone

    // 是否显示汇率转换入口
    private val exchangeRateEnabled = MutableLiveData<Boolean>()
    val exchangeRateEnabledLiveData: LiveData<Boolean> = exchangeRateEnabled

    private val refreshEvent = EventLiveData()
    val refreshEventLiveData: EventLiveData = refreshEvent

    private val shopListData = MutableLiveData<List<SearchUserBean>>()
    val shopListLiveData: LiveData<List<SearchUserBean>> = shopListData


    private val errorMessage = MutableLiveData<String>()
    val errorMessageLiveData: LiveData<String> = errorMessage


    val goodsApi by lazy { GoodsApi() }
    val orderApi by lazy { ZeroBuyRepository() }

    private var classProducts: List<ClassProductBean>? = null

    private var products: List<ProductBean>? = null

    /**
     * Recomputed from the current products on every read.
     */
    val zeroPriceProducts get() = ProductBean.getPrice0Product(products)

    val maxCartItems = 200
    var selectedIndex = 0
    /**
     * Set by scanGiftQr and passed to OrderCompute.initFreeGoods when free goods are enabled;
     * clearCoupons resets it.
     */
    var coupon: CouponBean? = null
    var goods: List<ZeroBuyBean.Goods>? = null
        private set

    /**
     * Special prices are requested per scanned shop id, so the cached model prices are dropped
     * before the new shop is stored and the order is recomputed.
     */
    fun postScanShop(bean: ScanSotreBean?) {
        modelPricesLoaded = false
        scanShopData.value = bean
        computeOrder()
    }

    fun setProducts(products: List<ProductBean>?) {
        this.products = products
        // When the country check fails, nothing is posted and exchangeRateEnabled keeps its
        // previous value; a null product list posts false.
        if (UserHelper.isEnableExchangeRateCountry()) {
            val enabled = products?.any { UserHelper.isEnableExchangeRateGoods(it.id.toInt()) } ?: false
            exchangeRateEnabled.postValue(enabled)
        }
    }


    fun updateGoods(goods: List<ZeroBuyBean.Goods>) {
        // Must run before the assignment, because compareGoods compares the previous list with the
        // incoming one.
        compareGoods(this.goods, goods)
        this.goods = goods
        computeOrder()
    }

    fun submitOrder(shopId: String, productData: String, couponId: String, massage: String, payType: String, faOrderNo: String, total_price: String, total_currency: String) {

        LaunchBuilder {
            // Only on success does the block below clear the model-price cache, send the apply
            // message to the shop's IM id and recompute.
            ShopRepository().applyRebate(shopId, productData, couponId, massage, payType, faOrderNo, total_price, total_currency)
        }.setBlock {
            modelPricesLoaded = false//下次订单重新请求商品价格
            ChatMessageManager.instance.runWithShop {
                QuoteApplyHandler.sendApplyMessage((it as ShopBean).imid)
            }
            computeOrder()
        }.launch()
    }

    fun clearSubmitting() {
        modelPricesLoaded = false//下次订单重新请求商品价格
        computeOrder()
    }

    var goodsChanged = false

    // Free item count of the previous computation, so the over-limit toast shows once per increase.
    var lastFreeCount = 0

    /**
     * Sets goodsChanged from the list sizes first, then from the sets of goods_id, so order and
     * repeated ids are ignored. For example, [A,B] against [B,A] counts as unchanged, and [A,A,B]
     * against [A,B,B] also counts as unchanged. [A,A] against [A,B] counts as changed, and a null
     * old list against an empty new one counts as unchanged.
     */
    private fun compareGoods(old: List<ZeroBuyBean.Goods>?, new: List<ZeroBuyBean.Goods>) {
        // 校验比对数量与集合
        if ((old?.size ?: 0) != new.size) {
            goodsChanged = true
        } else {
            val oldIds = mutableSetOf<Any?>()
            old?.forEach { oldIds.add(it.goods_id) }
            val newIds = mutableSetOf<Any?>()
            new.forEach { newIds.add(it.goods_id) }
            goodsChanged = oldIds != newIds
        }
    }

    /**
     * Each loaded flag is set only after a successful response, so a failed fetch is retried on
     * the next computeOrder. In the shown code, only the model-price and interval flags are ever
     * cleared.
     */
    private var modelPricesLoaded = false
    private var priceIntervalsLoaded = false
    private val priceIntervals = arrayListOf<GoodsPriceIntervalBean>()
    private var zeroBuyLoaded = false
    private val zeroBuyGroups = arrayListOf<ZeroBuyBean>()
    private var shopTypeLoaded = false
    private var promotionEnabled = false
    private var freeGoodsLoaded = false
    private var freeGoodsType = 0


    // 重新拉取所需数据并计算订单
    fun computeOrder(){
        LaunchBuilder {
            // Read on the calling side before the IO block and later passed to OrderCompute.init;
            // a missing shop gives empty strings.
            val applyAmount = UserHelper.getrUser()?.selfShop?.apply_amount ?: ""
            val applyRatio = UserHelper.getrUser()?.selfShop?.apply_ratio ?: ""
            val orderNumber = ClassProductBean.getOrderNumber(classProducts?.toMutableList())
            // IO 聚合拉取（并行）
            withContext(Dispatchers.IO) {
                val modelPrices = async { applyModelPrices(products) }
                // Waits for modelPrices first, so interval matching runs only after the model
                // prices are written, and the two jobs never update the same products at the same
                // time.
                val intervals   = async { modelPrices.await(); applyPriceIntervals(products) }
                val zeroBuy     = async { fetchZeroBuy() }
                val shopFlag    = async { fetchShopTypeFlag() }
                val freeGoods   = async { fetchFreeGoodsType() }

                // All five jobs must finish before the computation below, which reads
                // zeroBuyGroups, promotionEnabled and freeGoodsType.
                modelPrices.await()
                intervals.await()
                zeroBuy.await()
                shopFlag.await()
                freeGoods.await()
            }

            // 计算和应用
            val compute = OrderCompute(products, orderNumber)
            // Gift goods from the zero-buy groups are applied only when the promotion flag is 2
            // and the free-goods type is 1, and before the apply amount and ratio are applied.
            if (isFreeGoodsEnabled()) {
                compute.initFreeGoods(coupon, zeroBuyGroups, goods)
            }
            compute.init(applyAmount, applyRatio)
            // Wrapped as a success response because the launch block returns a BaseResponse;
            // setBlock then posts its data.
            BaseResponse.createSuccessResponse(compute)
        }.setBlock {
            computeData.value = it.data
        }.setShowLoading(false)
            .launch()
    }

    /**
     * Skipped once loaded. Otherwise it rebuilds zeroBuyGroups, keeping only goods with positive
     * stock and only groups that still hold goods. For example, a group with stocks 0, 3 and a
     * type-1 item at 0 keeps the item with stock 3 and the type-1 item. A successful empty list
     * still marks the data as loaded.
     */
    private suspend fun fetchZeroBuy() {
        if (zeroBuyLoaded) return
        val zeroBuyResp = orderApi.getFreeGoods()
            if (zeroBuyResp.data != null && zeroBuyResp.isSuccess) {
                val zeroBuyList = zeroBuyResp.data
                zeroBuyGroups.clear()
                zeroBuyList?.forEach { group ->
                    val validGoods = mutableListOf<ZeroBuyBean.Goods>()
                    group.goods?.forEach { g ->
                        // 固定 type=1 的商品，视为不限量：总库存按无限处理（Int.MAX_VALUE）
                        if (g.type == 1) {
                            g.stock_count = Int.MAX_VALUE
                        }
                        if (g.stock_count > 0) {
                            validGoods.add(g)
                        }
                    }
                    if (validGoods.isNotEmpty()) {
                        group.goods = validGoods
                        zeroBuyGroups.add(group)
                    }
                }
                zeroBuyLoaded = true
            }
    }

    /**
     * Looks up the gift QR token. A null result posts an error, and the caller's own shop only
     * shows a toast. Otherwise the shop is posted when both its name and phone are present, and
     * the coupon is always stored before recomputing. Unlike postScanShop, this leaves
     * modelPricesLoaded as it is.
     */
    fun scanGiftQr(qrToken: String) {
        LaunchBuilder {
            orderApi.getCouponInfo(qrToken)
        }.setBlock { data ->
            val info = data.data
            // 校验二维码返回结果
            if (info == null) {
                errorMessage.value = "Unavailable Gift QR"
                return@setBlock
            }
            // 自己的店铺不能作为扫码店铺
            val shopId = info.shopId
            if (isOwnShop(shopId)) {
                ToastHelper.show(
                    AppCallbacks.getContext(),
                    "Within Promotion time, you can't make a promotion order to yourself.",
                    center = false
                )
                return@setBlock
            }
            if (!info.shopName.isNullOrEmpty() && !info.phoneNumber.isNullOrEmpty()) {
                // 有效则推送到 scanShopData
                val scan = ScanSotreBean().apply {
                    this.shopName = info.shopName
                    this.phoneNumber = info.phoneNumber
                    // A shop id that is not numeric falls back to 0.
                    this.shop_id = NumberFormatter.instance.toInt(info.shopId, 0)
                    this.imid = info.imid ?: ""
                }
                scanShopData.value = scan
            }
            coupon = data.data
            computeOrder()
        }.setOnFailure {
            // Falls back to a fixed text when the failure carries no message.
            errorMessage.value = it?.getMessage ?: "Scan failed, please try again"
        }.launch()
    }

    /**
     * Loads customer records into shopListLiveData; failures are ignored and no loader is shown.
     */
    fun fetchShopInfo() {
        LaunchBuilder {
            goodsApi.getCustomerRecord()
        }.setBlock { data ->
            shopListData.value = data.data
        }.setOnFailure {
        }.setShowLoading(false)
            .launch()
    }

    /**
     * Promotion counts as enabled only when the activity status equals 2; an unsuccessful or empty
     * response leaves the flag unloaded for a retry.
     */
    private suspend fun fetchShopTypeFlag() {
        if (shopTypeLoaded) return
            val shopId = UserHelper.getShopId()
            val resp = orderApi.getActivityStatus(shopId)
            val data = resp.data
            if (data != null && resp.isSuccess) {
                val flag = data.toInt()
                shopTypeLoaded = true
                promotionEnabled = flag == 2
            }
    }

    /**
     * Fetches the discount rules once, keyed by goods id. For each product with a rule entry, the
     * first price rule whose inclusive [start, end] contains totalPrice sets the off price. If
     * none matches, the first pcs rule containing totalCount is used, and otherwise the off price
     * is 0. For example, with price rules 0–99 off 5 and 100–199 off 10, a totalPrice of 150 gives
     * 10. A totalPrice of 250 with pcs rule 1–10 off 3 and a count of 4 gives 3.
     */
    private suspend fun applyPriceIntervals(products: List<ProductBean>?) {
        if (products.isNullOrEmpty()) return

        // 确保已缓存规则
        if (priceIntervals.isEmpty() && !priceIntervalsLoaded) {
                val goodsIds = products.map { it.id.toString() }
                val resp = goodsApi.getPricePcsAr(goodsIds.toMutableList(), UserHelper.getUserIdString())
                val data = resp.data
                if (data != null && resp.isSuccess) {
                    priceIntervalsLoaded = true
                    priceIntervals.clear()
                    priceIntervals.addAll(data)
                }
        }

        // No rules, including a successful empty reply, sets every product's off price to 0;
        // products missing from a non-empty rule map keep their current value.
        if (priceIntervals.isEmpty()) {
            products.forEach { it.setOffPrice(0) }
            return
        }

        // goodsId -> interval 映射
        val intervalMap = hashMapOf<String, GoodsPriceIntervalBean>()
        // If goodsId repeats, the later entry wins.
        priceIntervals.forEach { g -> intervalMap[g.goodsId] = g }

        // 逐商品赋值
        products.forEach { p ->
            val interval = intervalMap[p.id.toString()]
            if (interval != null) {
                var matched = false
                // 1) price 规则：按 totalPrice 匹配折扣
                interval.price?.let { priceList ->
                    for (rule in priceList) {
                        val totalPrice = NumberFormatter.instance.toDouble(p.totalPrice)
                        val s = NumberFormatter.instance.toDouble(rule.start)
                        val e = NumberFormatter.instance.toDouble(rule.end)
                        if (totalPrice in s..e) { // [start, end]
                            matched = true; p.setOffPrice(NumberFormatter.instance.toInt(rule.off, 0))
                            break
                        }
                    }
                }
                // 2) pcs 规则：price 未命中时，再按 totalCount 匹配
                if (!matched) {
                    interval.pcs?.let { pcsList ->
                        for (rule in pcsList) {
                            val cnt = NumberFormatter.instance.toDouble(p.totalCount)
                            val s = NumberFormatter.instance.toDouble(rule.start)
                            val e = NumberFormatter.instance.toDouble(rule.end)
                            if (cnt in s..e) { // [start, end]
                                matched = true
                                p.setOffPrice(NumberFormatter.instance.toInt(rule.off, 0))
                                break
                            }
                        }
                    }
                }
                if (!matched) {
                    p.setOffPrice(0)
                }
            }
        }

        if (LogUtil.INSTANCE.isDebugEnabled()) Log.d("appLog", "产品赋值off：${JsonMapper.toJson(products)}")
    }

    /**
     * Requests special prices for the scanned shop and copies them onto matching models by the
     * goodsId-modelName key, such as "12-Red". Models with no returned entry get all four prices
     * set to null. A failed response returns before the loaded flag is set.
     */
    private suspend fun applyModelPrices(products: List<ProductBean>?) {
        if (products == null || products.isEmpty()) return

        if (modelPricesLoaded) return

            val scanShop = scanShopLiveData.value
            // Without a scanned shop, Kotlin's toString on a null id sends the text "null".
            val shopId = scanShop?.shop_id.toString()

        val resp1 = goodsApi.getSpecialPrice(shopId, classProducts.orEmpty())
        if (!resp1.isSuccess) return

        val modelPriceMap = hashMapOf<String, ProductModelBean>()
                val list = resp1.data as List<ProductBean>?
                list?.forEach { g ->
                    g.data?.forEach { m ->
                        modelPriceMap[modelKey(g, m)] = m
                    }
                }

        // 回填到手上的型号，未取到的型号价格置空
        products.forEach { g ->
            g.data?.forEach { m ->
                val p = modelPriceMap[modelKey(g, m)]
                m.specialPrice = p?.specialPrice
                m.retailPrice = p?.retailPrice
                m.wholesalePrice = p?.wholesalePrice
                m.tradeNumber = p?.tradeNumber
            }
        }
        modelPricesLoaded = true
    }

    /**
     * Models that share a name within one product map to the same key, so the last one returned
     * wins.
     */
    private fun modelKey(goods: ProductBean, model: ProductModelBean) = "${goods.id}-${model.name}"

    /**
     * Stores the free-goods type once it loads successfully; isFreeGoodsEnabled needs it to be 1.
     */
    private suspend fun fetchFreeGoodsType() {
        if (freeGoodsLoaded) return
            val resp = orderApi.getLygActivityStatus()
            val data = resp.data
            if (data != null && resp.isSuccess) {
                val typeValue = data.toInt()
                freeGoodsLoaded = true
                freeGoodsType = typeValue
            }
    }

    /**
     * Copies the shop header and the last posted computation into a receipt bean; order number and
     * date are left blank. The teller comes from the user's shop, not selfShop.
     */
    fun buildSellCartDetail(): SellCartDetailBean {
        val detail = SellCartDetailBean()
        val shop = this.shop ?: return detail
        detail.qr_img = shop.qr_img
        val info = SellCartDetailBean.InfoBean()
        info.tin = shop.tin
        info.teller = UserHelper.getrUser()?.shop?.shopName
        info.order_no = ""
        info.date = ""
        info.shopName = shop.shopName
        info.address = shop.address
        info.city = shop.city
        info.country_name = shop.countryName
        info.phoneNumber = UserHelper.getShopContactPhone()
        info.currency = shop.currency
        val compute = computeLiveData.value
        // Without a posted computation, the totals are left unset while the groups are still
        // built.
        if (compute != null) {
            info.wlw_total_price = NumberFormatter.instance.formatString(compute.mTotalPrice)
            info.num_total = compute.mTotalCount
            info.wlw_profit_price = NumberFormatter.instance.formatString(compute.mDiscount)
            info.wlw_sum_price = NumberFormatter.instance.formatString(compute.mPay)
            info.offPrice = compute.mOffTotalPriceK
            info.coupon_img = compute.couponBean?.thumbnailImg
            info.free_qty = compute.mFreeCount
            info.bill_qty = compute.mGoodsCount
            info.total_qty = compute.mTotalCount
            info.free_coupon_img = compute.freeGoodsCouponBean?.thumbnailImg
            info.free_goods = compute.freeGoods
        }
        info.groups = buildGroups(products)
        detail.info = info
        return detail
    }

    /**
     * The currency assignment goes through the setter, so it records the analytics entry and
     * reposts the current computation. The local cart and the customer list load afterwards.
     */
    override fun onReload() {
        super.onReload()
        shop?.let {
            currency = it.currency ?: ""
            currencies.add(currency)
            currencies.add("USD")
        }
        loadLocalData()
        fetchShopInfo()
    }

    /**
     * Filled by loadSelfShopIds on every resume; replaced only when the response carries data.
     */
    private val selfShopIds = arrayListOf<String>()
    /**
     * 查询用户自己的店铺id
     */
    fun loadSelfShopIds(){
        LaunchBuilder {
            ShopRepository().findSonShop(UserHelper.getUserIdString())
        }.setBlock {
            it.data?.let { list ->
                selfShopIds.clear()
                selfShopIds.addAll(list)
            }
        }.setShowLoading(false)
            .launch()
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        loadSelfShopIds()
    }

    /**
     * Matches either the user's own shop check or one of the loaded son-shop ids, so an id from
     * before the first load finishes is checked against UserHelper alone.
     */
    fun isOwnShop(shopId:String): Boolean {
        return UserHelper.isSelfShop(shopId) || selfShopIds.contains(shopId)
    }

    /**
     * Clears only the model-price and interval caches before recomputing; the zero-buy and
     * activity-flag data stay cached.
     */
    fun resetState(){
        modelPricesLoaded = false
        priceIntervalsLoaded = false

        priceIntervals.clear()

        computeOrder()
    }

    //删除型号
    fun removeModel( item: ProductModelBean) {
        // With no products loaded, this does nothing and does not recompute.
        val type = products ?: return
        setProducts(ProductBean.removeModel(type,item))

        computeOrder()
    }

    /**
     * Clears the free-goods coupon on the current computation object in place without notifying
     * observers. Neither this nor the goods reset updates goodsChanged or recomputes.
     */
    fun clearCoupons(){
        coupon = null
        computeLiveData.value?.freeGoodsCouponBean = null
        goods = null
    }

    fun clearCart() {
        LaunchBuilder {
            // Writes the class products, after ClassProductBean.filterEmpty, back to the
            // sell-order cache, then fires refreshEvent on success.
            val filtered = ClassProductBean.filterEmpty(classProducts?.toMutableList())
            goodsApi.setSellOrderCache(filtered)
        }.setBlock {
            refreshEvent.call()
        }.launch()
    }

    /**
     * Reads the cached class products inside the background block, so classProducts is set before
     * the product items load. The resulting items go through setProducts before initDone becomes
     * true.
     */
    fun loadLocalData() {
        LaunchBuilder {
            val resp = goodsApi.readSellOrderCache()
            classProducts = resp.data
            goodsApi.loadProductItems(classProducts.orEmpty())
        }.setBlock { data ->
            // 触发外部界面刷新
            val newList = data.data
            setProducts(newList)
            initDone.value = true
            if (LogUtil.INSTANCE.isDebugEnabled()) Log.d("appLog", "本地存储的数据：${products?.let { UrlListFormatter.format(it) }}")
        }.setShowLoading(false)
            .launch()

    }

    fun buildGroups(products: List<ProductBean>?): List<SellCartDetailBean.InfoBean.GroupBean> {
       // Null or empty products give no groups instead of calling convert.
       return if (products.isNullOrEmpty()) {
            emptyList()
        } else {
            SellCartDetailBean.InfoBean.GroupBean.convert(products)
        }
    }

    // 是否启用赠品（当 promotionEnabled 且 freeGoodsType == 1）
    fun isFreeGoodsEnabled(): Boolean {
        return promotionEnabled && freeGoodsType == 1
    }
}
