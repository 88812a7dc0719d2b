/*
 * loadImg forwards to the loadImage extension, leaving its base url and placeholder at their
 * defaults.
 */
package image

import android.widget.ImageView

/**
 * Image loading helper: loads url into view through loadImage (Glide, relative paths against the
 * API base url).
 */
object GlideHelper {

    fun loadImg(view: ImageView, url: String?) {
        view.loadImage(url)
    }
}
