/*
 * An ImageView extension that fills in defaults and calls ImageLoader.loadImage.
 */
package image

import android.widget.ImageView
import app.media.ImageLoader
import xd.ApiConstants

/**
 * Loads url into the view through Glide (see ImageLoader.loadImage); relative paths are resolved
 * against baseUrl, and placeholderResId is shown while loading, on error and for an empty url.
 */
fun ImageView.loadImage(url: String?, baseUrl: String? = ApiConstants.BASE_URL, placeholderResId: Int = 0) {
    // A null baseUrl passed on purpose also falls back to ApiConstants.BASE_URL.
    ImageLoader.loadImage(this, url, baseUrl ?: ApiConstants.BASE_URL, placeholderResId)
}
