/*
 * Receives ticks from a CountdownHelper timer and writes the day, hour, minute and second strings
 * into the holder's activity countdown views. When the countdown ends, it cancels and clears the
 * holder's timer. If the shared status reference holds 1, which bindActivityState sets when
 * counting toward the start, it switches the page to the in-progress image, hides the countdown
 * and shows the go button. The status comes through a mutable reference so the adapter can choose
 * the phase before the timer starts.
 */
package com.calvetec.app.adapater;

import app.adapter.CountdownViewHolder;

import android.os.CountDownTimer;
import android.view.View;

import com.tencent.qcloud.tuicore.R;

import app.util.CountdownHelper;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class CountDownListener implements CountdownHelper.TickListener {
    public final CountdownViewHolder holder;
    public final Ref.IntRef statusRef;

    public CountDownListener(CountdownViewHolder holder, Ref.IntRef statusRef) {
        this.holder = holder;
        this.statusRef = statusRef;
    }

    @Override
    public void onTick(String day, String hour, String minute, String second) {
        Intrinsics.checkNotNullParameter(day, "day");
        Intrinsics.checkNotNullParameter(hour, "hour");
        Intrinsics.checkNotNullParameter(minute, "minute");
        Intrinsics.checkNotNullParameter(second, "second");
        this.holder.getBinding().activityLayout.tvDay.setText(day);
        this.holder.getBinding().activityLayout.tvHour.setText(hour);
        this.holder.getBinding().activityLayout.tvMinute.setText(minute);
        this.holder.getBinding().activityLayout.tvSecond.setText(second);
    }

    @Override
    public void onFinish() {
        CountDownTimer timer = this.holder.getTimer();
        if (timer != null) {
            timer.cancel();
        }

        // Clearing the reference means a later bind or recycle finds no timer to cancel.
        this.holder.setTimer(null);
        // Status 2, the countdown toward the end, leaves the views as they are; only status 1
        // changes them.
        if (this.statusRef.element == 1) {
            this.holder.getBinding().activityLayout.ivActivityStatus.setImageResource(R.drawable.app_lib_lyg_activity_jinxingzhong);
            View view = this.holder.getBinding().activityLayout.ivActivityStatus;
            Intrinsics.checkNotNullExpressionValue(view, "ivActivityStatus");
            view.setVisibility(View.VISIBLE);
            view = this.holder.getBinding().activityLayout.vgCountDown;
            Intrinsics.checkNotNullExpressionValue(view, "vgCountDown");
            view.setVisibility(View.GONE);
            view = this.holder.getBinding().activityLayout.tvGo;
            Intrinsics.checkNotNullExpressionValue(view, "tvGo");
            view.setVisibility(View.VISIBLE);
        }

    }
}
