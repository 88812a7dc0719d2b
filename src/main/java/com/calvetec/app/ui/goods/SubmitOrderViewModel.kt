/*
 * A view model behind order submission searches users, loads a store as the selected user, loads a
 * list for submitResult and submits the goods. Each request goes through a LaunchBuilder whose
 * first lambda calls a repository and whose setBlock writes the response into a private
 * MutableLiveData, exposed read-only. submitOrder reads goods and selectedUser when it is called,
 * so both should be set first. A successful submit sends true through a SingleLiveEvent.
 */
package com.calvetec.app.ui.goods

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.shop.CartRepository
import app.shop.ShopRepository
import app.shop.UserRepository
import app.util.NumberFormatter
import uf.UrlListFormatter
import livedata.SingleLiveEvent
import com.calvetec.lib.network.BaseResponse
import com.calvetec.lib.network.bean.ScanStoreInfoBean
import com.calvetec.lib.network.bean.SearchUserBean
import com.taldefen.batteryhappy.bean.SubmitCartBean
import dalvito.base.mvvm.BaseViewModel

class SubmitOrderViewModel : BaseViewModel() {

    /**
     * Each repository is built on first access through its getter, so an unused one is never
     * created.
     */
    private val goodsRepositoryLazy = lazy { ShopRepository() }
    private val goodsRepository: ShopRepository
        get() = goodsRepositoryLazy.value

    private val userSearchRepositoryLazy = lazy { UserRepository() }
    private val userSearchRepository: UserRepository
        get() = userSearchRepositoryLazy.value

    private val orderRepositoryLazy = lazy { CartRepository() }
    private val orderRepository: CartRepository
        get() = orderRepositoryLazy.value

    /**
     * Set by the caller before submitOrder, which formats it with UrlListFormatter.
     */
    var goods: List<SubmitCartBean> = emptyList()

    private val mutableSubmitResult = MutableLiveData<List<SearchUserBean>?>()
    private val mutableSelectedUser = MutableLiveData<SearchUserBean?>()
    private val mutableUserInfo = MutableLiveData<List<SearchUserBean>?>()
    private val mutableEvent = SingleLiveEvent<Boolean>()

    val submitResult: LiveData<List<SearchUserBean>?> = mutableSubmitResult
    val selectedUser: LiveData<SearchUserBean?> = mutableSelectedUser
    val userInfo: LiveData<List<SearchUserBean>?> = mutableUserInfo
    val event: LiveData<Boolean> = mutableEvent

    /**
     * The fallback also applies when a user is selected but that user's imid is null.
     */
    val selectedUserImid: String
        get() = selectedUser.value?.imid
            ?: "67e4d72db2852df0fca3736473b3dc25" // fallback IM id when no user is selected

    /**
     * Passes false to setShowLoading, as loadOrderInfo does, while submitOrder and loadStoreInfo
     * keep the builder's default.
     */
    fun searchUser(name: String) {
        LaunchBuilder {
            userSearchRepository.searchShopByXX(name)
        }
            .setShowLoading(false)
            .setBlock { response ->
                mutableUserInfo.value = response.data
            }
            .launch()
    }

    fun submitOrder() {
        LaunchBuilder {
            val goodsString = UrlListFormatter.format(goods)
            // With no user selected, an empty shop name is sent.
            orderRepository.submitOnlineOrder(goodsString, selectedUser.value?.shopName ?: "")
        }
            .setBlock {
                mutableEvent.value = true
            }
            .launch()
    }

    fun loadStoreInfo(shopId: String) {
        LaunchBuilder {
            goodsRepository.fetchShopInfoFor(shopId, null)
        }
            .setBlock { response ->
                val data = response.data as ScanStoreInfoBean?
                setSelectedUser(
                    SearchUserBean(
                        NumberFormatter.INSTANCE.toLong(data?.id, 0L),
                        data?.bossShop?.imid,
                        data?.shopName,
                        null,
                        null
                    )
                )
            }
            .setOnFailure(NoOpResponseConsumer)
            .launch()
    }

    fun loadOrderInfo() {
        LaunchBuilder {
            orderRepository.getShopSend()
        }
            .setShowLoading(false)
            .setBlock { response ->
                mutableSubmitResult.value = response.data
            }
            .launch()
    }

    /**
     * This is public and is also used by loadStoreInfo, so both paths update the same LiveData.
     */
    fun setSelectedUser(value: SearchUserBean) {
        mutableSelectedUser.value = value
    }

    /**
     * Ignores the response it receives.
     */
    private object NoOpResponseConsumer : Function1<BaseResponse<*>?, Unit> {
        override fun invoke(response: BaseResponse<*>?) = Unit
    }
}
