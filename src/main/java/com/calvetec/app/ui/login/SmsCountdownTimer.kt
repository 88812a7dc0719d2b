/*
 * Counts down a caller-chosen span in one-second ticks, posting whole seconds left, and 0 when
 * finished.
 */
package com.calvetec.app.ui.login

import android.os.CountDownTimer

class SmsCountdownTimer(millisInFuture: Long, private val model: SmsLoginViewModel) :
    CountDownTimer(millisInFuture, 1000) {

    override fun onTick(millisUntilFinished: Long) {
        model.countdown.postValue(millisUntilFinished / 1000)
    }

    override fun onFinish() {
        model.countdown.postValue(0L)
    }
}
