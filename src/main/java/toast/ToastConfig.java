/*
 * A single-method interface, so a lambda can supply it. It returns the toast without showing it.
 */
package toast;

import android.content.Context;
import android.widget.Toast;

/**
 * Builds the Toast that ToastHelper shows; installed once through ToastHelper.setConfig.
 */
public interface ToastConfig {

    Toast makeToast(Context context, CharSequence message, int duration);
}
