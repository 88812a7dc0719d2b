/*
 * Counts down in steps of 1000 ms and posts the remaining whole seconds into the view model's
 * secondsLive.
 */
package com.calvetec.app.ui.login;

import android.os.CountDownTimer;

public final class Ticker extends CountDownTimer {

    public final CountDownViewModel viewModel;

    @Override
    public void onFinish() {
        // Posting 0 makes canResend true.
        CountDownViewModel.access$getSecondsLive(this.viewModel).postValue(0L);
    }

    @Override
    public void onTick(long j10) {
        // Integer division drops the remainder: 59,400 ms remaining posts 59.
        CountDownViewModel.access$getSecondsLive(this.viewModel).postValue(Long.valueOf(j10 / 1000));
    }

    public Ticker(long j10, CountDownViewModel countDownViewModel) {
        super(j10, 1000L);
        this.viewModel = countDownViewModel;
    }
}
