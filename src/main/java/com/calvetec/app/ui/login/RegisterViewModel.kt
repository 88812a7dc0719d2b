/*
 * Drives a shop-registration screen by loading phone areas, checking user input, requesting an SMS
 * verification code, uploading two photos and then submitting the registration. Results reach
 * observers through LiveData: countryAreas, registerResult for the code request, codeStatus for
 * token and photo readiness, and uploadResult for the registration response. requestSmsCode stores
 * city and phoneNumber, and register reads them later, so a phone area must be selected and
 * requestSmsCode must pass its checks before register can submit. register uploads each missing
 * photo and calls itself again after each successful upload, so registerShop runs only once both
 * uploaded URLs are set.
 */
package com.calvetec.app.ui.login

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.shop.AccountRepository
import app.shop.AppDataManager
import com.calvetec.lib.network.bean.CommonRequestResult
import com.calvetec.lib.network.bean.PhoneAreaBean
import dalvito.base.mvvm.BaseViewModel
import j8.ToastHelper
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import app.base3.AppCallbacks

class RegisterViewModel : BaseViewModel() {
    /**
     * When null, sendCodeRequest treats a resend as allowed.
     */
    var countDownViewModel: CountDownViewModel? = null

    /**
     * Both repositories are built on first access, so creating the view model builds neither until
     * a method needs it.
     */
    private val apiServiceLazy = lazy { AppDataManager() }
    val apiService: AppDataManager get() = apiServiceLazy.value

    private val accountServiceLazy = lazy { AccountRepository() }
    val accountService: AccountRepository get() = accountServiceLazy.value

    private val _countryAreas = MutableLiveData<List<PhoneAreaBean>>()
    val countryAreas: LiveData<List<PhoneAreaBean>> = _countryAreas

    private val _selectedPhoneArea = MutableLiveData<PhoneAreaBean>()
    val selectedPhoneArea: LiveData<PhoneAreaBean> = _selectedPhoneArea

    // Register result LiveData
    private val _registerResult = MutableLiveData<CommonRequestResult>()
    val registerResult: LiveData<CommonRequestResult> = _registerResult

    // Code status LiveData
    private val _codeStatus = MutableLiveData<Int>()
    /**
     * Only updateCodeStatus writes this, using the mapping in its comment.
     */
    val codeStatus: LiveData<Int> = _codeStatus

    /**
     * Holds the data of the registerShop response, which is requested only after both photos have
     * upload URLs.
     */
    private val _uploadResult = MutableLiveData<Any?>()
    val uploadResult: LiveData<Any?> = _uploadResult

    // Data properties
    var verificationEnabled = true
    /**
     * city and phoneNumber are saved by requestSmsCode and passed on by register.
     */
    var city: String? = null
    var phoneNumber: String? = null
    /**
     * None of these four is assigned in this class, so register forwards whatever callers set,
     * null included.
     */
    var googleToken: String? = null
    var smsCode: String? = null
    var inviteCode: String? = null
    var referralCode: String? = null
    var email: String? = null

    // Photo and upload status
    private var photoOne: String? = null
    private var photoTwo: String? = null
    /**
     * Reset to null whenever the matching photo path changes, so a new photo is uploaded again.
     */
    var uploadedUrl1: String? = null
    var uploadedUrl2: String? = null
    /**
     * Last non-empty token given to updateCodeStatus; the photo setters replay it to refresh
     * codeStatus.
     */
    private var pendingToken: String? = null

    fun loadCountryList() {
        val currentList = _countryAreas.value
        // A non-empty list is set again so observers receive it once more, since setValue notifies
        // observers even when the value is equal.
        if (!currentList.isNullOrEmpty()) {
            _countryAreas.value = _countryAreas.value
            return
        }

        // The network is queried only when the cached list is empty.
        val cachedList = AppDataManager.getCountryList()
        if (cachedList.isNotEmpty()) {
            _countryAreas.value = cachedList
        } else {
            LaunchBuilder {
                apiService.fetchPhoneAreas()
            }.setBlock {
                _countryAreas.value = it.data
            }.launch()
        }
    }

    fun setSelectedPhoneArea(phoneAreaBean: PhoneAreaBean) {
        _selectedPhoneArea.value = phoneAreaBean
    }

    fun requestSmsCode(city: String, phoneNum: String) {
        val phoneArea = selectedPhoneArea.value
        if (phoneArea == null) {
            // Show error: Please select country
            ToastHelper.show(AppCallbacks.getContext(), "Please select country", center = false)
            return
        }
        if (city.trim().isEmpty()) {
            // Show error: Please enter Your city
            ToastHelper.show(AppCallbacks.getContext(), "Please enter Your city", center = false)
            return
        }
        // city is stored before the phone check, so a failed phone check still keeps the new city.
        this.city = city
        if (phoneNum.trim().isEmpty()) {
            // Show error: Put your mobile number
            ToastHelper.show(AppCallbacks.getContext(), "Put your mobile number", center = false)
            return
        }
        this.phoneNumber = phoneNum
        LaunchBuilder {
            // The request runs on the IO dispatcher, where setValue is not allowed, so
            // sendCodeRequest reports through postValue.
            withContext(Dispatchers.IO) {
                sendCodeRequest(phoneArea, phoneNum)
            }
        }.setOnFailure {
        }.launch()
    }

