/*
 * show inflates the guide straight into the activity's content view, on top of the page. Nothing
 * keeps track of it, so each call adds another copy.
 */
package guide

import android.app.Activity
import android.view.ViewGroup
import app.binding.ShareGoodsGuideBinding

/**
 * The share-goods guide laid over a page; its OK button removes it again.
 */
object ShopGuide {
    fun show(activity: Activity) {
        // An activity without a content view gets no guide.
        val parent = activity.findViewById<ViewGroup>(android.R.id.content) ?: return
        val binding = ShareGoodsGuideBinding.inflate(activity.layoutInflater, parent, true)
        // Removes only this binding's root, leaving any other copies in place.
        binding.ok.setOnClickListener { parent.removeView(binding.root) }
    }
}
