/*
 * Turns a cached sell order into a priced order summary for the order-detail screen, optionally
 * tied to a scanned shop and a scanned discount QR. onReload sets the currency and starts three
 * loads: the cached class products, the customer records and the lowest-price id. loadOrderCompute
 * fetches model prices and promotion offs in parallel, writes them into the selected products and
 * publishes an OrderCompute. modelPricesLoaded, promotionsLoaded and priceIntervals act as caches
 * that several actions clear so the next compute refetches. buildSellCartDetail reads the last
 * compute result and the selected products to fill a receipt bean.
 */
package com.calvetec.app.ui.coupon

import android.util.Log

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import app.shop.ActivityRepository
import app.shop.GoodsApi
import app.shop.ShopRepository

import com.calvetec.app.MainViewModel
import com.calvetec.lib.cache.CouponBean
import com.calvetec.lib.network.BaseResponse
import com.calvetec.lib.network.bean.ClassProductBean
import com.calvetec.lib.network.bean.GoodsPriceIntervalBean
import com.calvetec.lib.network.bean.OrderCompute
import com.calvetec.lib.network.bean.PriceIntervalBean
import com.calvetec.lib.network.bean.ProductBean
import com.calvetec.lib.network.bean.ProductModelBean
import com.calvetec.lib.network.bean.SearchUserBean
import com.calvetec.lib.network.bean.ShopBean
import com.corelibs.utils.UserHelper
import com.corelibs.utils.UserInfo
import com.taldefen.batteryhappy.bean.ScanSotreBean
import com.taldefen.batteryhappy.bean.SellCartDetailBean

import dalvito.base.mvvm.BaseViewModel
import dalvito.base.util.LogUtil

import app.base3.AppCallbacks
import observable.EventChannel
import event.EventLiveData
import app.helpers.JsonMapper
import app.message.ChatMessageManager
import app.message.QuoteApplyHandler
import j8.ToastHelper
import app.util.NumberFormatter

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

class OrderDetailViewModel : BaseViewModel() {

    /**
     * Read once in init from the current user and never reassigned, so later shop changes in
     * UserHelper are not seen here.
     */
    val selfShop: UserInfo.ShopBean?
    private val couponRepoLazy = lazy { GoodsApi() }
    private var modelPricesLoaded = false
    /**
     * Set only when getPricePcsAr returned data; only resetSelection clears it, together with
     * priceIntervals.
     */
    private var promotionsLoaded = false
    private val scanRepoLazy = lazy { ActivityRepository() }
    val priceTracker = EventChannel()
    /**
     * The setter sends "Price,<currency>" on priceTracker, then re-emits the current compute
     * result unchanged so observers redraw in the new currency without a refetch.
     */
    var currency = ""
        set(value) {
            field = value
            priceTracker.set("Price,$value")
            orderComputeResult.value = orderComputeData.value
        }
    /**
     * Filled by onReload with the shop currency followed by "USD"; each onReload appends both
     * again.
     */
    val currencies = mutableListOf<String>()
    private val scanShopResult = MutableLiveData<ScanSotreBean?>()
    val scanShopData: LiveData<ScanSotreBean?> get() = scanShopResult
    private val orderComputeResult = MutableLiveData<OrderCompute?>()
    val orderComputeData: LiveData<OrderCompute?> get() = orderComputeResult
    private val loadedSignal = MutableLiveData<Boolean>()
    val loadedSignalData: LiveData<Boolean> get() = loadedSignal
    private val exchangeRateEnabled = MutableLiveData<Boolean?>()
    val exchangeRateEnabledData: LiveData<Boolean?> get() = exchangeRateEnabled
    private val reloadTrigger = EventLiveData()
    val reloadData: LiveData<Void?> get() = reloadTrigger
    private val specialPriceResult = MutableLiveData<List<SearchUserBean>?>()
    val specialPriceData: LiveData<List<SearchUserBean>?> get() = specialPriceResult
    private val errorMessage = MutableLiveData<String?>()
    val errorMessageData: LiveData<String?> get() = errorMessage

