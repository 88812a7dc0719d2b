/*
 * Wraps the clipboard and input method services; each call looks the service up again from the
 * given context or view.
 */
package app.util

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * Clipboard copy and soft keyboard show/hide.
 */
object ClipboardHelper {

    fun copy(context: Context, text: CharSequence?) {
        val manager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The clip has no label, only the text, and becomes the system-wide primary clip.
        manager.setPrimaryClip(ClipData.newPlainText(null, text))
    }

    /** Focuses the view and opens the keyboard on it. */
    fun showKeyboard(view: View) {
        view.requestFocus()
        val manager = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        manager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    fun hideKeyboard(view: View) {
        val manager = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        manager.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /** Closes the keyboard of the activity's focused view, or of its window. */
    fun hideKeyboard(activity: Activity) {
        // With nothing focused, the decor view is used so that a window token is still available.
        hideKeyboard(activity.currentFocus ?: activity.window.decorView)
    }
}
