/*
 * Loads the contact list through the base list-page model and filters it locally by shop name. An
 * empty query re-emits the full list through mutableLiveData, while filtered matches are posted to
 * contacts instead. Observers therefore watch both streams.
 */
package com.calvetec.app.ui.chat

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.shop.UserRepository
import com.calvetec.lib.network.bean.ContactBean
import dalvito.base.mvvm.page.list.BaseListPageViewModel

/**
 * 联系人列表 ViewModel
 *
 */
class ContactListViewModel : BaseListPageViewModel<ContactBean>() {
    private val contactRepository by lazy { UserRepository() }

    private val _contacts = MutableLiveData<List<ContactBean>>()
    val contacts: LiveData<List<ContactBean>> = _contacts

    /**
     * 按店铺名过滤联系人
     */

    fun filterContacts(query: String?) {
        // Re-posting the same value makes observers receive the full list again.
        if (query.isNullOrEmpty()) {
            // 查询为空，显示全部数据
            mutableLiveData.postValue(mutableLiveData.value)
        } else {
            // 从当前列表中过滤数据
            val sourceList = liveData.value
            if (sourceList.isNullOrEmpty()) {
                // With no list loaded, no filtering task is started.
                showEmptyState()
            } else {
                LaunchBuilder({
                    // Matching is a substring comparison ignoring case, so a partial shop name
                    // yields results.
                    sourceList.filter {
                        // Contacts with a null shopName never match. The query "tea" matches
                        // "Green Tea House".
                        it.shopName?.contains(query, ignoreCase = true) == true
                    }
                }).setValidator {
                    // Because the validator always passes, an empty match list is still posted,
                    // which clears the shown results.
                    true
                }.setShowLoading(false).setBlock {
                    _contacts.postValue(it)
                }.launch()
            }
        }
    }

    override suspend fun loadData(page: Any?): List<ContactBean>? {

        return contactRepository.getContactList().data
    }
}