    /**
     * Null Or Result
     */
    var coupon: CouponBean? = null
    /**
     * Promotion intervals from getPricePcsAr, kept across computes until resetSelection.
     */
    private val priceIntervals = mutableListOf<GoodsPriceIntervalBean>()
    /**
     * Sub-shop ids from findSonShop, consulted by isOwnShop.
     */
    private val selfShopIds = mutableListOf<String>()
    /**
     * Assigned only through setSelectedProducts; the compute step mutates its models and off
     * prices in place.
     */
    private var selectedProducts: MutableList<ProductBean>? = null
    /**
     * Set by loadClassProducts from the sell-order cache; supplies the order count, the
     * special-price request and the data sendClassProducts writes back.
     */
    private var classProducts: List<ClassProductBean>? = null

    init {
        selfShop = UserHelper.getrUser()?.selfShop
    }

    fun submitCoupon(
        planId: String,
        shopId: String,
        phoneNumber: String,
        sessionId: String,
        productId: String,
        exchangeRate: String,
        num: String,
        countryId: String
    ) {
        // After the rebate request, the setBlock handler clears the model-price cache, sends an
        // apply message carrying the chat shop's imid, and recomputes so the new rebate prices are
        // fetched.
        LaunchBuilder {
            ShopRepository().applyRebate(
                planId,
                shopId,
                phoneNumber,
                sessionId,
                productId,
                exchangeRate,
                num,
                countryId
            )
        }.apply {
            setBlock {
                modelPricesLoaded = false
                ChatMessageManager.instance.runWithShop {
                    QuoteApplyHandler.sendApplyMessage((it as ShopBean).imid)
                }
                loadOrderCompute()
            }
            launch()
        }
    }

    fun resetAndLoad() {
        modelPricesLoaded = false
        loadOrderCompute()
    }

    /**
     * The order count comes from classProducts, while prices are applied to selectedProducts; the
     * result is wrapped as a success response so it reaches setBlock like a network reply.
     */
    fun loadOrderCompute() {
        LaunchBuilder {
            val applyAmount = UserHelper.getrUser()?.selfShop?.apply_amount
            val numTotal = ClassProductBean.getOrderNumber(classProducts?.toMutableList())
            withContext(Dispatchers.IO) {
                val modelPricesJob = async {
                    applyModelPrices(selectedProducts)
                }
                val offJob = async {
                    applyPromotionPrices(selectedProducts)
                }
                // Both jobs are awaited before OrderCompute is built, so it sees model prices and
                // off prices together; they write different fields of the same products.
                modelPricesJob.await()
                offJob.await()
            }
            BaseResponse.createSuccessResponse(
                OrderCompute(selectedProducts, numTotal).init(
                    coupon,
                    MainViewModel.lastId
                )
            )
        }.apply {
            // Runs after many background actions, so no loading indicator is shown.
            setShowLoading(false)
            setBlock {
                val response = it
                orderComputeResult.value = response.getData()
            }
            launch()
        }
    }

    /**
     * Checks run in order: no data gives an error, an own shop gives a toast and stops, a shop
     * with name and phone becomes the scanned shop, and a currency mismatch gives an error without
     * setting the coupon.
     */
    fun scanCouponQr(qr_token: String) {
        LaunchBuilder {
            scanRepoLazy.value.getCouponInfo(qr_token)
        }.apply {
            setBlock {
                val shop = it.getData()
                if (shop == null) {
                    errorMessage.value = "Unavailable Discount QR"
                    return@setBlock
                }
                if (isOwnShop(shop.shopId)) {
                    ToastHelper.show(
                        AppCallbacks.getContext(),
                        "Within Promotion time, you can't make a promotion order to yourself.",
                        center = false
                    )
                    return@setBlock
                }
                if (!shop.shopName.isNullOrEmpty()
                    && !shop.phoneNumber.isNullOrEmpty()
                ) {
                    val scanShopBean = ScanSotreBean()
                    scanShopBean.shopName = shop.shopName
                    scanShopBean.phoneNumber = shop.phoneNumber
                    // The shop id is converted with a fallback of 0.
                    scanShopBean.shop_id = NumberFormatter.INSTANCE.toInt(shop.shopId, 0)
                    scanShopBean.imid = shop.imid ?: ""
                    modelPricesLoaded = false
                    scanShopResult.value = scanShopBean
                }
                // The scanned shop may already be set here even when the currency check fails; for
                // example currency "PHP" and shop currency "USD" give an error naming both while
                // coupon keeps its old value.
                if (shop.currency != currency) {
                    errorMessage.value =
                        "Unavailable Discount QR\nAvailable: ${currency}\n Current: ${shop.currency}"
                    return@setBlock
                }
                // The coupon is the same response object that was just checked as the shop.
                coupon = it.getData()
                loadOrderCompute()
            }
            setOnFailure {
                // Falls back to a fixed message when the failure carries none.
                errorMessage.value = it?.getGetMessage() ?: "Scan failed, please try again"
            }
            launch()
        }
    }

