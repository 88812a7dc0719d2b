/*
 * Holds the SMS login screen's state: country fields, the token, and LiveData outputs for
 * countries, messages, verification results and a countdown. sendSmsCode checks the number and the
 * resend lock, runs the request built by createSendRequest through LaunchBuilder, and on success
 * marks the code as sent, disables sending and starts a ResendTimer that reopens sending later.
 * loadPhoneAreas serves the country list from what is already posted, then from AppDataManager,
 * and fetches only when both are empty. verifyCode does nothing until requestToken is set.
 */
package com.calvetec.app.ui.login

import android.os.CountDownTimer
import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.shop.AccountRepository
import app.shop.AppDataManager
import com.calvetec.app.bean.LoginRegisterBean
import com.calvetec.lib.network.BaseResponse
import dalvito.base.mvvm.BaseViewModel
import observable.EventChannel
import j8.ToastHelper
import app.base3.AppCallbacks
import com.taldefen.batteryhappy.bean.MyShopBrandBean

class SmsLoginViewModel : SmsViewModel() {
    /**
     * Both repositories are built lazily, on first use.
     */
    private val loginRepository by lazy { AppDataManager() }
    private val smsRepository by lazy { AccountRepository() }

    val countryName = EventChannel("")
    // The country id that verifyCode sends.
    val countryId = EventChannel("")
    val countryCode = EventChannel("")
    // Turns true once a code has been sent (codeSent), which opens the code screen.
    val success: LiveData<*> get() = codeSent
    val progressState = MutableLiveData<List<MyShopBrandBean>>()
    val messageData = MutableLiveData<String>()
    /**
     * Must be non-empty before verifyCode sends anything; it goes out as the verification key.
     */
    var requestToken: String? = null
    private val listData = MutableLiveData<Any>()
    val listLiveData: LiveData<Any> = listData
    private val successState = MutableLiveData<Boolean>()
    val successLiveData: LiveData<Boolean> = successState
    private val codeState = MutableLiveData<LoginRegisterBean>()
    val codeLiveData: LiveData<LoginRegisterBean> = codeState
    /**
     * Holds whichever timer was started last, by sendSmsCode or startCountdown.
     */
    var countDownTimer: CountDownTimer? = null

    fun showError(languageKey: String?) {
        // A null key shows nothing, so a failure without info stays silent.
        if (languageKey == null) return

        // 30001 marks a number that is not registered
        if (languageKey.startsWith("30001")) {
            messageData.postValue("This number is not Exist, pls check the number again, or go Register this number.")
        } else {
            // Any other text, such as the frequent-sending message, is posted unchanged.
            messageData.postValue(languageKey)
        }
    }

    fun sendSmsCode() {
        val currentPhone = phoneNumber.get()
        // isEmpty is true for both null and "", which also keeps the later currentPhone!! from
        // failing.
        if (TextUtils.isEmpty(currentPhone)) {
            ToastHelper.show(AppCallbacks.context, "Enter mobile number", center = false)
            return
        }

        // codeSent stays true until ResendTimer finishes, so a second send within 60 seconds is
        // refused.
        if (codeSent.value == true) {
            showError("Frequent sending, please try again later")
            return
        }

        LaunchBuilder {
            val sendSmsFunction = createSendRequest()
            sendSmsFunction(currentPhone!!)
        }
            .setBlock { payload ->
                codeSent.postValue(true)
                canSend.set(false)
                // After 60 seconds this timer sets canSend back to true and codeSent to false.
                countDownTimer = ResendTimer(this@SmsLoginViewModel)
                countDownTimer?.start()
            }
            .setOnFailure { response -> showError(response?.info) }
            .launch()
    }

    // Sends the full number, with a leading '+' on the country code
    fun createSendRequest(): suspend (String) -> BaseResponse<*> {
        return { recipient ->
            val ccCode = countryCode.get()!!
            // Example: "86" becomes "+86" while "+86" stays; with number 1234 the cellPhone is
            // "+861234".
            val prefixCountry = if (!ccCode.startsWith("+")) ("+$ccCode") else ccCode
            val number = phoneNumber.get()!!
            val country = countryId.get()!!
            val cellPhone = "$prefixCountry$number"

            // Sends the country id, the prefixed cellPhone and the bare number.
            smsRepository.lookupAccount(country, cellPhone, number)
        }
    }

    fun loadPhoneAreas() {
        // First reuse a list already posted; an absent or empty one falls through.
        if ((listLiveData.value as Collection<*>?)?.isNotEmpty() == true) {
            listData.postValue(listLiveData.value)
            return
        }
        // Next use a list AppDataManager already holds; only if it is empty too is a network fetch
        // made.
        if (AppDataManager.getCountryList().isNotEmpty()) {
            listData.postValue(AppDataManager.getCountryList())
            return
        }
        LaunchBuilder {
            loginRepository.fetchPhoneAreas()
        }
            .setBlock {
                listData.postValue(it.data)
            }
            .launch()
    }

    fun verifyCode() {
        val country = countryId.get()
        val cellPhone = phoneNumber.get()
        val lkey = requestToken

        // Without a token nothing is sent and no state changes.
        if (lkey.isNullOrEmpty()) {
            return
        }

        LaunchBuilder {
            smsRepository.verifyWithCode(country, cellPhone, lkey)
        }
            .setBlock {
                codeState.postValue(it.data)
            }
            .setOnFailure {
                ToastHelper.show(AppCallbacks.context, it?.message, center = false)
                // After the toast, a failure also posts true to successLiveData.
                successState.postValue(true)
            }
            .launch()
    }

    // --- Timer Logic ---

    fun startCountdown(millisInFuture: Long) {
        // Cancelling first keeps two timers from posting to countdown at once.
        countDownTimer?.cancel()
        countDownTimer = SmsCountdownTimer(millisInFuture, this)
        countDownTimer?.start()
    }

    // The login button sends the code to the number.
    fun login() = sendSmsCode()

    // The layout's clear button empties the country id; its send button sends the code.
    fun onClearClick() = countryId.set("")

    fun onSendCodeClick() = sendSmsCode()

    fun reset() {
        this.finishPage()
    }
}
