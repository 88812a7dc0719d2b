/*
 * Sends help and contact events through one private record method, which writes to the log only
 * when LogUtil reports debug enabled. openHelp records its event and then hands off to
 * ChatMessageSender. The static onMessageSent goes through INSTANCE as well.
 */
package analytics;

import android.util.Log;

import app.im.ChatMessageSender;

import dalvito.base.util.LogUtil;

/**
 * Records the help and contact events of the sign-up screens (no analytics service is part of
 * the app, so events go to the debug log) and opens the customer service chat for help.
 */
public final class AnalyticsHelper {
    public static final AnalyticsHelper INSTANCE = new AnalyticsHelper();

    private AnalyticsHelper() {
    }

    /**
     * Records the help tap and opens the customer service chat.
     */
    public final void openHelp() {
        // Recorded before the chat opens, so the event is logged even if opening fails.
        record("help_open");
        ChatMessageSender.INSTANCE.openCustomerService();
    }

    public final void trackContactClick() {
        record("contact_click");
    }

    /**
     * The help message to support was sent.
     */
    public static void onMessageSent() {
        INSTANCE.record("help_message_sent");
    }

    private void record(String event) {
        // With debug off, an event leaves no trace at all.
        if (LogUtil.INSTANCE.isDebugEnabled()) {
            Log.d("appLog", "analytics event: " + event);
        }
    }
}
