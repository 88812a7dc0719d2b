/*
 * Loads message-screen data over HTTP and reports each result two ways: through the LiveData
 * fields and through the optional Listener. Every fetch builds a LaunchBuilder via liveDataHttp,
 * attaches a success block and sometimes a failure handler, then calls launch. onReload starts
 * four of these requests one after another, and each reports on its own. The two page reloads and
 * the search do nothing with the response body itself. buildMergedMessage is the one synchronous
 * method: it wraps chat messages into a single merged message.
 */
package com.calvetec.app.ui

import androidx.lifecycle.MutableLiveData
import app.shop.AppDataManager
import app.shop.ShopRepository
import app.shop.UserRepository
import com.calvetec.app.bean.NotifyShopJoin
import com.calvetec.lib.network.BaseResponse
import com.calvetec.lib.network.bean.StoreInfoBean
import com.corelibs.bean.SpecialQuotesBean
import com.corelibs.utils.UserInfo
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.taldefen.batteryhappy.R
import com.taldefen.batteryhappy.bean.BatteryInfoBean
import com.taldefen.batteryhappy.bean.ReadRebateBean
import dalvito.base.mvvm.BaseViewModel
import event.EventLiveData
import resource.rStr

class MessageViewModel : BaseViewModel() {
    interface Listener {
        fun onMessagesCleared()
        fun onSessionCleared()
        fun onRebateStatusLoaded(status: Int?)
        fun onQuotesLoaded(info: SpecialQuotesBean.InfoBean?)
        fun onShopLoaded(shop: UserInfo.ShopBean?)
    }

    /**
     * Optional, so every callback is null-safe. When it is unset, results reach observers only
     * through the LiveData fields.
     */
    var listener: Listener? = null

    private val batteryRepository by lazy { AppDataManager() }
    private val shopRepository by lazy { ShopRepository() }

    val notRealMsgCount = MutableLiveData<Int>()

    val rebateStatus = MutableLiveData<Int?>()

    val quotesInfo = MutableLiveData<SpecialQuotesBean.InfoBean?>()

    val bossShop = MutableLiveData<UserInfo.ShopBean?>()

    val storeInfo = MutableLiveData<StoreInfoBean>()

    val sessionEvent = EventLiveData()
    val clearEvent = EventLiveData()

    /** LaunchBuilder under its shorter name: blockIO runs on IO, the callbacks on Main. */
    private fun <T> liveDataHttp(blockIO: suspend () -> T) = LaunchBuilder(blockIO)

    fun fetchUnreadCount() {
        liveDataHttp { batteryRepository.fetchUserProfile() }
            .setBlock { resp: BaseResponse<BatteryInfoBean?> ->
                notRealMsgCount.value = resp.data?.notRealMsgCount
            }
            .setShowLoading(false)
            .launch()
    }

    /**
     * Any status other than 2 or 3 leaves rebateStatus unchanged, so observers keep seeing the
     * previous value. The listener still receives null in that case.
     */
    fun fetchRebateStatus() {
        liveDataHttp { batteryRepository.fetchOptions() }
            .setBlock { resp: BaseResponse<ReadRebateBean?> ->
                val status = resp.data?.bool
                // 只有状态为 2 或 3 时才记录并回调该状态，其余情况回调 null
                if (status == 2 || status == 3) {
                    rebateStatus.value = status
                    listener?.onRebateStatusLoaded(status)
                } else {
                    listener?.onRebateStatusLoaded(null)
                }
            }
            .setOnFailure { listener?.onRebateStatusLoaded(null) }
            .setShowLoading(false)
            .launch()
    }

    /**
     * quotesInfo is written only when info is non-null, but the listener is told either way. A
     * response with no info sends null to the listener and leaves the LiveData untouched.
     */
    fun fetchQuotes() {
        liveDataHttp { batteryRepository.fetchAccountInfo() }
            .setBlock { resp: BaseResponse<SpecialQuotesBean?> ->
                val info = resp.data?.info
                info?.apply { quotesInfo.value = this }
                listener?.onQuotesLoaded(info)
            }
            .setOnFailure { listener?.onQuotesLoaded(null) }
            .setShowLoading(false)
            .launch()
    }

    /**
     * If the request succeeds but boss_shop is null, neither bossShop nor the listener is updated.
     * Only a failed request reports null.
     */
    fun fetchShopInfo() {
        liveDataHttp { batteryRepository.fetchAppConfig() }
            .setBlock { resp: BaseResponse<NotifyShopJoin?> ->
                resp.data?.boss_shop?.apply {
                    bossShop.value = this
                    listener?.onShopLoaded(this)
                }
            }
            .setOnFailure { listener?.onShopLoaded(null) }
            .setShowLoading(false)
            .launch()
    }

    /**
     * The four launches are independent; one failing does not stop the others.
     */
    override fun onReload() {
        super.onReload()
        fetchUnreadCount()
        fetchRebateStatus()
        fetchQuotes()
        fetchShopInfo()
    }

    val messageRepository by lazy { UserRepository() }

    val lookupResult = MutableLiveData<Any?>()
    /**
     * There is no failure handler here, so a failed search leaves lookupResult unchanged.
     */
    fun searchMessages(key: String){
        liveDataHttp {
            messageRepository.searchShopByXX(key)
        }.setBlock {
            lookupResult.value = it.data
        }.setShowLoading(false)
            .launch()
    }

    /**
     * The response is ignored: success alone fires clearEvent and the listener. setShowLoading is
     * never called, so this request uses the builder's default loading behaviour.
     */
    fun reloadFirstPage() {
        liveDataHttp { batteryRepository.fetchById(0) }
            .setBlock {
                clearEvent.call()
                listener?.onMessagesCleared()
            }
            .launch()
    }

    fun reloadSecondPage() {
        liveDataHttp { batteryRepository.fetchById(1) }
            .setBlock {
                sessionEvent.call()
                listener?.onSessionCleared()
            }
            .launch()
    }

    /**
     * Each message adds at most one abstract line, chosen by the first element found in the order
     * text, image, sound, video, face. A message with none of these adds nothing, so abstractList
     * can be shorter than data. For example, three messages holding text, image and a custom
     * element give two lines.
     */
    fun buildMergedMessage(
        data: List<V2TIMMessage>,
        title: String
    ): V2TIMMessage {
        val abstractList = mutableListOf<String>()
        data.forEach { msg ->
            when {
                msg.textElem != null -> {
                    abstractList.add(msg.textElem.text)
                }
                msg.imageElem != null -> {
                    abstractList.add(R.string.picture_extra.rStr)
                }
                msg.soundElem != null -> {
                    abstractList.add(R.string.audio_extra.rStr)
                }
                msg.videoElem != null -> {
                    abstractList.add(R.string.video_extra.rStr)
                }
                msg.faceElem != null -> {
                    abstractList.add(R.string.custom_emoji.rStr)
                }
            }
        }
        return V2TIMManager.getMessageManager().createMergerMessage(
            data, title, abstractList, ""
        )
    }

    /**
     * The block runs only on success, with a null shop when the data or its bossShop is missing;
     * on failure it is never called.
     */
    fun fetchStoreInfo(block:(bossShop:com.calvetec.lib.network.bean.ShopBean?)->Unit){
        liveDataHttp {
            shopRepository.fetchStoreInfo()
        }.setBlock {
            storeInfo.value = it.data
            block(it.data?.bossShop)
        }.launch()
    }
}
