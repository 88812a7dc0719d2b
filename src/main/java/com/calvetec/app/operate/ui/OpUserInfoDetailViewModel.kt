/*
 * Backs a user detail page: it fetches one user through the paged base class and caches a platform
 * staff list for picking one staff member. It then saves edits with the picked staff's id.
 * loadData sets the selection from the fetched user, selectStaff replaces it, and
 * updateStaffAccount reads it.
 */
package com.calvetec.app.operate.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.shop.UserService
import com.calvetec.lib.network.bean.OpUserDetail
import com.calvetec.lib.network.bean.PlatformStaff
import dalvito.base.mvvm.BaseViewModel
import dalvito.base.mvvm.page.BasePageViewModel
import observable.EventChannel
import event.EventLiveData

class OpUserInfoDetailViewModel : BasePageViewModel<OpUserDetail>() {
    private val serviceLazy = lazy { UserService() }
    private val service: UserService
        get() = serviceLazy.value

    val loadState = EventChannel()
    val pageState = EventChannel()

    val staffList = mutableListOf<PlatformStaff>()
    // "None" entry: appended to the staff list and assigned to users without a platform staff
    private var placeholderStaff = PlatformStaff(null, "无", null)

    private val refreshTrigger = EventLiveData()
    val refreshEvents: LiveData<*> get() = refreshTrigger

    private val saveResult = MutableLiveData<Boolean>()
    val saveResults: LiveData<Boolean> get() = saveResult

    private val selectedStaff = MutableLiveData<PlatformStaff?>()
    val selectedStaffLiveData: LiveData<PlatformStaff?> get() = selectedStaff

    fun loadStaffList(isUpdate: Boolean) {
        // With isUpdate set and a list already cached, only the refresh event fires and no request
        // is sent.
        if (isUpdate && staffList.isNotEmpty()) {
            refreshTrigger.call()
            return
        }
        LaunchBuilder { service.getPlatformStaff() }
            .setBlock {
                it.data?.let { list ->
                    staffList.clear()
                    staffList.addAll(list)
                    // The placeholder goes after the fetched staff, and a response without data
                    // leaves the old list as it was.
                    staffList.add(placeholderStaff)
                }
                // Only update loads signal the UI; the onReload path fills the list without an
                // event.
                if(isUpdate) refreshTrigger.call()
            }
            .setOnFailure {  }
            .setShowLoading(false).launch()
    }

    fun updateStaffAccount(id: String, shopName: String, password: String) {
        // Sends the selected staff's id, or null when nothing is selected.
        LaunchBuilder { service.updateUserInfo(id, shopName, password, selectedStaffLiveData.value?.id) }
            .setBlock { saveResult.postValue(true) }.launch()
    }

    override fun onReload() {
        super.onReload()
        loadStaffList(false)
    }

    override suspend fun loadData(param: Any?): OpUserDetail? {
        val ret = service.getUserInfo(param as String).data
        // Users without staff get the same placeholder instance that loadStaffList appends to
        // staffList.
        if (ret?.platformStaff == null && ret != null) ret.platformStaff = placeholderStaff
        // postValue accepts calls from any thread, and a null result clears the selection.
        selectedStaff.postValue(ret?.platformStaff)
        return ret
    }

    override fun isEmpty2(data: OpUserDetail?) = data == null


    fun selectStaff(value: PlatformStaff) {
        selectedStaff.postValue(value)
    }

}
