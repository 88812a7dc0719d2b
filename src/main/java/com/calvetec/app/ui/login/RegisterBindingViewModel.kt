/*
 * Holds the state for finishing a Google-based registration, namely phone, Google token, invite
 * code and the chosen area in phoneAreaResult, and sends either a password or an SMS-code request.
 * Both requests publish their response data on registerLiveData1. A missing token, area or phone
 * shows a toast and ends the page, while bad user input only shows a toast.
 */
package com.calvetec.app.ui.login

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base3.AppCallbacks
import com.calvetec.lib.network.bean.PhoneAreaBean
import dalvito.base.mvvm.BaseViewModel
import app.shop.AccountRepository
import j8.ToastHelper

class RegisterBindingViewModel : BaseViewModel() {
    var phone: String? = null  //google 手机号
    var googleToken: String? = null  //google token
    var inviteCode: String? = null  //邀请码
    private val apiService: AccountRepository by lazy { AccountRepository() }

    private val phoneAreaLiveData = MutableLiveData<PhoneAreaBean>()
    val phoneAreaResult: LiveData<PhoneAreaBean> = phoneAreaLiveData

    private val registerLiveData = MutableLiveData<Any?>()
    val registerLiveData1: LiveData<Any?> = registerLiveData

    fun setPhoneArea(value: PhoneAreaBean) {
        phoneAreaLiveData.value = value
    }

    fun register(password: String) {
        // Local copies allow smart casts to non-null after the checks below, which mutable
        // properties would not permit.
        val googleToken = googleToken
        val areaId = phoneAreaResult.value
        val phone = phone

        if (googleToken.isNullOrEmpty() || areaId == null || phone.isNullOrEmpty()) {
            ToastHelper.show(AppCallbacks.context, "Google token 或 手机号码为空", center = false)
            finishPage()
            return
        }

        if (password.trim().isEmpty()) {
            ToastHelper.show(AppCallbacks.context, "Please enter Your password", center = false)
            return
        }

        LaunchBuilder(
            blockIO = {
                apiService.loginWithPassword(
                    countryId = areaId.id.toString(),
                    phoneNumber = phone,
                    googleToken = googleToken,
                    password = password,
                    email = inviteCode ?: ""
                )
            }
        ).setBlock {
            registerLiveData.value = it.data
        }.launch()
    }

    fun verifySms(smsCode: String) {
        val googleToken = googleToken
        val areaId = phoneAreaResult.value
        val phone = phone

        if (googleToken.isNullOrEmpty() || areaId == null || phone.isNullOrEmpty()) {
            ToastHelper.show(AppCallbacks.context, "Google token 或 手机号码为空", center = false)
            finishPage()
            return
        }

        // Blank or whitespace-only codes are rejected here.
        if (smsCode.trim().isEmpty()) {
            ToastHelper.show(AppCallbacks.context, "Please enter Your sms code", center = false)
            return
        }

        // Only the trimmed length is checked: "12345" fails and any code of six or more characters
        // passes. The untrimmed smsCode is what gets sent.
        if (smsCode.trim().length < 6) {
            ToastHelper.show(AppCallbacks.context, "Verification code error!", center = false)
            return
        }

        LaunchBuilder(
            blockIO = {
                apiService.loginWithSmsCode(
                    countryId = areaId.id.toString(),
                    phoneNumber = phone,
                    googleToken = googleToken,
                    smsCode = smsCode,
                    email = inviteCode ?: ""
                )
            }
        ).setBlock {
            registerLiveData.value = it.data
        }.launch()
    }
}
