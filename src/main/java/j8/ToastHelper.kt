/*
 * A singleton that builds every toast through a replaceable ToastConfig and keeps the last toast
 * it showed in a field. show first moves itself to the main thread when needed, so that field is
 * only touched there. It then cancels the old toast and makes and shows the new one.
 */
package j8

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.widget.Toast
import app.base3.AppCallbacks
import defaults.DefaultToastConfig
import toast.ToastConfig

/**
 * App-wide toast helper. A new toast replaces the one still on screen; center puts it in the
 * middle of the screen. Calls from a background thread are posted to the main thread.
 */
object ToastHelper {

    /**
     * Makes each toast; setConfig affects only toasts made after it.
     */
    private var config: ToastConfig = DefaultToastConfig()
    /**
     * The toast shown last, cancelled before the next one appears.
     */
    private var toast: Toast? = null
    /**
     * Created on first off-thread call and bound to the main looper.
     */
    private val handler by lazy { Handler(Looper.getMainLooper()) }

    fun setConfig(config: ToastConfig) {
        this.config = config
    }

    fun show(context: Context, message: CharSequence?, duration: Int = Toast.LENGTH_SHORT, center: Boolean = true) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            // The same arguments are re-posted, so the second pass takes the main-thread path.
            handler.post { show(context, message, duration, center) }
            return
        }
        toast?.cancel()
        // The application context is used when there is one, so the toast holds no activity; a
        // null message becomes empty text.
        toast = config.makeToast(context.applicationContext ?: context, message ?: "", duration).apply {
            if (center) setGravity(Gravity.CENTER, 0, 0)
            show()
        }
    }

    /** Shown where a feature is not open yet. */
    fun showComingSoon() {
        show(AppCallbacks.getContext(), "Coming soon")
    }

    /**
     * For Java callers of the default-argument form: bit 4 of mask leaves duration at
     * LENGTH_SHORT, bit 8 leaves center at true.
     */
    @JvmStatic
    @JvmName("show\$default")
    fun showDefault(helper: ToastHelper, context: Context, message: String?, duration: Int, center: Boolean, mask: Int, marker: Any?) {
        // Example: mask 12 has both bits set, so the toast is short and centred whatever duration
        // and center say; mask 0 uses both as passed. marker is ignored.
        helper.show(
            context, message,
            if (mask and 4 != 0) Toast.LENGTH_SHORT else duration,
            if (mask and 8 != 0) true else center
        )
    }
}
