/*
 * Backs the add staff screen. onReload fills staffList with phone areas and listLive with the
 * current shop list. bindStaff publishes search results paired with the searched phone. The
 * remaining methods send one repository request each, built from the current user's shop id or a
 * staff id, and on success set okLive, set flagLive or fire refreshLive.
 */
package com.calvetec.app.ui.shop.staffs

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.shop.AppDataManager
import app.shop.ShopRepository
import com.calvetec.lib.network.bean.RealStaffRoot
import com.calvetec.lib.network.bean.StaffBean
import com.calvetec.lib.network.bean.StaffBeanWrapper
import com.corelibs.utils.ToastMgr
import com.corelibs.utils.UserHelper
import dalvito.base.mvvm.BaseViewModel
import event.EventLiveData
import logging.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AddStaffsViewModel:BaseViewModel(){
    /**
     * Starts empty and keeps its previous value when the area fetch returns null data.
     */
    var staffList=emptyList<Any>()
    private val listData= MutableLiveData<List<Any>>()
    val listLive:LiveData<List<Any>> get() = listData

    private val serviceLazy= lazy { ShopRepository() }
    fun getService():ShopRepository{
        return serviceLazy.value
    }
    private val countData= MutableLiveData<StaffShops>()
    val countLive:LiveData<StaffShops> get() = countData
    private val okData= MutableLiveData<Boolean>()
    val okLive:LiveData<Boolean> get() = okData
    private val flagData= MutableLiveData<Boolean>()
    val flagLive:LiveData<Boolean> get() = flagData

    private val refreshTrigger = EventLiveData()
    val refreshLive:LiveData<*> get() = refreshTrigger
    // The searched phone number together with the shops found for it.
    class StaffShops(val value:String,val data:List<Any>)
    override fun onReload() {
        super.onReload()
        /**
         * Runs on the main dispatcher so LiveData values are assigned directly, and finally clears
         * the loading flag whether the calls succeed, fail or throw.
         */
        viewModelScope.launch(Dispatchers.Main) {
            setLoading(true)
            try {
                val areaRes=AppDataManager().fetchPhoneAreas()
                if(areaRes.data!=null){
                    val data=areaRes.data as List<Any>
                    staffList = data
                }
                // Runs after the area fetch, so an exception there skips this request entirely.
                val response = getService().loadStaffs(false,false)
                // On success a null root or null shop_list posts null to listLive, while a failure
                // only shows the response message.
                if(response.isSuccess){
                    val staff= response.data as RealStaffRoot?
                    listData.value=(staff?.shop_list)
                }else{
                    ToastMgr.show(response.message)
                }
            }catch (e:Exception){
                // Exceptions are only logged, so observers get no list update.
                Logger.d("error:${e.message}")
            }finally {
                setLoading(false)
            }
        }
    }
    fun bindStaff(phone:String,id:String){
        LaunchBuilder({
            getService().getStaffsByPhone(phone,id)
        }).setBlock {
            // A null wrapper or a null shop_list both become an empty list, so each successful
            // search still posts a StaffShops carrying the searched phone.
            val data= it.data as StaffBeanWrapper?
            if(data!=null){
                countData.value= StaffShops(phone,data.shop_list ?: listOf())
            }else{
                countData.value= StaffShops(phone, listOf())
            }
        }.setShowLoading(false)
            .launch()
    }

    fun setStaffEnabled(id:Long){
        LaunchBuilder({
            // The current user's shop id is converted to Long and sent together with the given
            // staff id.
            val shopID= UserHelper.getrUser().shop.id.toLong()
            getService().removeStaff(shopID,id)
        }).setBlock {
            flagData.value= true
        }.setShowLoading(true)
            .launch()
    }
    fun deleteStaff(id:Long){
        LaunchBuilder({
            getService().setManager(id)
        }).setBlock {
            // Success only fires the refresh event, with no data attached, and observers react to
            // it.
            refreshTrigger.call()
        }.launch()
    }
    fun addStaff(bean:StaffBean,areaNumber: String){
        LaunchBuilder({
            val shopID= UserHelper.getrUser().shop.id.toLong()

            // Sends the shop id with the bean's id, phone number and shop name, and success sets
            // okLive to true.
            getService().addStaff(shopID,bean.id,bean.phoneNumber, bean.shopName)
        }).setBlock {
            okData.value= true
        }.setShowLoading(true)
            .launch()
    }
    fun removeStaff(id:Long){
        LaunchBuilder({
            getService().cancelManager(id)
        }).setBlock {
            refreshTrigger.call()
        }.launch()
    }
}
