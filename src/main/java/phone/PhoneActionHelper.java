/*
 * Builds and starts view intents for a phone number: the dialer with the number filled in, or a
 * wa.me chat link.
 */
package phone;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens the dialer or a WhatsApp chat for a phone number.
 */
public final class PhoneActionHelper {

    private PhoneActionHelper() {
    }

    public static void dial(Context context, String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        // NEW_TASK lets the intent start from a context that is not an activity, such as the
        // application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void openWhatsApp(Context context, String phone) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://wa.me/" + phone));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
