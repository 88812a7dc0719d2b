/*
 * Backs the goods-return screen. Goods, return causes and a cached total count are loaded into
 * lists and LiveData, and the goods list is filtered by the search text. The user's choices of
 * goods, cause and photo are held until submitReturn. That method uploads the photo first, then
 * sends the return through shopRepository. It then clears the form and signals the UI through
 * one-shot events.
 */
package com.calvetec.app.ui.shop.returngoods

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.calvetec.lib.cache.ReturnWrapperCache
import com.calvetec.lib.network.bean.CauseBean
import com.calvetec.lib.network.bean.GoodsData
import com.calvetec.lib.network.bean.ReturnShop
import com.calvetec.lib.network.bean.SearchReturnGoods
import dalvito.base.mvvm.BaseViewModel
import observable.EventChannel
import event.EventLiveData
import app.shop.AppDataManager
import app.shop.ReturnService as ShopRepository
import java.io.File

class ReturnHomeViewModel : BaseViewModel() {

    /**
     * Used only for the photo upload; shopRepository handles goods, causes and the return itself.
     */
    private val repository by lazy { AppDataManager() }
    private val shopRepository by lazy { ShopRepository() }

    val searchText = EventChannel()
    val causeInput = EventChannel()

    /**
     * Source for filterGoods, refilled by loadGoods.
     */
    val goodsList = ArrayList<SearchReturnGoods>()
    /**
     * Published as the filter result whenever the search text is empty.
     */
    val emptyList = emptyList<SearchReturnGoods>()
    private val filteredGoods = MutableLiveData<List<SearchReturnGoods>>()
    val filteredGoodsData: LiveData<List<SearchReturnGoods>> = filteredGoods

    private val selectedGoods = MutableLiveData<SearchReturnGoods?>()
    val selectedGoodsData: LiveData<SearchReturnGoods?> = selectedGoods

    val causeList = ArrayList<CauseBean>()
    private val causeEvent = EventLiveData()
    val causeEventData: EventLiveData get() = causeEvent

    private val selectedCause = MutableLiveData<CauseBean?>()
    val selectedCauseData: LiveData<CauseBean?> = selectedCause

    /**
     * Local photo file, separate from uploadedUrl, which caches the server URL of that photo so a
     * repeated submit skips the upload.
     */
    private var picturePath: String? = null
    private var uploadedUrl: String? = null
    private var returnShop: ReturnShop? = null

    private val resetEvent = EventLiveData()
    val resetEventData: EventLiveData get() = resetEvent

    private val submitSuccessEvent = EventLiveData()
    val submitSuccessData: EventLiveData get() = submitSuccessEvent

    private val finishEvent = EventLiveData()
    val finishEventData: EventLiveData get() = finishEvent

    private val totalCount = MutableLiveData<Int>()
    val totalCountData: LiveData<Int> = totalCount

    /**
     * Named-argument form of LaunchBuilder: block runs on IO, onSuccess gets the result that passes
     * the validator (the builder's default when none is given), onFailure the one that does not.
     */
    private fun <T> launch(
        block: suspend () -> T,
        validator: ((T?) -> Boolean)? = null,
        onSuccess: suspend (T) -> Unit = {},
        onFailure: ((T?) -> Unit)? = null,
        showLoading: Boolean = true,
    ) {
        val builder = LaunchBuilder(block).setBlock(onSuccess).setShowLoading(showLoading)
        // Set only when given, so the builder keeps its own defaults otherwise.
        validator?.let { builder.setValidator(it) }
        onFailure?.let { builder.setOnFailure(it) }
        builder.launch()
    }

    fun getReturnShop(): ReturnShop? = returnShop

    fun setReturnShop(shop: ReturnShop?) {
        this.returnShop = shop
    }

    fun getPicturePath(): String? = picturePath

    fun setPicturePath(path: String?) {
        picturePath = path
        // A new photo must be uploaded again, so the cached URL of the old one is dropped.
        uploadedUrl = null
        // Fires on every path change, including the one made by reset().
        resetEvent.call()
    }

    fun setUploadedUrl(url: String?) {
        uploadedUrl = url
    }

