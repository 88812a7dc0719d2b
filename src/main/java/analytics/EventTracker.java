/*
 * track writes the event name, followed by the params map's text when one is given, to the log.
 * This happens only while LogUtil reports debug enabled.
 */
package analytics;

import android.util.Log;

import java.util.Map;

import dalvito.base.util.LogUtil;

/**
 * Records named analytics events with optional parameters. No analytics service is part of the
 * app, so events go to the debug log.
 */
public final class EventTracker {
    public static final EventTracker INSTANCE = new EventTracker();

    private EventTracker() {
    }

    public final void track(String event, Map<String, ?> params) {
        if (LogUtil.INSTANCE.isDebugEnabled()) {
            // Example: event "open" with a map holding id=3 logs "analytics event: open {id=3}",
            // and a null map logs just the name.
            Log.d("appLog", "analytics event: " + event + (params == null ? "" : " " + params));
        }
    }

    /** Default-argument form: bit 2 of mask leaves params out (null). */
    public static void track$default(EventTracker tracker, String event, Map<String, ?> params, int mask, Object marker) {
        tracker.track(event, (mask & 2) != 0 ? null : params);
    }
}
