/*
 * Fills a share card inside a dialog. When the card reports that all its images are in, the card
 * is rendered to a bitmap and handed to ShareHelper. Control runs from onCreate, which fills the
 * card and sets its listener, to the listener, and then to shareCard, which posts the capture onto
 * the card's queue. The image may be any object, since the card is given its toString().
 */
package sharesheet

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.View
import app.databinding.ShareImageDialogBinding
import app.helpers.ShareHelper
import ce.BitmapSaver
import com.calvetec.app.util.QrScanHelper

/**
 * Share card for one goods image: shop avatar and name, the image and a QR code of the link.
 * Once every image of the card has loaded (or failed), the card is shared as a picture with the
 * task id as request code, and the dialog closes.
 */
class ShareConfirmDialog(
    private val activity: Activity,
    private val shareId: Int,
    private val link: String,
    private val image: Any,
    private val title: String,
    private val avatar: String,
    private val name: String
) : Dialog(activity) {

    private val binding = ShareImageDialogBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        val card = binding.shareImageView
        card.reset()
        // loaded and total are compared on every callback. With 3 images, only the call reporting
        // 3 of 3 starts the share.
        card.setListener { loaded, total ->
            if (loaded == total) shareCard(card)
        }
        card.setQRCode(QrScanHelper.Companion.createQrBitmap(context, link))
        card.setContent(title, avatar, name)
        card.setImage(image.toString())
    }

    private fun shareCard(card: View) {
        // Posted so the card is drawn with the images that just arrived.
        card.post {
            // If no bitmap can be made, nothing is shared and the dialog stays open.
            val bitmap = BitmapSaver.createBitmap(card) ?: return@post
            ShareHelper.instance.shareImage(activity, bitmap, shareId)
            dismiss()
        }
    }
}
