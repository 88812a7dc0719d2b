/*
 * Shared view model that runs repository calls through LaunchBuilder and hands each result to
 * LiveData that screens observe. Most loaders post the result's data unchanged. The class loaders
 * also sort or match the category list, mark one ClassBean as checked and keep it in the
 * selected-class LiveData. The exchange rate lives in currentCode, which the fetch and save paths
 * update. A refresh event fires when a fetched rate is non-empty and auto-select was requested, or
 * when refreshHomePage is called.
 */
package com.calvetec.app.ui

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.calvetec.lib.network.bean.ClassBean
import com.calvetec.lib.network.bean.ClassRootBean
import com.taldefen.batteryhappy.bean.ScanSotreBean
import dalvito.base.mvvm.BaseViewModel
import event.EventLiveData
import app.helpers.ColorResolver
import helpers.ScanInfo_Tag
import app.shop.AppDataManager
import app.shop.ShopRepository

/**
 * Shared view model holding the exchange rate, the class list with its selected entry,
 * and the scanned store.
 */
class CommonViewModel : BaseViewModel() {
    private val batteryRepository by lazy { AppDataManager() }
    private val classRepository by lazy { ShopRepository() }

    private val _categoryLiveData = MutableLiveData<Any?>()
    val categoryLiveData: LiveData<Any?> = _categoryLiveData

    private val _classBeanLiveData = MutableLiveData<ClassBean>()
    val classBeanLiveData: LiveData<ClassBean> = _classBeanLiveData

    private val _scanStoreLiveData = MutableLiveData<Any?>()
    val scanStoreLiveData: LiveData<Any?> = _scanStoreLiveData

    private val _shopInfoLiveData = MutableLiveData<Any?>()
    val shopInfoLiveData: LiveData<Any?> = _shopInfoLiveData

    private val _infoLiveData = MutableLiveData<Any?>()
    val infoLiveData: LiveData<Any?> = _infoLiveData

    private val _detailLiveData = MutableLiveData<Any?>()
    val detailLiveData: LiveData<Any?> = _detailLiveData

    /** Currently saved exchange rate string. Empty means no rate is set yet. */
    var currentCode: String = ""
        private set

    private val refreshEvent: EventLiveData = EventLiveData()
    val refreshLiveData: LiveData<Void?> = refreshEvent

    fun loadLocalInfo() {
        LaunchBuilder {
            classRepository.fetchLocalData()
        }.setBlock {
            _infoLiveData.postValue(it.data)
        }.launch()
    }

    /**
     * A null rate becomes an empty string, so the refresh event fires only when a non-empty rate
     * comes back and autoSelect is true.
     */
    fun fetchDollarWardcode(autoSelect: Boolean) {
        LaunchBuilder {
            batteryRepository.fetchExchangeRate()
        }.setBlock {
            currentCode = it.data ?: ""
            if (currentCode.isNotEmpty() && autoSelect) {
                refreshEvent.call()
            }
        }.launch()
    }

    fun loadDetail() {
        LaunchBuilder {
            batteryRepository.fetchPhoneAreas()
        }.setBlock {
            _detailLiveData.postValue(it.data)
        }.launch()
    }

    fun loadScanStore(shopId: String) {
        LaunchBuilder {
            classRepository.loadLocalEntry(shopId)
        }.setBlock {
            // Both LiveData receive the same data object.
            _scanStoreLiveData.postValue(it.data)
            _shopInfoLiveData.postValue(it.data)
        }.launch()
    }

    fun loadHomeCategory() {
        LaunchBuilder {
            batteryRepository.loadClassRootCached()
        }.setBlock {
            // The first entry of the sorted list is marked checked and becomes the selected class.
            // A null root or category gives an empty list, which leaves the selection untouched.
            val classBeans = ColorResolver.sortClassesDescending(it.getData()?.getCategory() ?: emptyList())
            val classBean = classBeans.getOrNull(0)
            if (classBean != null) {
                classBean.isChecked = true
                _classBeanLiveData.postValue(classBean)
            }
            // At most nine classes are posted: with 12 classes, entries 0 to 8 go out as a subList
            // view of classBeans.
            _categoryLiveData.postValue(if (classBeans.size > 9) classBeans.subList(0, 9) else classBeans)
        }.launch()
    }

    fun fetchPlatformToken() {
        LaunchBuilder {
            batteryRepository.fetchPlatformClassRoot()
        }.setBlock {
            val classBeans = it.getData()?.getCategory() ?: emptyList()
            // The current selection is kept by id. Each fetched item's isChecked is set to whether
            // its id matches, and the matching new instance replaces the old one. If no id
            // matches, the old selection stays and no fetched item is checked.
            val classBean = _classBeanLiveData.getValue()
            if (classBean == null) {
                val firstClassBean = classBeans.getOrNull(0)
                if (firstClassBean != null) {
                    firstClassBean.isChecked = true
                    // setValue, unlike the postValue used elsewhere, must be called on the main
                    // thread.
                    _classBeanLiveData.setValue(firstClassBean)
                }
            } else {
                for (item in classBeans) {
                    item.isChecked = classBean.id == item.id
                    if (item.isChecked) {
                        _classBeanLiveData.setValue(item)
                    }
                }
            }
            _categoryLiveData.postValue(classBeans)
        }.launch()
    }

    /**
     * isChecked flags on the old and new items are left unchanged here.
     */
    fun onClassItemClick(item: ClassBean) {
        _classBeanLiveData.setValue(item)
    }

    fun setScanStore(bean: ScanSotreBean?) {
        _scanStoreLiveData.setValue(bean)
    }

    fun refreshHomePage() {
        refreshEvent.call()
    }

    /** Saves [rate]; returns `true` if accepted, `false` if invalid (a message is shown before returning). */
    fun saveDollarWardcode(rate: String): Boolean {
        // An empty rate or one that parses to zero or less, such as "0", is rejected.
        if (TextUtils.isEmpty(rate) || ScanInfo_Tag.parseRate(rate) <= 0.0) {
            showMessage("Please enter a compliant exchange rate")
            return false
        }

        LaunchBuilder {
            batteryRepository.setExchangeRate(rate)
        }.setBlock {
            // The true return reports only that validation passed; currentCode changes here in the
            // block, not in the method body.
            currentCode = rate
        }.launch()
        return true
    }
}