    fun register(shopName: String) {
        if (shopName.trim().isEmpty()) {
            // Show error: Pls enter your Shop's name
            ToastHelper.show(AppCallbacks.getContext(), "Pls enter your Shop's name", center = false)
            return
        }

        val phoneArea = selectedPhoneArea.value
        val phoneNum = phoneNumber

        // Both the selected area and the number saved by requestSmsCode must be present.
        if (phoneArea == null || phoneNum == null || phoneNum.isEmpty()) {
            // Show error: Google token or Sms code isEmpty
            ToastHelper.show(AppCallbacks.getContext(), "Google token or Sms code isEmpty", center = false)
            return
        }

        // Trace with both photo paths set and nothing uploaded: the first call uploads photo one
        // and returns, the upload's success sets uploadedUrl1 and calls register again, that call
        // uploads photo two, and the third call submits. After a failed upload the next call
        // retries only the photo still missing.
        if (uploadedUrl1.isNullOrEmpty()) {
            val photoOne = photoOne
            if (photoOne.isNullOrEmpty()) {
                // Show error: Please take pictures
                showMessage("Please take pictures")
            } else {
                LaunchBuilder {
                    apiService.uploadFile(File(photoOne))
                }.setBlock {
                    val url = it.data?.url
                    if (url.isNullOrEmpty()) {
                        // Show error: Abnormal image address
                        showMessage("Abnormal image address")
                    } else {
                        uploadedUrl1 = url
                        register(shopName)
                    }
                }.setOnFailure {
                    showMessage("Image upload failed, please try again")
                }.launch()
            }
            // Returns whether or not an upload started; registration goes on only through the
            // recursive call.
            return
        }

        if (uploadedUrl2.isNullOrEmpty()) {
            val photoTwo = photoTwo
            if (photoTwo.isNullOrEmpty()) {
                // Show error: Please take pictures
                showMessage("Please take pictures")
            } else {
                LaunchBuilder {
                    apiService.uploadFile(File(photoTwo))
                }.setBlock {
                    val url = it.data?.url
                    if (url.isNullOrEmpty()) {
                        // Show error: Abnormal image address
                        showMessage("Abnormal image address")
                    } else {
                        uploadedUrl2 = url
                        register(shopName)
                    }
                }.setOnFailure {
                    showMessage("Image upload failed, please try again")
                }.launch()
            }
            return
        }

        // At this point both uploaded URLs are non-empty.
        LaunchBuilder {
            accountService.registerShop(
                phoneArea.id.toString(),
                phoneNum,
                googleToken,
                smsCode,
                city.toString(),
                inviteCode,
                shopName,
                uploadedUrl1.toString(),
                uploadedUrl2.toString(),
                referralCode
            )
        }.setBlock {
            _uploadResult.value = it.data
        }.launch()
    }

    /**
     * Device info and the code request are started at the same time, and the device result is
     * checked first.
     */
    private suspend fun sendCodeRequest(phoneArea: PhoneAreaBean, phone: String) {
        coroutineScope {
            val deviceInfoDeferred = async { accountService.getDeviceInfo() }
            val sendCodeDeferred = async {
                accountService.sendVerifyCode(
                    phoneArea.id.toString(),
                    phone
                )
            }

            val deviceResponse = deviceInfoDeferred.await()
            // A device-info failure posts code -1 with its message, yet the code request has
            // already started, and coroutineScope waits for it to finish.
            if (!deviceResponse.isSuccess()) {
                _registerResult.postValue(CommonRequestResult(-1, deviceResponse.getMessage))
                return@coroutineScope
            }

            // With verification off, code 1 is posted and the send response is never read.
            if (!verificationEnabled) {
                _registerResult.postValue(CommonRequestResult(1, ""))
                return@coroutineScope
            }

            val sendCodeResponse = sendCodeDeferred.await()
            if (!sendCodeResponse.isSuccess()) {
                // Show error
                ToastHelper.show(AppCallbacks.getContext(), sendCodeResponse.getMessage, center = false)
                return@coroutineScope
            }

            // Code -3 leads to an account lookup, gated by the countdown; any other result, null
            // included, is posted unchanged.
            val result = sendCodeResponse.data as CommonRequestResult?
            if (result != null && result.code == -3) {
                // A missing countDownViewModel counts as allowed.
                if (countDownViewModel?.canResend() ?: true) {
                    // The second argument joins the area prefix and the number as strings, so
                    // prefix "44" and phone "7000" give "447000".
                    val lookUpResponse = accountService.lookupAccount(
                        phoneArea.id.toString(),
                        phoneArea.phoneArea + phone,
                        phone
                    )

                    if (lookUpResponse.isSuccess()) {
                        // A successful lookup posts -3 with an empty message.
                        _registerResult.postValue(CommonRequestResult(-3, ""))
                    } else {
                        // Show error
                        ToastHelper.show(AppCallbacks.getContext(), lookUpResponse.getMessage, center = false)
                    }
                } else {
                    // Show error: Frequent sending, please try again later
                    ToastHelper.show(AppCallbacks.getContext(), "Frequent sending, please try again later", center = false)
                }
            } else {
                _registerResult.postValue(result)
            }
        }
    }

    // 0: no token, 1: first photo missing, 2: second photo missing, -1: all present
    fun updateCodeStatus(token: String?) {
        // A null or empty token sets status 0 and keeps any earlier pendingToken.
        if (token.isNullOrEmpty()) {
            _codeStatus.value = 0
            return
        }

        pendingToken = token

        // Photo one is checked first, so with both photos missing the status is 1.
        when {
            photoOne.isNullOrEmpty() -> _codeStatus.value = 1
            photoTwo.isNullOrEmpty() -> _codeStatus.value = 2
            else -> _codeStatus.value = -1
        }
    }

    /**
     * Passing null clears the photo, and the status is recomputed from the stored token, giving 0
     * if none was stored.
     */
    fun setPhotoOne(path: String?) {
        photoOne = path
        uploadedUrl1 = null
        updateCodeStatus(pendingToken)
    }

    fun setPhotoTwo(path: String?) {
        photoTwo = path
        uploadedUrl2 = null
        updateCodeStatus(pendingToken)
    }
}
