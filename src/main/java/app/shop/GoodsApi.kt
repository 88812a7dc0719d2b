/*
 * Loads a shop's goods, keeps them in memory with an offline cache behind them, and serves
 * filtered views of them to a single listener. It also wraps the shop's other network calls
 * (printing, prices, deletion) and reads and writes the sell-order pre-cache. refreshGoodsData
 * reads the in-memory list first, then the offline cache, and fetches from the server only when
 * both are empty. refreshGoods reloads in the background and replaces the list on success. The
 * listener is told of changes only after setLoaded(true) has been called, and every change to the
 * goods list goes through updateGoodsAndNotify.
 */
package app.shop

import android.util.Log
import app.helpers.JsonMapper
import com.calvetec.app.MainViewModel
import com.calvetec.lib.cache.OfflineGoodsCache
import com.calvetec.lib.cache.SellOrderPreCache
import com.calvetec.lib.network.BaseResponse
import com.calvetec.lib.network.api.OfflineApi
import com.calvetec.lib.network.bean.ClassProductBean
import com.calvetec.lib.network.bean.GoodsPriceIntervalBean
import com.calvetec.lib.network.bean.OrderCompute
import com.calvetec.lib.network.bean.ProductBean
import com.calvetec.lib.network.bean.ProductModelBean
import com.corelibs.utils.LogUtils
import com.corelibs.utils.UserHelper
import com.taldefen.batteryhappy.bean.ScanSotreBean
import dalvito.base.util.LogUtil
import json.JsonUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.corelibs.utils.LogUtils as AppLog
import xf.RetrofitFactory
import uf.UrlListFormatter

class GoodsApi {
    /**
     * The Retrofit service is created on the first read of api, not when this class is built.
     */
    val apiLazy = lazy {
        RetrofitFactory.create(OfflineApi::class.java)
    }

    /**
     * Holds at most one listener, and each setListener call replaces it. It is called from
     * updateGoodsAndNotify, which every caller here runs on the main dispatcher.
     */
    private var listener: OnGoodsLoadedListener? = null

    //数据源直接操作的数据源
    var goods: List<ProductBean>? = null
        /**
         * Only updateGoodsAndNotify writes this list. A null value means nothing is loaded, and
         * refreshGoodsData then falls back to the cache and the network.
         */
        private set

    fun setListener(listener: OnGoodsLoadedListener?) {
        this.listener = listener
    }

    /**
     * Starts false, so early updates (such as a cache read at startup) change goods without
     * telling the listener. It becomes true after a successful fetch.
     */
    private var loaded = false
    fun setLoaded(value: Boolean) {
        loaded = value
    }

    //更新数据源并通知到界面
    private fun updateGoodsAndNotify(goods: List<ProductBean>?) {
        this.goods = goods
        if (loaded) {
            listener?.onGoodsLoaded(this.goods)
        }
    }

    val api get() = apiLazy.value

    /**
     * With direct true it always calls the plain goods endpoint. Otherwise fetchGoodsByMode
     * chooses the endpoint by MainViewModel.reportedFlag.
     */
    private suspend fun fetchGoodsEntry(
        direct: Boolean,
    ): BaseResponse<List<ProductBean>> {
        val params = mutableMapOf(
            "shop_id" to "${UserHelper.getUserId()}"
        )
        return if (direct) {
            fetchGoods(params)
        } else {
            fetchGoodsByMode(params)
        }
    }

    // Category "15" or flag "1" lets every product pass the category filter
    private fun isSpecialCategory(category: String?, allLyg: String?) =
        category == "15" || allLyg == "1"

