/*
 * Turns QR scan callbacks into repository requests and publishes the outcomes through LiveData for
 * observers. Each QrScanHelper.ScanCallback method either posts its content directly or launches a
 * LaunchBuilder. The builder's IO block calls a repository, and its result block writes one of the
 * private MutableLiveData fields. Voucher scans are routed through applyRebateCoupon. The country
 * list is cached in scannedItems after the first successful load.
 */
package com.calvetec.app.util

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.location.RebateCouponRepository
import app.shop.AppDataManager
import app.shop.ShopRepository
import app.shop.UserRepository
import com.calvetec.lib.network.bean.ApplyRebateCouponResult
import com.corelibs.utils.UserHelper
import dalvito.base.mvvm.BaseViewModel

internal class ScanCodeViewModel : BaseViewModel(), QrScanHelper.ScanCallback {

    /**
     * Repositories are created lazily, so callbacks that only post content never construct them.
     */
    private val shopRepo by lazy { AppDataManager() }
    private val couponRepo by lazy { ShopRepository() }
    private val rebateApi by lazy { RebateCouponRepository() }
    private val voucherRepo by lazy { UserRepository() }

    private val scanCountData = MutableLiveData<Any>()
    val scanCount: LiveData<Any> = scanCountData

    private val shopInfoData = MutableLiveData<Any?>()
    val shopInfo: LiveData<Any?> = shopInfoData

    private val errorMessageData = MutableLiveData<String?>()
    val errorMessage: LiveData<String?> = errorMessageData

    private val listResultData = MutableLiveData<QrScanHelper.PhoneAreaHolder>()
    val listResult: LiveData<QrScanHelper.PhoneAreaHolder> = listResultData

    /**
     * Cache for the fetchCountryBeans list; the same list object is passed into every
     * PhoneAreaHolder.
     */
    private val scannedItems = mutableListOf<Any?>()

    private val contentData = MutableLiveData<String?>()
    val content: LiveData<String?> = contentData

    private val bindResultData = MutableLiveData<Any?>()
    val bindResult: LiveData<Any?> = bindResultData

    private val rebateResultData = MutableLiveData<ApplyRebateCouponResult>()
    val rebateResult: LiveData<ApplyRebateCouponResult> = rebateResultData

    private val loginStatusData = MutableLiveData<Int>()
    val loginStatus: LiveData<Int> = loginStatusData

    fun loadScanCount() {
        // Logged-out users get 0 without a request
        if (!UserHelper.isLogin()) {
            loginStatusData.value = 0
            return
        }
        // Failures are ignored and no loading indicator is shown. Data that is not an Int also
        // yields 0, so observers see 0 both when logged out and when the data has another type.
        LaunchBuilder(
            blockIO = { voucherRepo.getScanCount() }
        ).setBlock { response ->
            loginStatusData.value = (response.data as? Int) ?: 0
        }.setOnFailure(NoOpResponseHandler)
            .setShowLoading(false)
            .launch()
    }

    /**
     * Null arguments are sent as empty strings. The request values are then copied onto the
     * result, so rebateResult observers get them along with the server's answer. If data is not an
     * ApplyRebateCouponResult, nothing is posted.
     */
    fun applyRebateCoupon(shopId: String?, voucher: String?, randNum: String?, issue: String?) {
        LaunchBuilder(
            blockIO = {
                rebateApi.checkApplyCoupon(shopId.orEmpty(), voucher.orEmpty(), randNum.orEmpty(), issue.orEmpty(), 1)
            }
        ).setBlock { response ->
            (response.data as? ApplyRebateCouponResult)?.apply {
                this.shop_id = shopId
                this.voucher = voucher
                this.rand_num = randNum
                this.issue = issue
                rebateResultData.value = this
            }
        }.launch()
    }

    /**
     * Submits the raw scanned content. Success posts the response data to shopInfo; failure posts
     * the response message to errorMessage, or null if the failure response is null.
     */
    override fun onUnknownResult(content: String) {
        LaunchBuilder(
            blockIO = { shopRepo.submitQrCode(content) }
        ).setBlock { response ->
            shopInfoData.value = response.data
        }.setOnFailure {
            errorMessageData.value = it?.getMessage
        }.launch()
    }

    /**
     * Fetches info for the shop with a null second argument and posts the response data on
     * scanCount.
     */
    override fun onShopScanned(shopId: String) {
        LaunchBuilder(
            blockIO = { couponRepo.fetchShopInfoFor(shopId, null) }
        ).setBlock { response ->
            scanCountData.value = response.data
        }.launch()
    }

    override fun onActivateResult(type: Int) {
        // Reuse the already loaded list instead of requesting it again
        if (scannedItems.isNotEmpty()) {
            listResultData.value = QrScanHelper.PhoneAreaHolder(type, scannedItems)
        } else {
            // The response is checked with HasDataPredicate, which accepts only a non-empty data
            // list.
            LaunchBuilder(
                blockIO = { shopRepo.fetchCountryBeans() }
            ).setValidator(HasDataPredicate).setBlock { response ->
                scannedItems.clear()
                (response.data as? List<Any?>)?.let { scannedItems.addAll(it) }
                // Example: a first call with type 2 fetches and posts (2, list); a later call with
                // type 3 reuses the cache and posts (3, list).
                listResultData.value = QrScanHelper.PhoneAreaHolder(type, scannedItems)
            }.launch()
        }
    }

    /**
     * Coupon content is published as-is, without a request.
     */
    override fun onCouponScanned(content: String) {
        contentData.value = content
    }

    /**
     * Voucher scans pass the same four values straight to the rebate-coupon request.
     */
    override fun onVoucherScanned(shopId: String?, voucher: String?, randNum: String?, issue: String?) {
        applyRebateCoupon(shopId, voucher, randNum, issue)
    }
}
