/*
 * Shows a two-button message. onCreate sets the layout by resource id, applies cancelable to both
 * back presses and outside touches, sizes the window to 95% of the screen width, and looks up each
 * view by id. bindButton gives every button the same rule: run its action first, then dismiss if
 * autoDismiss is set. Example: with autoDismiss false, an action that never calls dismiss() leaves
 * the dialog open.
 */
package dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.tencent.qcloud.tuicore.R

/**
 * Success message with a title, a description and two buttons. Each button runs its action with
 * this dialog; with autoDismiss the dialog also closes after the action.
 */
class SuccessDialog(
    context: Context,
    private val title: String,
    private val desc: String,
    private val firstAction: ButtonInfo,
    private val secondAction: ButtonInfo,
    private val cancelable: Boolean,
    private val autoDismiss: Boolean
) : Dialog(context, R.style.Dialog) {

    class ButtonInfo(val text: String, val action: (SuccessDialog) -> Unit)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(com.taldefen.batteryhappy.R.layout.sensitive_words_dialog)
        setCancelable(cancelable)
        setCanceledOnTouchOutside(cancelable)
        window?.let {
            val params = it.attributes
            // 95% of the screen width, as the other message dialogs.
            params.width = (context.resources.displayMetrics.widthPixels * 0.95).toInt()
            it.attributes = params
        }
        /**
         * The !! asserts the layout has this id; if it is missing, a NullPointerException is
         * thrown here, before any text is set.
         */
        val titleText = findViewById<TextView>(R.id.tv_text)!!
        titleText.text = title
        // An empty title leaves only the description.
        titleText.visibility = if (title.isEmpty()) View.GONE else View.VISIBLE
        findViewById<TextView>(R.id.tv_content)!!.text = desc
        bindButton(findViewById<TextView>(R.id.tv_button_1)!!, firstAction)
        bindButton(findViewById<TextView>(R.id.tv_button_2)!!, secondAction)
    }

    private fun bindButton(button: TextView, info: ButtonInfo) {
        button.text = info.text
        button.setOnClickListener {
            // The action runs before any dismiss, so it still sees the dialog showing and may
            // replace or close it itself.
            info.action(this)
            if (autoDismiss) {
                dismiss()
            }
        }
    }
}
