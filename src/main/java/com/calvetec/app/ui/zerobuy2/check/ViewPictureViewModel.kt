/*
 * Loads one market order picked by cacheKey and cacheSubKey, and the two check pictures stored
 * under the same keys. Both keys must be set before a load, since loadData and fetchPictures read
 * them. loadData starts the picture request without waiting for it, then fetches the order list.
 * It converts the first entry into sellCartDetail and scanStore, and those two beans change only
 * on a load.
 */
package com.calvetec.app.ui.zerobuy2.check

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.calvetec.lib.network.bean.CheckPicture
import com.corelibs.utils.UserHelper
import com.taldefen.batteryhappy.bean.MarketListBean
import com.taldefen.batteryhappy.bean.ScanSotreBean
import com.taldefen.batteryhappy.bean.SellCartDetailBean
import dalvito.base.mvvm.page.BasePageViewModel
import app.shop.StockRepository
import app.shop.ZeroBuyRepository
import app.util.NumberFormatter

class ViewPictureViewModel : BasePageViewModel<MarketListBean>() {

    var sellCartDetail: SellCartDetailBean? = null
    var scanStore: ScanSotreBean? = null

    private val apiService by lazy { ZeroBuyRepository() }
    private val repository by lazy { StockRepository() }

    var cacheKey: String = ""
    var cacheSubKey: String = ""

    private val picturesData = MutableLiveData<CheckPicture>()
    val pictures: LiveData<CheckPicture> get() = picturesData

    /**
     * A null bean clears both beans, so no data from an earlier order stays behind.
     */
    fun updateFromMarket(bean: MarketListBean?) {
        if (bean == null) {
            sellCartDetail = null
            scanStore = null
            return
        } else {
            sellCartDetail = SellCartDetailBean.convert(bean)
            scanStore = ScanSotreBean.convert(bean)
        }
    }

    /**
     * Always returns two entries, send_pic first and pay_pic second. A missing or not-yet-loaded
     * picture gives "" in its slot, so positions stay fixed.
     */
    fun getPicturePaths(): List<String> {
        val list = ArrayList<String>()
        list.add(pictures.value?.send_pic ?: "")
        list.add(pictures.value?.pay_pic ?: "")
        return list
    }

    fun getShopState(): Int {
        val mark = liveData.value ?: return 0

        var shopBean = ScanSotreBean.convert(mark)
        // Returns 0 with no value, 2 when the user id (0 if it cannot be parsed) equals the
        // converted shop_id, and 1 otherwise.
        return if (NumberFormatter.INSTANCE.toInt(UserHelper.getUserIdString(), 0) == shopBean.shop_id) {
            2
        } else {
            1
        }
    }

    /**
     * Only null counts as empty; a blank order is still data.
     */
    override fun isEmpty2(value: MarketListBean?): Boolean {
        return value == null
    }

    fun hasCacheKey(): Boolean {
        return cacheKey.isNotEmpty()
    }

    fun fetchPictures() {
        // The result is posted asynchronously without a loading indicator, so pictures keeps its
        // old value until the reply arrives.
        LaunchBuilder {
            apiService.getUploadPic(cacheKey, cacheSubKey)
        }.setBlock {
            picturesData.postValue(it.data)
        }.setShowLoading(false).launch()
    }

    override suspend fun loadData(params: Any?): MarketListBean? {
        // Started but not awaited, so pictures may update after loadData has returned.
        fetchPictures()
        val data = repository.updateOrder(cacheKey, cacheSubKey).data
        // Only the first list entry is used; an empty or missing list yields null, which isEmpty2
        // treats as no data.
        val mark = data?.list?.firstOrNull()
        updateFromMarket(mark)
        return mark
    }
}
