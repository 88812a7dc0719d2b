package com.calvetec.app.ui.tourist

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.shop.CartRepository2
import app.shop.ShopRepository
import app.shop.UserRepository
import app.util.NumberFormatter
import app.util.ToastUtil2
import account.ShopChecker
import com.calvetec.lib.cache.TouristCartDataCache
import com.calvetec.lib.network.bean.ScanStoreInfoBean
import com.calvetec.lib.network.bean.SearchUserBean
import dalvito.base.mvvm.BaseViewModel
import event.EventLiveData

/**
 * 提交订单 ViewModel
 * 承接购物车 TouristCartDataCache → CartData → 提交订单接口
 */
class SubmitOrderViewModel : BaseViewModel() {

    private val shopRepository: ShopRepository by lazy { ShopRepository() }
    private val userRepository: UserRepository by lazy { UserRepository() }

    private val cartRepository2: CartRepository2 by lazy { CartRepository2() }

    // 订单备注
    var remark: String = ""

    // 订单备注2
    var extraRemark: String = ""

    // 默认用户实例
    val defaultUser = SearchUserBean(
        NumberFormatter.INSTANCE.toLong("1009", 0L),
        "67e4d72db2852df0fca3736473b3dc25",
        "Products provide by ACME",
        null,
        null
    )

    // 从购物车上下文创建的商店用户实例
    var shopUser: SearchUserBean? = TouristCartDataCache().value?.let {
        // Built once at construction from the cached cart; stays null when the cache is empty and
        // later cache changes are not picked up.
        SearchUserBean(NumberFormatter.INSTANCE.toLong(it.shop.id, 0L), it.shop.imId, it.shop.name, null, null)
    }

    // 最终选择的收货用户
    private val selectedUserMutable = MutableLiveData<SearchUserBean>()
    val selectedUser: LiveData<SearchUserBean> = selectedUserMutable

    // 搜索结果
    private val searchResultMutable = MutableLiveData<Any?>()
    val searchResult: LiveData<Any?> = searchResultMutable

    // 下单事件
    private val submitEventMutable = MutableLiveData<Boolean>()
    val submitEvent: LiveData<Boolean> = submitEventMutable

    fun searchByName(name: String) {

        LaunchBuilder {
            userRepository.searchShopByXX(name)
        }.setBlock {
            searchResultMutable.value = it.data
        }.setShowLoading(false).launch()

    }

    fun setSelectedUser(user: SearchUserBean) {
        selectedUserMutable.value = user
    }



    fun loadShopUser(shopId: String) {
        LaunchBuilder {
            shopRepository.fetchShopInfoFor(shopId, null)
        }.setBlock {
            val data = it.data
            setSelectedUser(SearchUserBean(NumberFormatter.INSTANCE.toLong(data?.id, 0L), data?.bossShop?.imid, data?.shopName, null, null))
        }.setOnFailure {
            // On failure the receiver falls back to the cart's shop, then to the fixed default
            // user.
            setSelectedUser(shopUser ?: defaultUser)
        }.launch()
    }


    /**
     * 从 TouristCartDataCache 构建 Map 列表
     */
    fun buildCartItems(): List<Map<String, Any?>> {
        val cartData = TouristCartDataCache().value ?: return emptyList()
        // One map per model, so a goods item with three models yields three entries sharing the
        // same id and goods_id; num is sent as a string.
        return cartData.goodsData.flatMap { goods ->
            goods.models.map { model ->
                mutableMapOf<String, Any?>(
                    "id" to goods.id,
                    "goods_id" to goods.id,
                    "goods_name" to goods.name,
                    "img" to goods.img,
                    "title" to model.name,
                    "num" to model.num.toString()
                )
            }
        }
    }

    fun submitOrder() {
        // Receiver priority is selected user, then cart shop, then default.
        val receiver = selectedUser.value ?: shopUser ?: defaultUser
        val ll = buildCartItems()
        // An empty or missing cart stops here with a toast and no request is sent.
        if(ll.isEmpty()){
            ToastUtil2.showToast("Please select a product", android.widget.Toast.LENGTH_SHORT)
            return
        }
        LaunchBuilder {
            cartRepository2.submitOrder(receiver.id.toString(),remark, extraRemark,ll)
        }.setBlock {
            // The cart cache is cleared only after the submit succeeds, so a failed submit keeps
            // the items for retry.
            submitEventMutable.value = true
            TouristCartDataCache().clear()
        }.launch()
    }

    /**
     * 根据当前选择用户返回 imid（非空安全）
     * 优先级：选定用户 > 商店用户 > 默认用户
     */
    fun currentImid(): String {
        // An empty selected imid falls through to the shop user, but an empty shop imid is
        // returned as is.
        return selectedUser.value?.imid?.takeIf { it.isNotEmpty() }
            ?: shopUser?.imid
            ?: defaultUser.imid
            ?: ""
    }

    /**
     * The contact number and area go out as the order's send_phone and phone_area (remark and
     * extraRemark).
     */
    fun setPhoneNumber(phoneNumber: String) {
        remark = phoneNumber
    }

    fun setCountryName(countryName: String?) {
        extraRemark = countryName ?: ""
    }

    /**
     * Without a usable shop id in the cart there is no receiver to submit to, so the order goes on
     * to SubmitOrderActivity, which picks the receiver, with the contact number and area.
     */
    fun isDirectOrder(): Boolean = !isCurrentShopAllowed()

    fun getOrderId(): String = remark

    fun getOrderAmount(): String = extraRemark

    /**
     * True once an order has been submitted.
     */
    fun getSubmitResult(): LiveData<Boolean> = submitEvent

    /**
     * The IM id of the order's receiver, to chat with after submitting.
     */
    fun getSupplierId(): String = currentImid()

    /**
     * 用 ShopChecker 检查当前购物车所属商店的 ID
     */
    fun isCurrentShopAllowed(): Boolean {
        // A null cache or shop passes a null id to the checker.
        val shopId = TouristCartDataCache().value?.shop?.id
        return ShopChecker.check(shopId)
    }
}
