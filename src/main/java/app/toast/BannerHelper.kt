/*
 * Shows a Snackbar that hosts a custom view with a center text, a right text and a click action.
 * showToast checks that at least one text is present and then posts the display to the main
 * looper, so it can be called from any thread. showCustomToast inflates the layout, fills both
 * texts, wires the click to the whole view and places it inside the Snackbar.
 */
package app.toast

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.helpers.ColorResolver
import com.google.android.material.snackbar.Snackbar
import com.taldefen.batteryhappy.R

object BannerHelper {
    private val mainHandler = Handler(Looper.getMainLooper())

    private fun showCustomToast(
        context: Context,
        centerText: String?,
        rightText: String?,
        rootView: ViewGroup,
        duration: Int,
        click: () -> Unit
    ) {
        val inflater = LayoutInflater.from(context)
        // The layout is inflated without a parent, so its root layout params are not applied. It
        // is then inserted at index 0, ahead of the Snackbar's own children.
        val view = inflater.inflate(R.layout.custom_toast_view_chat, null).apply {
            findViewById<TextView>(R.id.tvCenter)!!.setText(centerText)
            findViewById<TextView>(R.id.tvRight)!!.setText(rightText)
            // The listener only runs the callback and does not dismiss the snackbar.
            setOnClickListener { click() }
        }
        // The snackbar only hosts the custom view; its own text stays empty and its background transparent
        val snackbar = Snackbar.make(rootView, "", duration)
        val layout = snackbar.view as Snackbar.SnackbarLayout
        layout.setBackgroundColor(ColorResolver.color(android.R.color.transparent))
        layout.addView(view, 0)
        snackbar.show()
    }

    /**
     * Java callers get overloads that leave out the defaulted parameters.
     */
    @JvmOverloads
    fun showToast(
        context: Context,
        rootView: ViewGroup,
        centerText: String? = "Send to him Success",
        rightText: String? = "Chat with him >",
        duration: Int = Snackbar.LENGTH_LONG,
        click: () -> Unit
    ) {
        // One non-empty text is enough, so a null centerText with the default rightText still
        // shows.
        if (centerText.isNullOrEmpty() && rightText.isNullOrEmpty()) return

        // The display is posted even when the caller is already on the main thread, so it appears
        // on a later loop pass.
        mainHandler.post {
            showCustomToast(context, centerText, rightText, rootView, duration, click)
        }
    }
}