    fun loadExchangeRate() {
        val countryId = UserHelper.getCountryId()
        // Country ids below 1 skip the request.
        if (countryId < 1) return

        LaunchBuilder {
            scanRepoLazy.value.getCouponLowestPrice(countryId.toString())
        }.apply {
            setShowLoading(false)
            setBlock { response ->
                MainViewModel.lastId = response.data ?: "0"
                loadOrderCompute()
            }
            // Failures keep the previous lastId.
            setOnFailure { /* ignore */}
            launch()
        }
    }

    /**
     * Publishes the customer records; failures leave the previous list in place.
     */
    fun loadSpecialPrices() {
        LaunchBuilder {
            couponRepoLazy.value.getCustomerRecord()
        }.apply {
            setShowLoading(false)
            setBlock {
                specialPriceResult.value = it.getData()
            }
            setOnFailure { /* ignore */ }
            launch()
        }
    }

    private suspend fun applyModelPrices(products: MutableList<ProductBean>?) {
        // Model prices are fetched once until the flag is cleared; submitCoupon, resetAndLoad,
        // resetSelection, onScanShopResult and scanCouponQr clear it so a new shop or order
        // refetches.
        if (products.isNullOrEmpty() || modelPricesLoaded) return
        // With no scanned shop, shop_id is null and toString on a nullable gives the string
        // "null".
        val shopId = scanShopData.value?.shop_id.toString()
        val modelPriceResponse = couponRepoLazy.value.getSpecialPrice(shopId, classProducts.orEmpty())
        // A failed response leaves prices and the flag untouched, so the next compute retries.
        if (!modelPriceResponse.isSuccess()) return

        // Joins goods id and model name; goods 12 with model "A1" gives "12-A1", and two models
        // sharing a name in one goods map to one entry, the later one winning.
        fun modelKey(goods: ProductBean, model: ProductModelBean): String =
            "${goods.id}-${model.name}"

        val modelPriceMap = mutableMapOf<String, ProductModelBean>()
        modelPriceResponse.data?.forEach { goods ->
            goods.data?.forEach { model ->
                modelPriceMap[modelKey(goods, model)] = model
            }
        }

        // Every local model is overwritten; a model missing from the response gets null for all
        // four price fields.
        products.forEach { goods ->
            goods.data?.forEach { model ->
                val priceModel = modelPriceMap[modelKey(goods, model)]
                model.specialPrice = priceModel?.specialPrice
                model.retailPrice = priceModel?.retailPrice
                model.wholesalePrice = priceModel?.wholesalePrice
                model.tradeNumber = priceModel?.tradeNumber
            }
        }
        modelPricesLoaded = true
    }

