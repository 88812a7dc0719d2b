/*
 * Builds countdown timers that report the remaining time as zero-padded day, hour, minute and
 * second strings. TickingTimer does the splitting and calls back into padTwoDigits here through
 * the static accessor.
 */
package app.util;

import android.os.CountDownTimer;

import kotlin.jvm.internal.Intrinsics;

public final class CountdownHelper {

    public static final CountdownHelper instance = new CountdownHelper();

    public interface TickListener {
        void onTick(String days, String hours, String minutes, String seconds);
        void onFinish();
    }

    public final CountDownTimer createTimer(long millisInFuture, long countDownInterval, TickListener callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        return new TickingTimer(millisInFuture, countDownInterval, callback);
    }

    public final String padTwoDigits(long value) {
        // Pads only single digits: 7 becomes "07", while 123 days stays "123".
        return value < 10 ? "0" + value : String.valueOf(value);
    }

    // Static accessor used by TickingTimer
    public static final String access$padTwoDigits(CountdownHelper helper, long value) {
        return helper.padTwoDigits(value);
    }

}
