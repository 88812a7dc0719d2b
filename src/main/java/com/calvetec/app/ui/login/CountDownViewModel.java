/*
 * Holds a resend countdown in whole seconds as LiveData, starting at 60. startCountDown cancels
 * any running Ticker and starts a new one, which posts the remaining seconds into secondsLive;
 * onCleared cancels the timer when the view model is discarded.
 */
package com.calvetec.app.ui.login;

import android.os.CountDownTimer;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import dalvito.base.mvvm.BaseViewModel;

import app.util.NumberFormatter;

public final class CountDownViewModel extends BaseViewModel {
    /**
     * Read-only view of the same object as secondsLive, so observers see every value the Ticker
     * posts.
     */
    public final LiveData<Long> seconds;
    public final MutableLiveData<Long> secondsLive;
    public CountDownTimer timer;

    public CountDownViewModel() {
        MutableLiveData<Long> mutableLiveData = new MutableLiveData<>(60L);
        this.secondsLive = mutableLiveData;
        this.seconds = mutableLiveData;
    }

    public final LiveData<Long> getSeconds() {
        return this.seconds;
    }

    // True once the countdown has run out.
    public final boolean canResend() {
        // The initial value is 60, so this is false before any countdown has run.
        return NumberFormatter.toIntDefault(NumberFormatter.INSTANCE, this.secondsLive.getValue(), 0, 2, null) < 1;
    }

    /**
     * j10 is in milliseconds, the unit CountDownTimer expects; cancelling first keeps two timers
     * from posting values in turn.
     */
    public final void startCountDown(long j10) {
        CountDownTimer countDownTimer = this.timer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        Ticker ticker = new Ticker(j10, this);
        this.timer = ticker;
        ticker.start();
    }

    /**
     * Lets Ticker, a separate class, reach the private-by-use secondsLive.
     */
    public static final MutableLiveData<Long> access$getSecondsLive(CountDownViewModel model) {
        return model.secondsLive;
    }

    @Override
    public void onCleared() {
        super.onCleared();
        CountDownTimer countDownTimer = this.timer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        this.timer = null;
    }
}
