/*
 * Holds a shopping cart read from local storage and works out its discounts, prices and usable
 * coupons for the screen. Edits to goods and models change the current CartData in a background
 * launch and then republish the same object through the base class's live data. refreshCoupons
 * applies range-based discounts, calls compute on the cart and publishes a CartPrice. submitOrder
 * needs both a loaded cart and a published price; after a successful submit it clears the local
 * cart and reloads. The cart is written to a cache whenever the lifecycle owner stops.
 */
package com.calvetec.app.ui.coupon

import android.util.Log
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import uf.UrlListFormatter
import app.helpers.JsonMapper
import app.shop.ActivityRepository
import app.shop.CartRepository
import app.shop.GoodsApi
import app.util.NumberFormatter
import com.calvetec.lib.cache.CartDataCache
import com.calvetec.lib.cache.CouponBean
import com.calvetec.lib.network.bean.CartData
import com.calvetec.lib.network.bean.CartDataPay
import com.calvetec.lib.network.bean.CartDataSubmit
import com.calvetec.lib.network.bean.CartPrice
import com.calvetec.lib.network.bean.GoodsPriceIntervalBean
import dalvito.base.mvvm.page.BasePageViewModel
import dalvito.base.util.LogUtil

class CartViewModel : BasePageViewModel<CartData?>() {

    private val cartRepo by lazy {
        CartRepository()
    }

    private val couponRepo by lazy {
        ActivityRepository()
    }

    private val goodsPriceRepo by lazy {
        GoodsApi()
    }

    private val priceData = MutableLiveData<CartPrice?>()
    val priceLiveData: LiveData<CartPrice?> = priceData

    private val submitResult = MutableLiveData<Boolean>()
    val submitResultLive: LiveData<Boolean> = submitResult

    /**
     * Null until a coupon response arrives, so loadCoupons makes a request; once set, calls
     * without force only recompute prices.
     */
    private var coupons: List<CouponBean>? = null
    /**
     * Set to true only when the interval request succeeds, and from then on it blocks further
     * interval requests.
     */
    private var couponsLoaded = false

    //区间价格列表
    private val priceIntervals = mutableListOf<GoodsPriceIntervalBean>()
    /**
     * Sent with the interval request for every goods id in the cart.
     */
    var pricePolicy = "0"
    var couponCode = "0"

    val countryId: String?
        get() = liveData.value?.shop?.countryId

    private suspend fun applyPriceIntervals(data: List<CartData.Goods>?) {
        if(data == null || data.isEmpty()){
            return
        }
        // Requests intervals only while none are stored and no request has succeeded, so a failed
        // request is retried on the next refresh.
        if(priceIntervals.isEmpty() && !couponsLoaded){
            val resp = goodsPriceRepo.getPricePcsAr(
                data.map { it.id }.toMutableList(),
                pricePolicy
            )
            resp.data?.takeIf { resp.isSuccess }?.let { list ->
                couponsLoaded = true
                priceIntervals.clear()
                priceIntervals.addAll(list)
            }
        }
        // With no intervals, every goods item gets an off price of 0.
        if(priceIntervals.isEmpty()){
            data.forEach {
                it.setOffPrice(0)
            }
            return
        }
        // If two intervals share a goodsId, associateBy keeps the later one.
        val dataMap = priceIntervals.associateBy { it.goodsId }
        data.forEach goods@{
            val list = dataMap[it.id]
            if(list == null) {
                return@goods
            }
            run {
                // Price ranges are checked before quantity ranges, and both ends count as inside.
                // The first match sets the off price and return@goods skips the quantity check.
                // Example: a totalPrice of 150 and a range from 100 to 200 with off 10 give an off
                // price of 10.
                list.price?.forEach { bean ->
                    val price = NumberFormatter.INSTANCE.toDouble(it.totalPrice)
                    val start = NumberFormatter.INSTANCE.toDouble(bean.start)
                    val end = NumberFormatter.INSTANCE.toDouble(bean.end)
                    if (price <= end && start <= price) {
                        it.setOffPrice(NumberFormatter.INSTANCE.toInt(bean.off, 0))
                        return@goods
                    }
                }
            }
            run {
                // Reached only when no price range matched the goods total.
                list.pcs?.forEach { bean ->
                    val num = NumberFormatter.INSTANCE.toDouble(it.totalNum)
                    val start = NumberFormatter.INSTANCE.toDouble(bean.start)
                    val end = NumberFormatter.INSTANCE.toDouble(bean.end)
                    if (num <= end && start <= num) {
                        it.setOffPrice(NumberFormatter.INSTANCE.toInt(bean.off, 0))
                        return@goods
                    }
                }
            }
            // Neither kind of range matched, so any earlier off price is reset.
            it.setOffPrice(0)
        }
        if(LogUtil.INSTANCE.isDebugEnabled()){
            Log.d("appLog", "产品赋值off：${JsonMapper.toJson(data)}")
        }
    }