    fun loadTotalCount() {
        launch(
            block = { ReturnWrapperCache().value?.totalCount ?: 0 },
            validator = { true },
            onSuccess = { totalCount.value = it },
            showLoading = false
        )
    }

    fun loadGoods() {
        launch(
            block = { shopRepository.getGoodsData() },
            onSuccess = { response ->
                goodsList.clear()
                response.data?.let {
                    // The list was cleared above, so a response that is not successful leaves it
                    // empty rather than stale.
                    if (response.isSuccess)
                        goodsList.addAll(it)
                }
            },
            showLoading = false,
            onFailure = { },
        )
    }

    fun loadCauses(force: Boolean = false) {
        // A forced call with causes already loaded only signals the UI without a network call. A
        // non-forced call always reloads silently.
        if (force && causeList.isNotEmpty()) {
            causeEvent.call()
            return
        }
        // Loading is shown only for forced calls. For example, force=true with an empty list shows
        // loading, loads, then fires causeEvent.
        launch(
            block = { shopRepository.getReturnCause() },
            onSuccess = { response ->
                causeList.clear()
                response.data?.let {
                    if (response.isSuccess)
                        causeList.addAll(it)
                }
                if (force)
                    causeEvent.call()
            },
            showLoading = force,
        )
    }

    fun setSelectedGoods(goods: SearchReturnGoods) {
        selectedGoods.value = goods
    }

    fun setSelectedCause(cause: CauseBean) {
        selectedCause.value = cause
    }

    fun reset() {
        // Clears the whole form; setPicturePath also drops the uploaded URL and fires resetEvent.
        selectedGoods.value = null
        selectedCause.value = null
        setPicturePath(null)
    }

    /**
     * loadCauses is not forced here, so no causeEvent fires on reload.
     */
    override fun onReload() {
        super.onReload()

        loadGoods()
        loadCauses()
        loadTotalCount()
    }

    /**
     * Runs in two phases: without an uploaded URL it only uploads and then calls itself once more;
     * with one it sends the return.
     */
    fun submitReturn(exit: Boolean) {

        val image = uploadedUrl
        if (image.isNullOrEmpty()) {
            // The picture is uploaded first; the submit is then repeated with its url
            val picturePath = picturePath
            if (picturePath.isNullOrEmpty()) {
                showMessage("Please take pictures")
            } else {
                launch(
                    block = {
                        repository.uploadFile(File(picturePath))
                    },
                    onSuccess = {
                        val netUrl = it.data?.url
                        if (netUrl.isNullOrEmpty()) {
                            showMessage("Abnormal image address")
                        } else {
                            // Cached before the recursive call, so the second call skips straight
                            // to the submission.
                            uploadedUrl = netUrl
                            submitReturn(exit)
                        }
                    },
                    onFailure = { },
                )
            }
            return
        }
        // Missing goods, cause or shop ends the submit without a message; the uploaded URL stays
        // cached for a later attempt.
        val goods = selectedGoods.value ?: return
        val cause = selectedCause.value ?: return
        val shop = returnShop ?: return
        // A cause that needs free text is sent as a copy carrying the text from causeInput.
        val causeData = if (cause.needInput) CauseBean(cause.name, causeInput.value) else cause
        // Null goods id or name is sent as an empty string. On success, reset() also clears the
        // cached URL.
        launch(
            block = {
                shopRepository.addReturnGoods(
                    shop,
                    GoodsData(goods.id ?: "", goods.name ?: "", image, causeData)
                )
            },
            onSuccess = {
                submitSuccessEvent.call()
                reset()
                if (!exit) {
                    // Fires only when exit is false.
                    finishEvent.call()
                }
                loadTotalCount()
            },
        )
    }

    fun filterGoods() {
        val keyword = searchText.value.orEmpty()
        // An empty keyword shows no goods, not the full list.
        if (keyword.isEmpty()) {
            filteredGoods.value = emptyList
            return
        }
        if (goodsList.isEmpty()) {
            // filteredGoods is left unchanged here; the list is filtered only on a later call once
            // goods have loaded.
            loadGoods()
            return
        }
        filteredGoods.value = goodsList.filter {
            // Case-insensitive substring match, so "cab" matches "Cable"; goods with a null name
            // never match.
            it.name?.contains(keyword, true) == true
        }.toList()
    }
}