    /**
     * Runs on the IO dispatcher but makes every listener-visible change on Main. page is only
     * logged. With refresh true the list is cleared first, so the cache and network path below
     * always runs.
     */
    suspend fun refreshGoodsData(
        page: Int,
        category: String?,
        customShopName: String?,
        allLyg: String?,
        direct: Boolean,
        refresh: Boolean = false,
    ): BaseResponse<List<ProductBean>> = withContext(Dispatchers.IO) {
        LogUtils.d("参数 - page：$page,category：$category,hint：$customShopName,flag：$allLyg")
        if (refresh) {
            withContext(Dispatchers.Main) { updateGoodsAndNotify(null) }
        }
        if (goods == null) {
            // The cached value replaces goods even when it is null. refreshGoods then reloads in
            // the background without being awaited, so a later network result may overwrite what
            // is filtered here.
            val cached = OfflineGoodsCache().value
            withContext(Dispatchers.Main) { updateGoodsAndNotify(cached) }
            refreshGoods(direct)
        }
        val currentGoods = goods
        if (currentGoods != null) {
            // A product passes when its classId as a string equals category (or the category is
            // special) and its name contains customShopName, ignoring case. For example, category
            // "3" with search "aa" keeps a product of class 3 named "Battery AA". An empty or null
            // search keeps the whole category.
            val result = mutableListOf<ProductBean>()

            //循环确定 父类中满足，商品名称满足
            currentGoods.forEach { goodsBean ->
                //判断类型是否是指定类型
                if (category != goodsBean.classId.toString() && !isSpecialCategory(
                        category,
                        allLyg
                    )
                ) {
                    return@forEach
                }
                if (customShopName.isNullOrEmpty() || goodsBean.name.contains(
                        customShopName,
                        true
                    )
                ) {
                    result.add(goodsBean)
                }
            }

            return@withContext BaseResponse.createSuccessResponse(result)
        }
        // This point is reached only when neither memory nor cache held goods. The server response
        // is returned without the local filter applied.
        val response = fetchGoodsEntry(direct)
        // The result is kept in memory and cache only for an unfiltered, all-category request,
        // because a filtered result would otherwise stand in for the full list. Writing to the
        // cache is skipped when the response data is null.
        if ((customShopName.isNullOrEmpty() && isSpecialCategory(category, allLyg))) {
            withContext(Dispatchers.Main) {
                setLoaded(true)
                updateGoodsAndNotify(response.data)
            }
            goods?.let {
                OfflineGoodsCache().value = it
            }
        }
        return@withContext response
    }

    private suspend fun fetchGoodsByMode(params: Map<String, String>): BaseResponse<List<ProductBean>> {
        // A true reportedFlag routes the request to the coupon goods endpoint instead of the plain
        // one.
        return if (MainViewModel.reportedFlag) {
            api.getGoodsCoupon(params)
        } else {
            fetchGoods(params)
        }
    }

    private suspend fun fetchGoods(params: Map<String, String>): BaseResponse<List<ProductBean>> {
        return api.getGoods(params)
    }

    /**
     * Launched on GlobalScope, so it outlives any screen that started it. A true argument selects
     * the plain endpoint, the same choice direct makes in fetchGoodsEntry. A failed response
     * leaves goods unchanged, and exceptions are only logged.
     */
    fun refreshGoods(allLyg: Boolean) {
        GlobalScope.launch(Dispatchers.Main) {
            try {
                val response = withContext(Dispatchers.IO) {
                    val userId = UserHelper.getUserId()
                    val params = mutableMapOf(
                        "shop_id" to "$userId"
                    )
                    if (allLyg) {
                        fetchGoods(params)
                    } else {
                        fetchGoodsByMode(params)
                    }
                }
                val data = response.data
                if (response.isSuccess) {
                    // Marks the list as loaded before the update, so this first successful fetch
                    // is also passed to the listener.
                    setLoaded(true)
                    updateGoodsAndNotify(data)
                    goods?.let {
                        OfflineGoodsCache().value = it
                    }
                }
            } catch (e: Exception) {
                AppLog.d("获取店铺商品发生了错误：" + e.message)
            }
        }
    }

    /**
     * A null info returns an empty success and leaves the pre-cache untouched. Otherwise info is
     * merged into the cached list and the merged list is stored and returned.
     */
    suspend fun mergeClassProducts(info: ClassProductBean?) =
        withContext(Dispatchers.IO) {
            if (info == null) {
                BaseResponse.createSuccessResponse()
            } else {
                val classProducts = SellOrderPreCache().value
                val merge = ClassProductBean.merge(
                    classProducts,
                    info,
                    true,
                    true
                )
                setSellOrderCache(merge)
            }
        }

    /**
     * Null clears the cache and any list replaces it. The response echoes what was passed in.
     */
    suspend fun setSellOrderCache(info: List<ClassProductBean>?) =
        withContext(Dispatchers.IO) {
            if (info == null) {
                SellOrderPreCache().clear()
            } else {
                SellOrderPreCache().value = info
            }
            return@withContext BaseResponse.createSuccessResponse(info)
        }

    suspend fun clearSellOrderCache() = withContext(Dispatchers.IO) {
        SellOrderPreCache().clear()
        return@withContext BaseResponse.createSuccessResponse()
    }

