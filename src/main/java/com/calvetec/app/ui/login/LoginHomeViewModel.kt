/*
 * Sends a Google token to AccountRepository.loginWithGoogle and publishes the response data on
 * loginResult.
 */
package com.calvetec.app.ui.login

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import dalvito.base.mvvm.BaseViewModel
import app.shop.AccountRepository

class LoginHomeViewModel : BaseViewModel() {
    var token: String? = null   //google token
    var email: String? = null  //google 邮箱账号

     private val apiService: AccountRepository by lazy {
        AccountRepository()
    }

    private val loginLiveData = MutableLiveData<Any?>()
    val loginResult: LiveData<Any?> = loginLiveData

    //得到google 参数  进行登录操作
    fun loginWithGoogle(token: String, email: String) {
        LaunchBuilder(
            blockIO = { apiService.loginWithGoogle(token) }
        ).setBlock {
            // Token and email are stored only in the setBlock callback, alongside the result, not
            // when the request starts.
            this.token = token
            this.email = email

            loginLiveData.value = it.data
        }.launch()
    }
}
