/*
 * Counts down 60 seconds by the second, then allows sending again and clears codeSent.
 */
package com.calvetec.app.ui.login

import android.os.CountDownTimer

class ResendTimer(private val model: SmsLoginViewModel) : CountDownTimer(60000, 1000) {

    override fun onTick(millisUntilFinished: Long) {
        // Integer division truncates, so 59,400 ms posts 59.
        model.countdown.postValue(millisUntilFinished / 1000)
    }

    override fun onFinish() {
        model.canSend.set(true)
        model.codeSent.postValue(false)
    }
}
