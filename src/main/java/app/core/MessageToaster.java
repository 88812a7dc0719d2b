/*
 * Every show overload ends in the three-argument form, which builds and shows the toast. The
 * shorter overloads fill in the application context from AppCallbacks and LENGTH_SHORT. The
 * $default forms are the entries for Kotlin calls that leave out duration, and their marker is
 * ignored. The resource form resolves its text with the same application context.
 */
package app.core;

import android.content.Context;
import android.widget.Toast;

import app.base3.AppCallbacks;

/**
 * Short toasts with the application context, by text or by string resource.
 */
public final class MessageToaster {

    private MessageToaster() {
    }

    public static void show(CharSequence message) {
        show(message, Toast.LENGTH_SHORT);
    }

    public static void show(CharSequence message, int duration) {
        show(AppCallbacks.getContext(), message, duration);
    }

    public static void show(Context context, CharSequence message, int duration) {
        Toast.makeText(context, message, duration).show();
    }

    /** Default-argument form: mask bit 2 leaves duration at LENGTH_SHORT. */
    public static void show$default(CharSequence message, int duration, int mask, Object marker) {
        show(message, (mask & 2) != 0 ? Toast.LENGTH_SHORT : duration);
    }

    /** Default-argument form with a string resource: mask bit 2 leaves duration at LENGTH_SHORT. */
    public static void show$default(int resId, int duration, int mask, Object marker) {
        Context context = AppCallbacks.getContext();
        show(context, context.getString(resId), (mask & 2) != 0 ? Toast.LENGTH_SHORT : duration);
    }
}
