/*
 * Runs a click action behind a time gate on the monotonic clock, so a quick double tap runs the
 * action once.
 */
package click;

import android.os.SystemClock;
import android.view.View;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Becomes the click listener of the view and runs the action on a click, dropping clicks that
 * come sooner than the interval after the last one that ran.
 */
public final class ClickDebouncer implements View.OnClickListener {
    private static final long DEFAULT_INTERVAL = 500L;

    private final Function0 action;
    private final long interval;
    /**
     * Zero means nothing has run yet, so the first click always passes the check below.
     */
    private long lastClickTime;

    public ClickDebouncer(View view, Function0 action, long interval) {
        this.action = action;
        this.interval = interval;
        view.setOnClickListener(this);
    }

    /** Default-argument form: mask bit 4 takes the default interval. */
    public ClickDebouncer(View view, Function0 action, long interval, int mask, DefaultConstructorMarker marker) {
        this(view, action, (mask & 4) != 0 ? DEFAULT_INTERVAL : interval);
    }

    @Override
    public void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        // Only clicks that run update lastClickTime, so dropped taps don't extend the wait: with
        // interval 500, clicks at 1000, 1300 and 1500 ms run, are dropped, and run.
        if (lastClickTime != 0L && now - lastClickTime < interval) {
            return;
        }
        lastClickTime = now;
        action.invoke();
    }
}
