/*
 * Fills the send-order layout from constructor values in onCreate. The window takes 95% of the
 * screen width, type picks which name row is shown, and the two buttons call their actions with
 * this dialog. The binding is inflated when the dialog is constructed, so the views already exist
 * when onCreate sets them. No button closes the dialog on its own.
 */
package dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import app.databinding.SendShopDialogBinding
import com.tencent.qcloud.tuicore.R

/**
 * Asks where to send the order. Type 1 is the supplier layout (the name in the staff row), type 0
 * the shop layout (the shop name). A null phone number hides the phone line. The two buttons run
 * their actions with this dialog.
 */
class SendOrderDialog(
    context: Context,
    private val type: Int,
    private val title: String,
    private val name: String,
    private val phoneNumber: String?,
    private val firstAction: ButtonInfo,
    private val secondAction: ButtonInfo
) : Dialog(context, R.style.Dialog) {

    class ButtonInfo(val text: String, val action: (SendOrderDialog) -> Unit)

    private val binding = SendShopDialogBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        window?.let {
            val params = it.attributes
            params.width = (context.resources.displayMetrics.widthPixels * 0.95).toInt()
            it.attributes = params
        }
        binding.contentText.text = title
        /**
         * Any type other than 1 takes the shop branch, so 0 and unknown values look the same.
         */
        if (type == 1) {
            binding.staffGroup.visibility = View.VISIBLE
            binding.staffNameText.text = name
            binding.shopNameText.visibility = View.GONE
        } else {
            binding.staffGroup.visibility = View.GONE
            binding.shopNameText.visibility = View.VISIBLE
            binding.shopNameText.text = name
        }
        binding.phoneText.text = phoneNumber
        /**
         * Only null hides the line; an empty string keeps an empty line visible.
         */
        binding.phoneText.visibility = if (phoneNumber == null) View.GONE else View.VISIBLE
        binding.cancelButton.text = firstAction.text
        /**
         * The first action sits on cancelButton and the second on okText, whatever their texts
         * are.
         */
        binding.cancelButton.setOnClickListener { firstAction.action(this) }
        binding.okText.text = secondAction.text
        binding.okText.setOnClickListener { secondAction.action(this) }
    }
}
