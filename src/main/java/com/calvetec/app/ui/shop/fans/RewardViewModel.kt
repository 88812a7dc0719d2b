/*
 * Loads follow-reward info and the user's reward state, and exchanges fans for a reward. onReload
 * starts both loads in parallel without a loading indicator; exchange reads the reward state they
 * cached and returns silently until it has been loaded.
 */
package com.calvetec.app.ui.shop.fans

import androidx.lifecycle.MutableLiveData
import app.shop.ShopRepository
import com.calvetec.lib.network.bean.RewardStateBean
import com.corelibs.utils.UserHelper
import dalvito.base.mvvm.BaseViewModel

class RewardViewModel : BaseViewModel() {
    val api by lazy { ShopRepository() }
    val infoData = MutableLiveData<Any?>()
    val exchangeData = MutableLiveData<Any?>()
    val exchangeDone = MutableLiveData<Boolean>()

    val rewardState = MutableLiveData<Any?>()

    val ownFansData = MutableLiveData<Any?>()

    override fun onReload() {
        super.onReload()
        LaunchBuilder {
            api.getFollowReward()
        }.setBlock {
            infoData.postValue(it!!.data)
        }.setShowLoading(false).launch()

        LaunchBuilder {
            api.getRewardState()
        }.setBlock {
            rewardState.postValue(it!!.data)
        }.setShowLoading(false).launch()
    }

    fun exchange() {
        val rewardBean = rewardState.value as RewardStateBean? ?: return
        // With fewer than one fan to change, no request is sent and only the owned fan count is
        // posted.
        if (rewardBean.need_change_num < 1) {// 粉丝不足
            ownFansData.postValue(rewardBean.own_fans)
            return
        }
        // Set synchronously through value, so this must run on the main thread; observers see
        // false before the request starts.
        exchangeDone.value = false
        LaunchBuilder {
            val user = UserHelper.getrUser()
            // A missing user or shop sends shop id 0.
            val shopId = user?.shop?.id ?: 0
            api.applyReward(shopId, rewardBean.need_change_num)
        }.setBlock {
            exchangeData.postValue(it!!.data)
        }.setOnFinally {
            // When the request ends, whatever its result, the done flag goes back to true.
            exchangeDone.value = true
        }.launch()
    }
}
