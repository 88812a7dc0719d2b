/*
 * Loads one goods price bean through loadData. Each posted result first rebuilds the catalogue and
 * the editable model list, then publishes the bean, and then publishes either the bean's intervals
 * or a blank set. Saving is a chain: the screen calls saveIntervals, observes updateSuccess, then
 * calls submitPrices. submitPrices reads modelList and the current interval bean, so edits made in
 * place on those objects are what gets sent. Both steps share onSaveFailure, which sends code -3
 * to errorMessage and everything else to showMessage.
 */
package com.calvetec.app.ui.goods

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.helpers.JsonMapper
import app.shop.GoodsApi
import com.calvetec.lib.network.BaseResponse
import com.calvetec.lib.network.bean.GoodsPriceBean
import com.calvetec.lib.network.bean.GoodsPriceIntervalBean
import com.calvetec.lib.network.bean.PriceIntervalBean
import dalvito.base.mvvm.page.BasePageViewModel

/**
 * Data of the goods price editor: the goods price bean of goodsId, the models listed for editing
 * (only the names passed as filterNames, or all when none are passed), the full model catalogue
 * and the quantity price intervals. Saving runs in two steps: saveIntervals, then submitPrices.
 */
class GoodsPriceViewModel : BasePageViewModel<GoodsPriceBean>() {
    private val repository by lazy { GoodsApi() }

    /**
     * Sent with the load and every save request, so it must be set before loading.
     */
    var goodsId: String = ""

    /** Model names joined by GoodsPriceLauncher.joinModelNames, or null for all models. */
    var filterNames: String? = null

    /** Models shown in the editor list; the activity adds new ones at the front. */
    val modelList: MutableList<GoodsPriceBean.Model> = mutableListOf()

    /** Every model of the goods, used for suggestions and to validate typed names. */
    val allModels: MutableList<GoodsPriceBean.Model> = mutableListOf()

    private val _intervalPrice = MutableLiveData<GoodsPriceIntervalBean>()
    val intervalPrice: LiveData<GoodsPriceIntervalBean> = _intervalPrice

    private val _updateSuccess = MutableLiveData<Boolean>()
    val updateSuccess: LiveData<Boolean> = _updateSuccess

    private val _submitSuccess = MutableLiveData<Boolean>()
    val submitSuccess: LiveData<Boolean> = _submitSuccess

    /** Messages of a save refused with code -3 (brand authorisation needed). */
    private val _errorMessage = MutableLiveData<String>()
    val errorMessage: LiveData<String> = _errorMessage

    /**
     * Only a null bean counts as empty; a bean with no models still shows the page.
     */
    override fun isEmpty2(result: GoodsPriceBean?): Boolean = result == null

    /**
     * Returns the data of the response; null data makes the page empty through isEmpty2.
     */
    override suspend fun loadData(data: Any?): GoodsPriceBean? = repository.getGoodsPrice(goodsId).data

    override fun postContent(data: GoodsPriceBean?) {
        // A null bean or null models give an empty list, so both lists are cleared rather than
        // left with old rows.
        val models = data?.models.orEmpty()
        allModels.clear()
        allModels.addAll(models)
        // Each returned name is trimmed and blank ones are dropped; e.g. names " A " and " " leave
        // only "A".
        val names = GoodsPriceActivity.Companion.splitModelNames(filterNames)
            ?.map { it.toString().trim() }?.filter { it.isNotEmpty() }
        modelList.clear()
        // Matching compares trimmed model names exactly, so filter [A] keeps a model named " A "
        // but not "a". A null or empty filter keeps all models, and a filter that matches nothing
        // leaves the list empty.
        modelList.addAll(if (names.isNullOrEmpty()) models else models.filter { names.contains(it.name?.trim()) })
        // Posted after both lists are filled, so observers of the bean find them ready.
        super.postContent(data)
        val interval = data?.interval_price
        // A bean without intervals still gets blank rows, so the editor always has an interval
        // bean to edit and save.
        if (interval != null) {
            _intervalPrice.value = interval
        } else {
            publishEmptyInterval()
        }
    }

    /** Replaces the intervals with empty rows: six price rows and five pcs rows. */
    fun publishEmptyInterval() {
        // Uses the current goodsId, so that must be set first.
        _intervalPrice.value = GoodsPriceIntervalBean(
            goodsId,
            MutableList(6) { PriceIntervalBean() },
            MutableList(5) { PriceIntervalBean() })
    }

    /**
     * First step of saving: stores the intervals shown in the editor (the view edits the posted
     * bean in place). Platform goods have no own intervals, so they go on at once. updateSuccess
     * then starts submitPrices.
     */
    fun saveIntervals(qty: String) {
        val interval = _intervalPrice.value
        // A missing interval or a platform bean skips the request and reports success at once, so
        // submitPrices still follows.
        if (interval == null || liveData.value?.is_platform() == 1) {
            _updateSuccess.value = true
            return
        }
        // Sends the same interval object that the editor changed in place.
        LaunchBuilder { repository.savePricePcs(goodsId, interval) }
            .setBlock { _updateSuccess.value = true }
            .setOnFailure { onSaveFailure(it) }
            .launch()
    }

    /**
     * Second step: the model prices with the goods name and wholesale quantity. Platform goods
     * only send the quantity and the models.
     */
    fun submitPrices(name: String, qty: String) {
        // Without a loaded bean nothing is sent and submitSuccess never fires.
        val bean = liveData.value ?: return
        // Each model is serialised on its own, in the editor's order, with added models first.
        val typeArr = modelList.map { JsonMapper.toJson(it) }.toMutableList()
        LaunchBuilder {
            if (bean.is_platform() == 1) {
                repository.savePlatformPrice(goodsId, qty, typeArr)
            } else {
                val interval = _intervalPrice.value
                // A missing category sends an empty id; missing intervals send empty lists.
                repository.saveGoodsPrice(
                    goodsId, name, bean.category?.id ?: "", qty, typeArr,
                    interval?.price.orEmpty().map { JsonMapper.toJson(it) }.toMutableList(),
                    interval?.pcs.orEmpty().map { JsonMapper.toJson(it) }.toMutableList())
            }
        }.setBlock { _submitSuccess.value = true }
            .setOnFailure { onSaveFailure(it) }
            .launch()
    }

    private fun onSaveFailure(response: BaseResponse<Any>?) {
        // Only code -3 goes to errorMessage; a null response falls through to the generic message.
        if (response?.code == -3) {
            _errorMessage.value = response.getMessage
        } else {
            showMessage(response?.getMessage ?: "Save failed")
        }
    }
}
