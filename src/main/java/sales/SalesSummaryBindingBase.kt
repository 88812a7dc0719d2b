/*
 * Inflates the guide straight into the activity's content frame. Every start call adds another
 * guide, and each OK button removes only the view it belongs to.
 */
package sales

import android.app.Activity
import android.view.ViewGroup
import app.binding.ZeroBuyGuideViewBinding

/**
 * Shows the zero-buy guide over an activity: the guide view is laid over the window content and
 * removed again when its OK button is tapped.
 */
object SalesSummaryBindingBase {
    fun start(activity: Activity) {
        val content = activity.findViewById<ViewGroup>(android.R.id.content)
        val binding = ZeroBuyGuideViewBinding.inflate(activity.layoutInflater, content, true)
        binding.tvOk.setOnClickListener { content?.removeView(binding.root) }
    }
}
