/*
 * Loads a gift goods item by goodsId and works out how many units the current score can redeem,
 * capped at realMaxNum, plus availability and score flags, signalling each recalculation through
 * stateChanged. loadData uses whatever myScore holds at that moment, 0 until refreshExchangeState
 * sets it. exchangeGoods and the two notify methods report outcomes through applyResult.
 */
package com.calvetec.app.ui.pointgift

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.location.LocationRepository
import app.location.PointGiftRepository
import com.calvetec.lib.network.bean.GiftGoods
import com.calvetec.lib.network.bean.ZeroBuyApplyResult
import dalvito.base.mvvm.BaseViewModel
import dalvito.base.mvvm.page.BasePageViewModel

/**
 * Gift point store detail logic.
 */
class GoodsDetailViewModel : BasePageViewModel<GiftGoods>() {

    var goodsId = ""

    var myScore = 0
    /**
     * Units affordable with myScore, clamped to realMaxNum: score 250, gift_money 100 and
     * realMaxNum 5 give 2, while realMaxNum 1 gives 1 and sets exchangeLimitReached.
     */
    var exchangeCount = 0
    var exchangeLimitReached = false
    /**
     * JvmName makes the Java getters isExchangeAvailable and isEnoughScore.
     */
    @get:JvmName("isExchangeAvailable") var exchangeAvailable = false
    @get:JvmName("isEnoughScore") var enoughScore = false

    private val _stateChanged = MutableLiveData<Boolean>()
    val stateChanged: LiveData<Boolean> = _stateChanged
    private val _applyResult = MutableLiveData<Any?>()
    val applyResult: LiveData<Any?> = _applyResult
    private val _exchangeResult = MutableLiveData<Any?>()
    val exchangeResult: LiveData<Any?> = _exchangeResult


    private val giftApiLazy = lazy { LocationRepository() }
    private val giftApi by giftApiLazy

    private val exchangeApiLazy = lazy { PointGiftRepository() }
    private val exchangeApi by exchangeApiLazy


    /**
     * Posts the delivery scope check result to exchangeResult; the goods detail itself comes only
     * from loadData.
     */
    fun fetchGoodsDetail() {
        LaunchBuilder({
            giftApi.checkDeliveryScope()
        }).setBlock({
            _exchangeResult.value = it.data
        }).launch()
    }

    fun exchangeGoods(requiredInfo: List<Any>) {
        LaunchBuilder({
            exchangeApi.exchangeGift(goodsId, requiredInfo)
        }).setBlock({
            _applyResult.value = it.data
        }).launch()
    }

    /**
     * Builds the result locally without a request, carrying the current myScore.
     */
    fun notifyNotEnoughScore() {
        _applyResult.value = ZeroBuyApplyResult(2, "Your Gift Point not enough, you can get more Gift point on the APP.")
            .apply { my_score = myScore }
    }

    fun notifyRedemptionLimit() {
        _applyResult.value = ZeroBuyApplyResult(4, "The redemption times for this month have been used up")
            .apply { my_score = myScore }
    }

    fun setExchangeMaxNum(maxNum: Int) {
        // With no detail loaded the limit is not stored and refreshExchangeState returns early.
        liveData.value?.gift_max_exchange_num = maxNum
        refreshExchangeState(myScore)
    }

    fun refreshExchangeState(score: Int) {
        myScore = score
        val detail = liveData.value ?: return
        exchangeCount = score / detail.gift_money

        if (exchangeCount >= detail.realMaxNum) {
            exchangeLimitReached = true
            exchangeCount = detail.realMaxNum
        } else {
            exchangeLimitReached = false
        }
        // Availability depends only on realMaxNum, not on the score.
        exchangeAvailable = detail.realMaxNum > 0
        enoughScore = score >= detail.gift_money

        // postValue allows this to run off the main thread.
        _stateChanged.postValue(true)
    }


    override suspend fun loadData(loadPage: Any?): GiftGoods? {
        val response = exchangeApi.getGiftGoodsDetail(goodsId)
        // Counts are updated only for a successful response with data, but the data is returned
        // even when isSuccess is false.
        response.data?.takeIf { response.isSuccess }?.let {
            exchangeCount = myScore / it.gift_money
            if (exchangeCount >= it.realMaxNum) {
                exchangeLimitReached = true
                exchangeCount = it.realMaxNum
            } else {
                exchangeLimitReached = false
            }
            exchangeAvailable = it.realMaxNum > 0
            enoughScore = myScore >= it.gift_money

            _stateChanged.postValue(true)
        }
        return response.data
    }

    override fun isEmpty2(bean: GiftGoods?): Boolean {
        return bean == null
    }
}
