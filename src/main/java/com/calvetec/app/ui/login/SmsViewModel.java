/*
 * Holds the shared state of an SMS code screen: a loading flag, event channels for the phone
 * number and for navigation, a code-sent flag that starts false, a countdown value that starts at
 * 60, and a send-enabled flag that starts true. Subclasses drive the public countdown timer, and
 * clearing the view model releases it.
 */
package com.calvetec.app.ui.login;

import android.os.CountDownTimer;

import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.MutableLiveData;

import dalvito.base.mvvm.BaseViewModel;

import observable.EventChannel;

public abstract class SmsViewModel extends BaseViewModel {
    @Override
    public void onCleared() {
        super.onCleared();
        // The timer is cancelled before the reference is dropped, so its callbacks stop once the
        // view model is cleared, not just the field.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = null;
    }

    public final ObservableBoolean loading = new ObservableBoolean(false);

    public final EventChannel phoneNumber = new EventChannel(null, 1, null);
    public final EventChannel navigation = new EventChannel(null, 1, null);
    public MutableLiveData codeSent = new MutableLiveData(false);
    public MutableLiveData<Long> countdown = new MutableLiveData<>(60L);

    public CountDownTimer countDownTimer;
    public final ObservableBoolean canSend = new ObservableBoolean(true);

    public final ObservableBoolean getCanSend() {
        return canSend;
    }

    public final MutableLiveData getCountdown() {
        return countdown;
    }

    public final EventChannel getPhoneNumber() {
        return phoneNumber;
    }

    public final MutableLiveData getCodeSent() {
        return codeSent;
    }

}
