/*
 * Builds each toast with Toast.makeText and returns it without showing it, leaving show() to the
 * caller.
 */
package defaults;

import android.content.Context;
import android.widget.Toast;

import toast.ToastConfig;

/**
 * The built-in toast config: a plain system Toast with the given text and duration.
 */
public final class DefaultToastConfig implements ToastConfig {

    @Override
    public Toast makeToast(Context context, CharSequence message, int duration) {
        return Toast.makeText(context, message, duration);
    }
}
