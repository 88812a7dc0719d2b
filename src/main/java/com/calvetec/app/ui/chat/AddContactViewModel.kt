/*
 * Handles the contact actions of adding a shop by following it as the current user, and searching
 * shops by phone number. Only the search publishes a result.
 */
package com.calvetec.app.ui.chat

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.shop.ShopRepository
import app.shop.UserRepository
import com.corelibs.utils.UserHelper
import dalvito.base.mvvm.BaseViewModel

class AddContactViewModel : BaseViewModel() {
    private val contactRepository by lazy { UserRepository() }
    private val shopRepository by lazy { ShopRepository() }

    private val _addContactResult = MutableLiveData<Any?>()
    val addContactResult: LiveData<Any?> = _addContactResult

    fun addContact(shopId: String) {
        LaunchBuilder({
            // The validator always passes, so every response counts as success. Nothing is posted
            // back to the UI.
            shopRepository.attention(UserHelper.getUserId().toString(),shopId)
        }).setValidator {
            true
        }.setShowLoading(false).launch()
    }

    fun searchContact(phone: String) {
        // The default validator and loading indicator apply here, and only a validated response
        // reaches addContactResult.
        LaunchBuilder { contactRepository.searchShopByPhone(phone) }.setBlock {
            _addContactResult.postValue(it.data)
        }.launch()
    }
}