    private suspend fun applyPromotionPrices(products: MutableList<ProductBean>?) {
        if (products.isNullOrEmpty()) return
        // The fetch happens only while the cache is empty and not yet loaded; if it returns
        // nothing, promotionsLoaded stays false so the next compute tries again.
        if (priceIntervals.isEmpty() && !promotionsLoaded) {
            val goodsIds = products.mapTo(mutableListOf()) { it.id.toString() }
            val priceResponse = couponRepoLazy.value.getPricePcsAr(goodsIds, UserHelper.getUserIdString())
            if (priceResponse.data != null && priceResponse.isSuccess()) {
                promotionsLoaded = true
                priceIntervals.clear()
                priceIntervals.addAll(priceResponse.data!!)
            }
        }

        // With no intervals at all, every product's off price is reset to 0.
        if (priceIntervals.isEmpty()) {
            products.forEach { it.setOffPrice(0) }
            return
        }

        // If several intervals share a goodsId, associateBy keeps the last one.
        val intervalMap = priceIntervals.associateBy { it.goodsId }
        products.forEach { product ->
            // Products without an interval entry keep their current off price
            val intervalBean = intervalMap[product.id.toString()] ?: return@forEach
            // Price ranges are tried first and count ranges only when none matched; the first
            // range containing the value wins, both ends inclusive. With totalPrice 100 and ranges
            // 0–100 off 5 and 100–200 off 10, off becomes 5.
            var matched = false
            intervalBean.price?.let { prices ->
                for (priceRange in prices) {
                    val totalPrice = NumberFormatter.INSTANCE.toDouble(product.totalPrice)
                    val start = NumberFormatter.INSTANCE.toDouble(priceRange.start)
                    val end = NumberFormatter.INSTANCE.toDouble(priceRange.end)
                    if (totalPrice in start..end) {
                        product.setOffPrice(NumberFormatter.INSTANCE.toInt(priceRange.off, 0))
                        matched = true
                        break
                    }
                }
            }
            if (matched) return@forEach
            intervalBean.pcs?.let { pcsList ->
                for (pcsRange in pcsList) {
                    val totalCount = NumberFormatter.INSTANCE.toDouble(product.totalCount)
                    val start = NumberFormatter.INSTANCE.toDouble(pcsRange.start)
                    val end = NumberFormatter.INSTANCE.toDouble(pcsRange.end)
                    if (totalCount in start..end) {
                        product.setOffPrice(NumberFormatter.INSTANCE.toInt(pcsRange.off, 0))
                        matched = true
                        break
                    }
                }
            }
            // A product with an interval entry but no matching range gets 0, unlike products
            // without an entry, which keep their value.
            if (!matched) {
                product.setOffPrice(0)
            }
        }
        // Dumps the products as JSON only when debug logging is on.
        if (LogUtil.INSTANCE.isDebugEnabled()) {
            Log.d("appLog", "产品赋值off：${JsonMapper.toJson(products)}")
        }
    }

    /**
     * Returns an empty bean when there is no self shop; order_no and date are left blank, and
     * totals stay unset until a compute has produced a result.
     */
    fun buildSellCartDetail(): SellCartDetailBean {
        val bean = SellCartDetailBean()
        val shop = selfShop ?: return bean

        bean.qr_img = shop.qr_img

        val info = SellCartDetailBean.InfoBean()
        info.tin = shop.tin
        info.teller = UserHelper.getrUser()?.shop?.shopName
        info.order_no = ""
        info.date = ""
        info.setShopName(shop.shopName)
        info.address = shop.address
        info.city = shop.city
        info.country_name = shop.countryName
        info.phoneNumber = UserHelper.getShopContactPhone()
        info.currency = shop.currency

        val compute = orderComputeData.value
        if (compute != null) {
            info.wlw_total_price = NumberFormatter.INSTANCE.formatString(compute.mTotalPrice)
            info.num_total = compute.mTotalCount
            info.wlw_profit_price = NumberFormatter.INSTANCE.formatString(compute.mDiscount)
            info.wlw_sum_price = NumberFormatter.INSTANCE.formatString(compute.mPay)
            info.offPrice = compute.mOffTotalPriceK
            info.bill_qty = compute.mGoodsCount
            // total_qty and num_total both take mTotalCount, while bill_qty takes mGoodsCount.
            info.total_qty = compute.mTotalCount
        }
        info.groups = buildGroups(selectedProducts)
        bean.info = info
        return bean
    }