    /**
     * Puts the goods of an order into the sell-order pre-cache, in place of what it held.
     */
    suspend fun uploadClassProducts(info: List<ClassProductBean>) = setSellOrderCache(info)

    suspend fun readSellOrderCache() = withContext(Dispatchers.IO) {
        return@withContext BaseResponse.createSuccessResponse(SellOrderPreCache().value)
    }

    suspend fun printLabel(goods_id: String?) = withContext(Dispatchers.IO) {
        api.print(goods_id, "1")
    }

    suspend fun printOrderNative(compute: OrderCompute, bean: ScanSotreBean?) =
        withContext(Dispatchers.IO) {
            // Values may be null, for example when getToken returns null, and they are put into
            // the map as they are. The insertion order is kept.
            val map = LinkedHashMap<String, String?>()
            map["token"] = UserHelper.getToken()
            map["param"] = JsonUtil.getInstance().toJson(OrderCompute.covert(compute))
            if (bean != null) {
                map["customer"] = bean.shopName
                map["phone"] = bean.phoneNumber
                map["customer_id"] = bean.shop_id.toString()
            }
            // is_change is "1" whenever an order number is present, and order_number falls back to
            // "" when it is missing.
            map["is_change"] = if (compute.orderNumber.isNullOrEmpty()) "0" else "1"
            map["order_number"] = compute.orderNumber ?: ""
            // gift_json and lyg_qr_token are sent only when their source objects exist.
            compute.freeGoods?.let {
                map["gift_json"] = UrlListFormatter.format(it)
            }
            compute.freeGoodsCouponBean?.let {
                map["lyg_qr_token"] = it.qrToken ?: ""
            }
            val respond: BaseResponse<*>?
            when (compute.couponCode) {
                -1 -> {
                    respond = api.printOrderInfoNativeCache(map)
                }

                -2 -> {
                    map["qr_token"] = compute.couponBean?.qrToken.orEmpty()
                    respond = api.onlineChangeShop(map)
                }

                else -> {
                    if (compute.couponCode == 2) {
                        map["qr_token"] = compute.couponBean?.qrToken.orEmpty()
                    }
                    respond = api.printOrderInfoNativeCacheCoupon(map)
                }
            }
            return@withContext respond
        }

    suspend fun printOrderOnline(orderId: String?, bean: ScanSotreBean?) =
        withContext(Dispatchers.IO) {
            val map = LinkedHashMap<String, String?>()
            map["token"] = UserHelper.getToken()
            // The order id is sent even when it is null.
            map["id"] = orderId

            if (bean != null) {
                map["customer"] = bean.shopName
                map["phone"] = bean.phoneNumber
                map["customer_id"] = bean.shop_id.toString()
            }
            api.printOrderInfoOnline(map)
        }

    suspend fun getCustomerRecord() = withContext(Dispatchers.IO) {
        api.getCustomerRecord()
    }

    suspend fun loadModelItems(goods: List<ClassProductBean>) =
        withContext(Dispatchers.IO) {
            return@withContext BaseResponse.createSuccessResponse(
                ClassProductBean.getModelItem(
                    goods
                )
            )
        }

    suspend fun loadProductItems(goods: List<ClassProductBean>) =
        withContext(Dispatchers.IO) {
            return@withContext BaseResponse.createSuccessResponse(
                ClassProductBean.getProductItem(
                    goods
                )
            )
        }

    suspend fun getGoodsPrice(goods_id: String?) =
        withContext(Dispatchers.IO) {
            api.getGoodsPrice(goods_id)
        }

    suspend fun getGoodsPricePcs(
        goods_id: String,
        trade_num: String
    ) = withContext(Dispatchers.IO) {
        api.getPricePcs(goods_id, trade_num)
    }


    suspend fun getPricePcsAr(areaArr: MutableList<String>, customShopId: String): BaseResponse<List<GoodsPriceIntervalBean>> =
        withContext(Dispatchers.IO) {
            // The request is logged only when debug logging is on.
            if (LogUtil.INSTANCE.isDebugEnabled()) {
                Log.d("appLog", "获取价格区间：${JsonMapper.toJson(areaArr)}")
            }
            // Joins the entries with commas and nothing else, so ["1","5","10"] becomes "1,5,10"
            // and an empty list sends "".
            val sb = StringBuilder()
            areaArr.forEachIndexed { index, s ->
                if (index > 0) {
                    sb.append(",")
                }
                sb.append(s)
            }
            return@withContext api.getPricePcsAr(sb.toString(), customShopId)
        }

