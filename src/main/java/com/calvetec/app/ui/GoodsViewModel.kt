/*
 * Keeps one goods item's price-interval data and the result of saving it, exposed as read-only
 * LiveData. The data arrives either as blank rows seeded locally or as a fetch from GoodsApi.
 * submitPriceInterval later sends whatever value the LiveData holds, so the seed or the fetch must
 * run first. Network calls go through a private launch helper that wraps LaunchBuilder.
 */
package com.calvetec.app.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.shop.GoodsApi
import com.calvetec.lib.network.bean.GoodsPriceIntervalBean
import com.calvetec.lib.network.bean.PriceIntervalBean
import app.base3.AppCallbacks
import dalvito.base.mvvm.BaseViewModel
import j8.ToastHelper

class GoodsViewModel : BaseViewModel() {
    private val repository by lazy { GoodsApi() }

    // 价格区间数据
    private val _priceIntervals = MutableLiveData<GoodsPriceIntervalBean>()
    val priceInterval: LiveData<GoodsPriceIntervalBean> = _priceIntervals

    // 提交结果
    private val _submitResult = MutableLiveData<Boolean>()
    val submitResult: LiveData<Boolean> = _submitResult

    /**
     * 初始化空的价格区间数据
     */
    fun loadPriceIntervals(goodsId: String) {
        // 初始化空数据
        val radioList = MutableList(6) { PriceIntervalBean() }
        // For goodsId "g1", this gives a bean holding 6 empty radio rows and 5 empty rent rows.
        val rentList = MutableList(5) { PriceIntervalBean() }
        postPriceInterval(GoodsPriceIntervalBean(goodsId, radioList, rentList))


    }

    /**
     * 根据goodsId请求价格区间
     */
    fun loadPriceInterval(goodsId: String, shopId: String) {
        // The fetched payload replaces the current value whole, including any seeded rows.
        launch({ repository.getGoodsPricePcs(goodsId, shopId) }, showLoading = false, onSuccess = {
            _priceIntervals.postValue(it.data)
        })
    }

    /**
     * 提交修改后的数据到接口
     */
    fun submitPriceInterval(goodsId: String, shopId: String) {
        // If nothing has been seeded or fetched yet, the call returns quietly. postValue is
        // applied later on the main thread, so a value posted just before this call may not be
        // read yet.
        val currentData = priceInterval.value ?: return

        launch({
            repository.savePricePcs(
                goodsId, currentData
            )
        }, {
            // This is the only place the code sets submitResult.
            _submitResult.postValue(true) // 提交成功
        }, onFailure = {
            if (it != null) {
                // The toast is shown only when the failing result is not null.
                ToastHelper.show(AppCallbacks.getContext(), it.getMessage, center = false)
            }
        })
    }

    fun postPriceInterval(value: GoodsPriceIntervalBean) {
        _priceIntervals.postValue(value)
    }

    /**
     * Positional form of LaunchBuilder: block runs on IO, onSuccess gets a result that passes the
     * builder's default validator, onFailure (when given) one that does not.
     */
    private fun <T> launch(
        block: suspend () -> T,
        onSuccess: suspend (T) -> Unit = {},
        onFailure: ((T?) -> Unit)? = null,
        showLoading: Boolean = true,
    ) {
        val builder = LaunchBuilder(block).setBlock(onSuccess).setShowLoading(showLoading)
        // The failure handler is attached only when a caller passes one.
        onFailure?.let { builder.setOnFailure(it) }
        builder.launch()
    }
}