    /**
     * Null or empty input gives an empty list without calling convert.
     */
    fun buildGroups(products: List<ProductBean>?): List<SellCartDetailBean.InfoBean.GroupBean> {
        if (products.isNullOrEmpty()) return emptyList()
        return SellCartDetailBean.InfoBean.GroupBean.convert(products)
    }

    /**
     * Runs on every onResume; the list is replaced only when the response has data, so a null
     * reply keeps the previous ids.
     */
    fun loadSelfShopIds() {
        LaunchBuilder {
            ShopRepository().findSonShop(UserHelper.getUserIdString())
        }.apply {
            setShowLoading(false)
            setBlock {
                val shopIds = it.data ?: return@setBlock
                selfShopIds.clear()
                selfShopIds.addAll(shopIds)
            }
            launch()
        }
    }

    /**
     * Until loadSelfShopIds has filled selfShopIds, only the UserHelper check can return true.
     */
    fun isOwnShop(shopId: String?): Boolean {
        if (UserHelper.isSelfShop(shopId)) return true
        return selfShopIds.any { it == shopId }
    }

    /**
     * Clears both price caches, so both price requests run again on the next compute.
     */
    fun resetSelection() {
        modelPricesLoaded = false
        promotionsLoaded = false
        priceIntervals.clear()
        loadOrderCompute()
    }

    fun removeProductModel(item: ProductModelBean) {
        // Does nothing when no products are selected yet.
        val products = selectedProducts ?: return
        val updated = ProductBean.removeModel(products, item)
        setSelectedProducts(updated)
        loadOrderCompute()
    }

    fun onScanShopResult(data: ScanSotreBean?) {
        // A new scanned shop changes the shopId sent for model prices, so the cache is cleared
        // before recomputing.
        modelPricesLoaded = false
        scanShopResult.value = data
        loadOrderCompute()
    }

    /**
     * Empty class products are filtered out before writing the cache; afterwards the page closes
     * when toTop is true, otherwise a reload event fires.
     */
    fun sendClassProducts(toTop: Boolean) {
        LaunchBuilder {
            val validList = ClassProductBean.filterEmpty(classProducts?.toMutableList())
            couponRepoLazy.value.setSellOrderCache(validList)
        }.apply {
            setBlock {
                if (toTop) {
                    finishPage()
                } else {
                    reloadTrigger.call()
                }
            }
            launch()
        }
    }

    /**
     * classProducts is assigned inside the request block before the product items are loaded from
     * it; this method publishes the products but does not recompute.
     */
    fun loadClassProducts() {
        LaunchBuilder {
            classProducts = couponRepoLazy.value.readSellOrderCache().data
            couponRepoLazy.value.loadProductItems(classProducts.orEmpty())
        }.apply {
            setShowLoading(false)
            setBlock {
                setSelectedProducts(it.data as MutableList<ProductBean>?)
                loadedSignal.value = true
            }
            launch()
        }
    }

    /**
     * Setting currency here fires its setter; the three loads run independently, so
     * loadExchangeRate's recompute may finish before or after the class products arrive.
     */
    override fun onReload() {
        super.onReload()
        selfShop?.let {
            currency = it.currency ?: ""
            currencies.add(currency)
            currencies.add("USD")
        }

        loadClassProducts()
        loadSpecialPrices()
        loadExchangeRate()
    }

    /**
     * exchangeRateEnabled is posted only in exchange-rate countries, as true when any product id
     * is enabled; postValue lets this run off the main thread.
     */
    fun setSelectedProducts(products: MutableList<ProductBean>?) {
        selectedProducts = products
        if (UserHelper.isEnableExchangeRateCountry()) {
            var filtered = false
            products?.let {
                filtered = it.any { product ->
                    UserHelper.isEnableExchangeRateGoods(product.id.toInt())
                }
            }
            exchangeRateEnabled.postValue(filtered)
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        loadSelfShopIds()
    }

    /**
     * Delegates to ProductBean with the current selection, which may be null.
     */
    fun getPrice0Products() = ProductBean.getPrice0Product(selectedProducts)
}
