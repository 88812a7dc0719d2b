/*
 * Loads one shop record and its order pictures for a search key and value pair, both of which must
 * be set before loading because both requests read them. loadData starts the picture request in
 * the background, then awaits the order list. It keeps only the first entry and derives the
 * cart-detail and store beans from it. checkShopOwnership compares the current user with the shop
 * of the record held in the base class's liveData.
 */
package com.calvetec.app.ui.pointgift.task.order

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.location.PointGiftRepository
import app.shop.StockRepository
import app.util.NumberFormatter
import com.calvetec.lib.network.bean.CheckPicture
import com.corelibs.utils.UserHelper
import com.taldefen.batteryhappy.bean.MarketListBean
import com.taldefen.batteryhappy.bean.ScanSotreBean
import com.taldefen.batteryhappy.bean.SellCartDetailBean
import dalvito.base.mvvm.BaseViewModel
import dalvito.base.mvvm.page.BasePageViewModel

class ViewPictureViewModel : BasePageViewModel<MarketListBean>() {
    /**
     * Both repositories are created only on first access through the getters below.
     */
    private val pictureRepositoryLazy = lazy { PointGiftRepository() }
    private val pictureRepository get() = pictureRepositoryLazy.value
    private val productRepositoryLazy = lazy { StockRepository() }
    private val productRepository get() = productRepositoryLazy.value
    var sellCartDetail: SellCartDetailBean? = null
        private set
    var scanStore: ScanSotreBean? = null
        private set
    var searchKey: String = ""
    var searchValue: String = ""

    private val pictureResult = MutableLiveData<CheckPicture>()
    val pictureData: LiveData<CheckPicture> = pictureResult

    fun hasSearchKey(): Boolean {
        return searchKey.length > 0
    }

    /**
     * A null record clears both derived beans, so no stale shop data survives an empty result.
     */
    fun setShopInfo(bean: MarketListBean?) {
        if (bean == null) {
            sellCartDetail = null
            scanStore = null
        } else {
            sellCartDetail = SellCartDetailBean.convert(bean)
            scanStore = ScanSotreBean.convert(bean)
        }
    }

    /**
     * Always returns two entries, the send picture first and the pay picture second. A missing
     * picture, or no result yet, leaves an empty string in its slot, so positions stay fixed.
     */
    fun getPictureUrls(): List<String> {
        return mutableListOf<String>().apply {
            add(pictureData.value?.send_pic ?: "")
            add(pictureData.value?.pay_pic ?: "")
        }
    }

    /**
     * Returns 0 when nothing is loaded, 1 for another user and 2 for the owner. For example, user
     * id "17" with shop_id 17 gives 2. A user id that cannot be parsed becomes 0.
     */
    fun checkShopOwnership(): Int {
        val bean = liveData.value ?: return 0
        val scanSotreBean = ScanSotreBean.convert(bean)
        val userId = NumberFormatter.INSTANCE.toInt(UserHelper.getUserIdString(), 0)
        return if (userId != scanSotreBean.shop_id) {
            //我不是店铺的所有者
            1
        } else {
            //我是店铺的所有者
            2
        }
    }

    fun requestPictureData() {
        LaunchBuilder {
            pictureRepository.uploadPic(searchKey, searchValue)
        }.setBlock {
            pictureResult.value = it.data
        }.setShowLoading(false).launch()
    }

    override suspend fun loadData(params: Any?): MarketListBean? {
        // This request is launched and not awaited, so pictureData may update before or after the
        // order result returns.
        requestPictureData()
        val data = productRepository.updateOrder(searchKey, searchValue).data
        // An empty list or null data yields null, which isEmpty2 reports as empty.
        val item = data?.list?.firstOrNull()
        setShopInfo(item)
        return item
    }

    override fun isEmpty2(t: MarketListBean?): Boolean {
        return t == null
    }
}