    override suspend fun loadData(requestParam: Any?): CartData? {
        return cartRepo.computeLocalCart().data
    }

    override fun isEmpty2(data: CartData?): Boolean {
        return data == null
    }

    /**
     * 加载优惠券
     */
    fun loadCoupons(force: Boolean = false) {
        if(coupons != null && !force){
            refreshCoupons()
            return
        }
        // A result without a list leaves coupons null, so the next non-forced call will request
        // them again.
        LaunchBuilder {
            couponRepo.getCoupon(1, countryId)
        }.setBlock {
            coupons = it.data?.list
            refreshCoupons()
        }.setOnFailure {
            // Prices are still refreshed on failure, using whatever coupons were already stored.
            refreshCoupons()
        }.setShowLoading(false).launch()
    }

    /**
     * 刷新优惠券
     */
    fun refreshCoupons() {
        val cartData = liveData.value ?: return
        // Keeps coupons whose currency matches the shop's price unit, ignoring case, with the
        // highest needMoney first. The result is null when no coupons are loaded.
        val couponList = coupons?.filter {
            cartData.shop.priceUnit.equals(it.currency, true)
        }?.sortedByDescending {
            it.needMoney
        }
        LaunchBuilder {
            // Intervals are applied before compute so that both run in the same launch, before the
            // price is published.
            applyPriceIntervals(liveData.value?.goodsData)
            cartData.compute()
        }.setValidator {
            true
        }.setBlock {
            priceData.value = CartPrice(
                cartData.totalPrice,
                couponList,
                cartData.totalPrice,
                cartData.offTotalPrice
            )
        }.setShowLoading(false).launch()

    }

    fun hasCouponOrDiscount(): Boolean {
        priceData.value?.let {
            // Returns true when a pay coupon is set or the off price parses to more than zero.
            return it.payCoupon != null || NumberFormatter.INSTANCE.toInt(it.offPrice, 0) > 0
        }
        return false
    }

    fun addModel(goods: CartData.Goods, model: CartData.Model, num: Int) {
        val list = liveData.value ?: return
        // The cart is changed in place, and assigning the same object back makes observers redraw
        // it.
        LaunchBuilder {
            list.addModelNum(goods, model, num)
        }.setValidator {
            true
        }.setBlock {
            mutableLiveData.value = list
        }.setShowLoading(false).launch()
    }

    fun removeGoods(goods: CartData.Goods) {
        val list = liveData.value ?: return
        LaunchBuilder {
            list.removeGoods(goods)
        }.setValidator {
            true
        }.setBlock {
            mutableLiveData.value = list
        }.setShowLoading(false).launch()
    }

    fun removeGoodsModel(goods: CartData.Goods, model: CartData.Model) {
        val list = liveData.value ?: return
        LaunchBuilder {
            list.removeGoodsModel(goods, model)
        }.setValidator {
            true
        }.setBlock {
            mutableLiveData.value = list
        }.setShowLoading(false).launch()
    }

    fun modifyModel(goods: CartData.Goods, model: CartData.Model, num: Int) {
        val list = liveData.value ?: return
        LaunchBuilder {
            list.modifyModelNum(goods, model, num)
        }.setValidator {
            true
        }.setBlock {
            mutableLiveData.value = list
        }.setShowLoading(false).launch()
    }

    fun subModel(goods: CartData.Goods, model: CartData.Model, num: Int) {
        val list = liveData.value ?: return
        LaunchBuilder {
            list.subModelNum(goods, model, num)
        }.setValidator {
            true
        }.setBlock {
            mutableLiveData.value = list
        }.setShowLoading(false).launch()
    }

    fun clearSelection() {
        LaunchBuilder {
            // Clears the stored coupon list in place rather than replacing it.
            coupons?.let { (it as MutableList<CouponBean>).clear() }
            cartRepo.clearLocalCart()
        }.setBlock {
            // Emptying the live data first, then refreshData, reloads the now-cleared local cart.
            mutableLiveData.value = null
            refreshData()
        }.setShowLoading(true).launch()
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        val list = liveData.value ?: return
        // Saves the current cart each time the owner stops, so it can be restored later.
        CartDataCache().setValue(list)
    }

    fun submitOrder() {
        val data = liveData.value ?: return
        // Without a published price there is nothing to pay, so the order is not sent.
        val price = priceData.value ?: return
        LaunchBuilder {
            val submitData = CartDataSubmit(
                data.shop,
                data.goodsData,
                CartDataPay(
                    price.totalPrice,
                    price.payPrice,
                    price.offPrice,
                    price.payCoupon
                )
            )
            couponRepo.submitCartData(UrlListFormatter.format(submitData))
        }.setBlock {
            submitResult.value = true
            // A successful submit also clears the local cart and the coupons.
            clearSelection()
        }.launch()
    }
}
