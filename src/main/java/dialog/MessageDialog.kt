/*
 * Shows a message dialog built from constructor values, and nothing touches the views until
 * onCreate. onCreate inflates the layout, applies the cancel rule, sizes the window from
 * widthRatio, fills the title and content, and wires each button through bindButton. The secondary
 * constructors decode a bitmask into defaults and delegate to the primary one, so Java code can
 * leave arguments out. Example: mask 0x30 drops both buttons, so only the title and content show.
 * binding is assigned in onCreate, so reading it before the dialog is created throws.
 */
package dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.TextView
import app.databinding.NewChoiceDialogBinding
import com.tencent.qcloud.tuicore.R

/**
 * Message dialog with a title, a content text and up to two buttons (left and right), laid out as
 * the choice dialog. A null button is hidden (GONE). showTitle shows the success icon heading the
 * dialog, showCancel lets back and an outside touch cancel it, and widthRatio is the share of the
 * screen width the dialog takes. Defaults: title "Remind", gravity START, no buttons, no icon,
 * cancelable, 0.8 of the screen width.
 */
class MessageDialog @JvmOverloads constructor(
    context: Context,
    private val title: String? = "Remind",
    private val content: String?,
    private val gravity: Int = Gravity.START,
    private val leftButton: Button? = null,
    private val rightButton: Button? = null,
    private val showTitle: Boolean = false,
    private val showCancel: Boolean = true,
    private val widthRatio: Float = 0.8f
) : Dialog(context, R.style.Dialog) {

    /**
     * One button: its text, text colour and background drawable (0 keeps the layout's look) and the
     * block run on tap with this dialog. The button never dismisses the dialog itself, so the block
     * calls dismiss() when it should close.
     */
    class Button @JvmOverloads constructor(
        val text: String,
        val textColor: Int = 0,
        val backgroundRes: Int = 0,
        val block: (Dialog) -> Unit
    )

    /**
     * Default-argument bridges for Java callers: each set bit of mask gives one parameter its
     * default (2 title, 8 gravity, 16 left button, 32 right button; 64 showTitle and 128 showCancel).
     * The marker is always null.
     */
    constructor(
        context: Context, title: String?, content: String?, gravity: Int, leftButton: Button?,
        rightButton: Button?, mask: Int, marker: Any?
    ) : this(
        context, if (mask and 2 != 0) "Remind" else title, content,
        if (mask and 8 != 0) Gravity.START else gravity, if (mask and 16 != 0) null else leftButton,
        if (mask and 32 != 0) null else rightButton
    )

    /**
     * Same as the bridge above, with showTitle and showCancel added. widthRatio is not in the mask
     * and always takes 0.8 through this path.
     */
    constructor(
        context: Context, title: String?, content: String?, gravity: Int, leftButton: Button?,
        rightButton: Button?, showTitle: Boolean, showCancel: Boolean, mask: Int, marker: Any?
    ) : this(
        context, if (mask and 2 != 0) "Remind" else title, content,
        if (mask and 8 != 0) Gravity.START else gravity, if (mask and 16 != 0) null else leftButton,
        if (mask and 32 != 0) null else rightButton, if (mask and 64 != 0) false else showTitle,
        if (mask and 128 != 0) true else showCancel
    )

    lateinit var binding: NewChoiceDialogBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = NewChoiceDialogBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // With showCancel false, only a button block calling dismiss() can close the dialog.
        setCancelable(showCancel)
        setCanceledOnTouchOutside(showCancel)
        // The width is changed on the window's attributes and then assigned back, because the
        // assignment is what applies it to the window.
        window?.let {
            val attributes = it.attributes
            // With 1080 px and the default 0.8 the dialog is 864 px wide.
            attributes.width = (context.resources.displayMetrics.widthPixels * widthRatio).toInt()
            it.attributes = attributes
        }
        // An empty title is GONE, leaving only the content.
        binding.tvTitle.text = title
        binding.tvTitle.visibility = if (title.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.tvContent.text = content
        binding.tvContent.gravity = gravity
        // The left button always goes to tvCancel and the right one to tvOk, whatever their text
        // says.
        bindButton(binding.tvCancel, leftButton)
        bindButton(binding.tvOk, rightButton)
        binding.ivStatus.visibility = if (showTitle) View.VISIBLE else View.GONE
        // The icon is set even while hidden, so only visibility decides whether it shows.
        binding.ivStatus.setImageResource(R.drawable.app_lib_ic_prompt_success)
    }

    private fun bindButton(view: TextView, button: Button?) {
        if (button == null) {
            // A missing button is hidden instead of keeping the layout's placeholder text.
            view.visibility = View.GONE
            return
        }
        view.text = button.text
        if (button.textColor != 0) {
            view.setTextColor(button.textColor)
        }
        if (button.backgroundRes != 0) {
            view.setBackgroundResource(button.backgroundRes)
        }
        // The block receives this dialog so it can dismiss it; the click does nothing more.
        view.setOnClickListener { button.block(this) }
        view.visibility = View.VISIBLE
    }
}
