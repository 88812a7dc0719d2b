/*
 * An extension on Context. A null message is handed to ToastHelper unchanged.
 */
package toast

import android.content.Context
import j8.ToastHelper

/**
 * Shows a short toast through the app-wide ToastHelper.
 */
fun Context.showToast(message: CharSequence?) {
    ToastHelper.show(this, message)
}
