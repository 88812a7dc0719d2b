/*
 * Dialog showing an advert picture, one action button and a close icon, styled with R.style.Dialog
 * from the tuicore resources. All views and listeners are set up in onCreate, which runs the first
 * time the dialog is created or shown.
 */
package advert

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import app.databinding.AdvertisementDialogBinding
import com.tencent.qcloud.tuicore.R
import image.loadImage

/**
 * Advert pop-up: the advert picture with one action button and a close icon. The button's click
 * block gets the dialog, so it decides itself whether to dismiss.
 */
class AdvertDialog(
    context: Context,
    private val picture: String,
    private val button: Button,
) : Dialog(context, R.style.Dialog) {

    /**
     * onClick receives the dialog itself, so the action can dismiss it or keep it open. A null
     * text leaves the button without a label.
     */
    class Button(val text: String?, val onClick: (AdvertDialog) -> Unit)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = AdvertisementDialogBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.ivPicture.loadImage(picture)
        binding.btn.text = button.text
        binding.btn.setOnClickListener { button.onClick(this) }
        /**
         * The close icon always dismisses, whatever the button's action does.
         */
        binding.ivClose.setOnClickListener { dismiss() }
    }
}
