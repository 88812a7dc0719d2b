/*
 * Does the chat work for the order and message screens through a lazily built chat repository and
 * the IM SDK. Order cards are built as custom IM messages whose data is the card's JSON. The send
 * methods pass the card to the shared sender. When the IM send succeeds, they record the order
 * against the receiver's IM id on the server and only then emit on their own LiveData. Goods
 * loading and user-id lookup each post their own result. IM send errors are shown through
 * showMessage and emit nothing.
 */
package com.calvetec.app.viewmodel

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.chat.ChatRepository
import app.im.ChatMessageSender
import com.calvetec.lib.network.bean.OrderDetailBean
import com.google.gson.Gson
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMSendCallback
import com.tencent.qcloud.tuikit.tuichat.bean.message.OrderPriceMessageBean
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean
import dalvito.base.mvvm.BaseViewModel
import java.nio.charset.StandardCharsets

/**
 * Chat actions of the order screens and the message list: builds order price cards, sends them
 * through the IM SDK (remembering which order was last shown to which IM id), loads the goods of
 * an order and resolves the user id behind an IM id.
 */
class ChatViewModel : BaseViewModel() {
    private val repository by lazy { ChatRepository() }

    /**
     * This may hold null when the order detail has no data or no goods list.
     */
    private val _orderGoods = MutableLiveData<List<OrderDetailBean.GoodsListBean>?>()
    val orderGoods: LiveData<List<OrderDetailBean.GoodsListBean>?> = _orderGoods

    /**
     * Only true is ever set. Price-card and order-card senders each get their own LiveData, so
     * their observers do not fire on each other's sends.
     */
    private val _sendSuccess = MutableLiveData<Boolean>()
    val sendSuccess: LiveData<Boolean> = _sendSuccess

    private val _sendResult = MutableLiveData<Boolean>()
    val sendResult: LiveData<Boolean> = _sendResult

    private val _userIdResult = MutableLiveData<Int>()
    val userIdResult: LiveData<Int> = _userIdResult

    /** Loads the order's detail and posts its goods lists (null when the detail has none). */
    fun loadOrderGoods(orderId: String) {
        // If the response has no data, null is posted and observers are told there are no goods.
        LaunchBuilder { repository.getOrderDetail(orderId, 0) }
            .setBlock { _orderGoods.value = it.data?.goods_list }
            .launch()
    }

    /** Posts the user id of the shop behind imId; an id that is not a number posts nothing. */
    fun queryUserId(imId: String) {
        LaunchBuilder { repository.getUserIdByImid(imId) }
            .setBlock { response -> response.data?.toIntOrNull()?.let { _userIdResult.value = it } }
            .launch()
    }

    fun createOrderPriceMessage(
        orderId: String, avatar: String, title: String, name: String, phone: String,
        goodsImg: String, goodsTitle: String, totalPrice: String, currency: String, count: String
    ): TUIMessageBean {
        val message = OrderPriceMessageBean.OrderPriceMessage()
        message.orderId = orderId
        message.avatar = avatar
        message.title = title
        message.name = name
        message.phone = phone
        message.goodsImg = goodsImg
        message.goodsTitle = goodsTitle
        message.totalPrice = totalPrice
        message.currency = currency
        message.count = count
        // The card travels as an IM custom message whose data is the card's JSON.
        val v2TIMMessage = V2TIMManager.getMessageManager()
            .createCustomMessage(Gson().toJson(message).toByteArray(StandardCharsets.UTF_8))
        val bean = OrderPriceMessageBean()
        // The bean is given the IM message and then asked to process it. The card shown locally is
        // therefore built from the same message that will be sent.
        bean.setCommonAttribute(v2TIMMessage)
        bean.onProcessMessage(v2TIMMessage)
        return bean
    }

    /** The order card sent from the order detail screen; same card as the price message. */
    fun createOrderMessage(
        orderId: String, avatar: String, title: String, name: String, phone: String,
        goodsImg: String, goodsTitle: String, totalPrice: String, currency: String, count: String
    ): TUIMessageBean =
        createOrderPriceMessage(orderId, avatar, title, name, phone, goodsImg, goodsTitle, totalPrice, currency, count)

    /** Sends the price card to imId; on success the order is remembered and sendSuccess emits. */
    fun sendOrderPriceMessage(imId: String, orderId: String, message: TUIMessageBean) {
        send(imId, orderId, message, _sendSuccess)
    }

    /** Sends the order card to imId; on success the order is remembered and sendResult emits. */
    fun sendMessage(imId: String, orderId: String, message: TUIMessageBean) {
        send(imId, orderId, message, _sendResult)
    }

    private fun send(imId: String, orderId: String, message: TUIMessageBean, result: MutableLiveData<Boolean>) {
        // The IM SDK reports the result through this callback.
        ChatMessageSender.INSTANCE.sendMessage(message, imId, object : V2TIMSendCallback<V2TIMMessage> {
            // Upload progress is not reported to the screen.
            override fun onProgress(progress: Int) {
            }

            override fun onSuccess(sent: V2TIMMessage?) {
                // The order is recorded only after the IM send succeeded. result is set inside the
                // block, after the history update.
                LaunchBuilder { repository.updatePriceHistory(imId, orderId) }
                    .setShowLoading(false)
                    .setBlock { result.value = true }
                    .launch()
            }

            override fun onError(code: Int, desc: String?) {
                Log.d("ChatViewModel", "send failed: $code $desc")
                // When desc is null the user sees "Send failed". result is not set and nothing is
                // recorded.
                showMessage(desc ?: "Send failed")
            }
        })
    }
}
