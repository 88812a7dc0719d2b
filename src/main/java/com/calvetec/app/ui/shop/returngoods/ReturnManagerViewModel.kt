/*
 * Holds the screen's page and count as LiveData, caches the logged-in user's platform staff and
 * emits a one-shot refresh event. loadStaff requests the staff from ShopRepository only while none
 * is cached, so callers passing true get the refresh event either at once or after the fetch
 * succeeds.
 */
package com.calvetec.app.ui.shop.returngoods

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.shop.ShopRepository
import com.calvetec.lib.network.bean.PlatformStaff
import com.corelibs.utils.UserHelper
import dalvito.base.mvvm.BaseViewModel
import event.EventLiveData

class ReturnManagerViewModel: BaseViewModel(){
    private val serviceLazy= lazy { ShopRepository() }
    fun getService(): ShopRepository{
        return serviceLazy.value
    }
    private val pageData= MutableLiveData<Int>()
    val pageLive:LiveData<Int> get() = pageData
    private val countData= MutableLiveData<Int>()
    val countLive:LiveData<Int> get() = countData
    private val refreshTrigger= EventLiveData()
    val refreshLive: LiveData<*> get() = refreshTrigger
    fun setPage(page:Int){
        pageData.value= page
    }
    fun setCount(count:Int){
        countData.value= count
    }

    override fun onReload() {
        super.onReload()
        // Passing false means a reload fetches only when nothing is cached, with no loading
        // indicator and no refresh event.
        loadStaff(false)
    }
    private var staff: PlatformStaff? = null
    fun getStaff(): PlatformStaff? {
        return staff
    }
    fun setStaff(staff: PlatformStaff?) {
        this.staff = staff
    }

    // Loads the platform staff once; later calls only fire the refresh event when asked to.
    fun loadStaff(refresh: Boolean) {
        if(staff!=null){
            if(refresh){
                refreshTrigger.call()
            }
            return
        }
        val userId = UserHelper.getUserId()
        // A user id below 1 skips the request and leaves staff null, so the next call tries again.
        if(userId<1){
            return
        }
        LaunchBuilder({
            getService().getPlatformStaff(userId.toString())
        }).setBlock {
            // The response data is cast to a nullable PlatformStaff, so null data leaves staff
            // null and a later loadStaff fetches again.
            setStaff(it.data as PlatformStaff?)
            if(refresh){
                refreshTrigger.call()
            }
        }.setOnFailure { }
            .setShowLoading(refresh)
            .launch()
    }
}
