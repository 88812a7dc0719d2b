/*
 * Wraps two platform calls behind a single shared instance: one reads whether notifications are
 * enabled for the app, and the other starts the system settings page for it.
 */
package contact;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;

/**
 * The app's notification switch in the system: whether the user lets the app post notices, and
 * the settings page where it can be turned on (the "go to settings" dialog).
 */
public final class ContactHelper {
    public static final ContactHelper INSTANCE = new ContactHelper();

    private ContactHelper() {
    }

    public final boolean hasContact(Context context) {
        // Returns false when the user has switched off the app's notifications.
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    /** Opens the app's notification settings (the app details page before Android 8). */
    public final void openContact(Context context) {
        Intent intent;
        // The newer page takes the package name as an extra; the details page takes it as a
        // package: URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        } else {
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        }
        // The caller may pass a context that is not an activity, and starting an activity from one
        // needs a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
