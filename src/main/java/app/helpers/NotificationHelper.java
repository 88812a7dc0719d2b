/*
 * Posts one notification per call. On Android 8 and later it first makes sure the channel exists.
 * It then builds a broadcast intent for AppNotificationReceiver, wraps it in a PendingIntent and
 * posts under the next number from nextId. That counter is the only state kept between calls, and
 * it gives each notification its own id and its own PendingIntent request code.
 */
package app.helpers;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.calvetec.app.push.AppNotificationReceiver;
import com.taldefen.batteryhappy.R;

import org.json.JSONObject;

import java.util.Map;

/**
 * Posts the app's notifications (chat messages, push messages). A tap is delivered to
 * AppNotificationReceiver: with a page id it carries KEY_PAGE_ID and the extras as JSON in
 * KEY_PAGE_PARAM, without one it opens the main screen.
 */
public final class NotificationHelper {
    public static final NotificationHelper INSTANCE = new NotificationHelper();

    private static final String CHANNEL_ID = "app_notification";
    private static final String ACTION_OPEN_PAGE = "app.action.OPEN_PAGE";

    private int nextId = 1;

    private NotificationHelper() {
    }

    public final void showNotification(Context context, String title, String content, Bitmap largeIcon,
                                       String pageId, Map<String, ?> extras) {
        Context app = context.getApplicationContext();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = app.getSystemService(NotificationManager.class);
            // The channel is created only once. Later calls find it and leave its name and
            // importance as they were.
            if (manager != null && manager.getNotificationChannel(CHANNEL_ID) == null) {
                manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                        app.getString(R.string.app_name), NotificationManager.IMPORTANCE_HIGH));
            }
        }
        Intent intent = new Intent(app, AppNotificationReceiver.class);
        if (pageId != null && pageId.length() != 0) {
            intent.setAction(ACTION_OPEN_PAGE);
            intent.putExtra("KEY_PAGE_ID", pageId);
            if (extras != null) {
                // JSONObject turns the map into text, so an empty map gives "{}". Extras are
                // dropped when pageId is null or empty.
                intent.putExtra("KEY_PAGE_PARAM", new JSONObject(extras).toString());
            }
        }
        // Using one number as both request code and notification id keeps earlier notifications on
        // screen. PendingIntents only match when their request codes match, so this also stops
        // FLAG_UPDATE_CURRENT from overwriting the extras of an earlier tap intent.
        int id = nextId++;
        PendingIntent tap = PendingIntent.getBroadcast(app, id, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(app, CHANNEL_ID)
                .setSmallIcon(app.getApplicationInfo().icon)
                .setContentTitle(title)
                .setContentText(content)
                .setLargeIcon(largeIcon)
                .setAutoCancel(true)
                .setContentIntent(tap);
        NotificationManagerCompat.from(app).notify(id, builder.build());
    }

    /** Default-argument form: bit 16 leaves the page id out, bit 32 the extras. */
    public static void show$default(NotificationHelper helper, Context context, String title, String content,
                                    Bitmap largeIcon, String pageId, Map<String, ?> extras, int mask, Object marker) {
        // Bits count the parameters from 0, so context is bit 1 and pageId, the fifth, is bit 16.
        // Mask 48 drops both the page id and the extras.
        helper.showNotification(context, title, content, largeIcon,
                (mask & 16) != 0 ? null : pageId, (mask & 32) != 0 ? null : extras);
    }
}
