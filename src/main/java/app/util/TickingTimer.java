/*
 * Splits each CountDownTimer tick into whole days, hours, minutes and seconds and forwards them,
 * zero-padded, to a TickListener. onFinish is passed straight through.
 */
package app.util;

import android.os.CountDownTimer;

public final class TickingTimer extends CountDownTimer {

    public final CountdownHelper.TickListener callback;

    @Override
    public void onFinish() {
        callback.onFinish();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Each unit is taken from the remainder left after the larger units, and partial seconds
        // are dropped. Example: 90061500 ms = 86400000 + 3600000 + 60000 + 1000 + 500, giving 01
        // day, 01 hour, 01 minute and 01 second.
        long days = millisUntilFinished / 86400000L;
        long hours = millisUntilFinished % 86400000L / 3600000L;
        long minutes = millisUntilFinished % 86400000L % 3600000L / 60000L;
        long seconds = millisUntilFinished % 86400000L % 3600000L % 60000L / 1000L;

        callback.onTick(
                CountdownHelper.access$padTwoDigits(CountdownHelper.instance, days),
                CountdownHelper.access$padTwoDigits(CountdownHelper.instance, hours),
                CountdownHelper.access$padTwoDigits(CountdownHelper.instance, minutes),
                CountdownHelper.access$padTwoDigits(CountdownHelper.instance, seconds)
        );
    }

    public TickingTimer(long millisInFuture, long countDownInterval, CountdownHelper.TickListener callback) {
        super(millisInFuture, countDownInterval);
        this.callback = callback;
    }

}