    /***
     * 更新商品售价
     */
    suspend fun savePlatformPrice(
        goods_id: String,
        formData: String,
        typeArr: MutableList<String>,
    ) = withContext(Dispatchers.IO) {
        val map = LinkedHashMap<String, String>()
        map["goods_id"] = goods_id
        // formData is sent under the trade_num key.
        map["trade_num"] = formData
        map["type_arr"] = UrlListFormatter.format(typeArr)
        api.saveGoodsPricePlatform(map)
    }

    suspend fun deleteGoods(
        goods_id: String,
    ) = withContext(Dispatchers.IO) {
        api.deleteGoods(goods_id)
    }

    suspend fun saveGoodsPrice(
        goods_id: String,
        title: String,
        typeId: String,
        formData: String,
        typeArr: MutableList<String>,
        priceArr: MutableList<String>,
        pcsArr: MutableList<String>
    ) = withContext(Dispatchers.IO) {
        val map = LinkedHashMap<String, String>()
        map["goods_id"] = goods_id
        map["goods_name"] = title
        map["category_id"] = typeId
        map["trade_num"] = formData
        // The "more" flag is always sent as "1". The three lists are each encoded through
        // UrlListFormatter.
        map["more"] = "1"
        map["type_arr"] = UrlListFormatter.format(typeArr)
        map["price"] = UrlListFormatter.format(priceArr)
        map["pcs"] = UrlListFormatter.format(pcsArr)
        api.saveGoodsPrice(map)
    }

    suspend fun savePricePcs(
        goods_id: String,
        bean: GoodsPriceIntervalBean
    ) = withContext(Dispatchers.IO) {
        val map = LinkedHashMap<String, String>()
        map["goods_id"] = goods_id
        // A null price or pcs is replaced with an empty value before it is encoded to JSON.
        map["price"] = JsonMapper.toJson(bean.price.orEmpty())
        map["pcs"] = JsonMapper.toJson(bean.pcs.orEmpty())
        api.savePricePcs(map)
    }

    suspend fun getGoodsList() = withContext(Dispatchers.IO) {
        val map = mutableMapOf(
            "shop_id" to "${UserHelper.getUserId()}"
        )
        // Always uses the plain goods endpoint, whatever reportedFlag is, and does not touch goods
        // or the cache.
        api.getGoods(map)
    }

    suspend fun getSpecialPrice(
        customShopId: String,
        specialJson: List<ClassProductBean>
    ) = withContext(Dispatchers.IO) {
        val map = mapOf(
            "custom_shop_id" to customShopId,
            "special_json" to JsonUtil.getInstance().toJson(specialJson)
        )
        api.getSpecialPrice(map)
    }

    /**
     * A fun interface, so a lambda can be passed to setListener.
     */
    fun interface OnGoodsLoadedListener {
        fun onGoodsLoaded(goods: List<ProductBean>?)
    }

    /**
     * Copies server values onto the local list in place and returns that same list. Items with no
     * matching key keep their old values.
     */
    fun mergeGoodsData(
        originData: List<ProductBean>,
        nativeData: MutableList<ClassProductBean>
    ): List<ClassProductBean> {
        // 建立索引映射
        val productMap = originData.associateBy(::productKey)
        val modelMap = originData.flatMap { data ->
            data.data.orEmpty().map { value -> modelKey(data, value) to value }
        }.toMap()

        nativeData.forEach { typeBean ->
            typeBean.data.orEmpty().forEach { productBean ->
                // 更新商品级属性
                productMap[productKey(productBean)]?.let { source ->
                    productBean.tradeNumber = source.tradeNumber
                    productBean.minAmount = source.minAmount
                }

                // 更新型号级属性
                productBean.data.orEmpty().forEach { modelBean ->
                    modelMap[modelKey(productBean, modelBean)]?.let { source ->
                        modelBean.tradeNumber = productMap[productKey(productBean)]?.tradeNumber
                        modelBean.retailPrice = source.retailPrice
                        modelBean.wholesalePrice = source.wholesalePrice
                        modelBean.realStock = source.realStock
                    }
                }
            }
        }
        return nativeData
    }

    private fun modelKey(data: ProductBean, value: ProductModelBean) = "${data.id}-${value.name}"
    private fun productKey(data: ProductBean) = "${data.id}"

}
