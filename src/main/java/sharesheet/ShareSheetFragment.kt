/*
 * Shows a bottom sheet that offers share actions for one WorkTaskInfo, which the factory stores in
 * shareData. initView sizes the sheet and decides whether the forward row is visible, and onStart
 * then expands it. Each click handler branches on the item's id to call ShareHelper, open a dialog
 * or start a TUICore activity, and then dismisses the sheet. The exception is id 1001 on the send
 * row, which loads goods names off the main thread and dismisses the sheet only when its
 * suggestion dialog is ready.
 */
package sharesheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import app.base2.BaseSheetFragment
import com.calvetec.app.ui.pointgift.WorkTaskViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.tencent.qcloud.tuicore.TUICore
import app.databinding.ShareFragmentBinding
import app.helpers.ShareHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.shop.CartRepository
import java.util.Random

class ShareSheetFragment : BaseSheetFragment() {

    companion object Factory {
        fun newInstance(share: WorkTaskViewModel.WorkTaskInfo): ShareSheetFragment {
            val f = ShareSheetFragment()
            f.shareData = share
            return f
        }
    }

    private var shareData: WorkTaskViewModel.WorkTaskInfo? = null
    private lateinit var behavior: BottomSheetBehavior<View>
    private lateinit var binding: ShareFragmentBinding

    override fun onStart() {
        super.onStart()
        // behavior is a lateinit assigned in initView, so initView must have run before the first
        // onStart or this line throws.
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun initListener(view: View) {
        super.initListener(view)
        binding.closeButton.setOnClickListener {
            onCancelClick(it)
        }
        binding.linkLayout.setOnClickListener {
            onShareTargetClick(it)
        }
        binding.imageLayout.setOnClickListener {
            onSendClick(it)
        }
        binding.userLayout.setOnClickListener {
            onForwardClick(it)
        }
    }

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ShareFragmentBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView(view: View) {
        super.initView(view)
        val ctx = view.context
        val layoutParams = binding.containerLayout.layoutParams
        // The sheet takes 60% of the screen height, for example 1200 px on a 2000 px display, and
        // the same value becomes the peek height, so the collapsed state already shows the whole
        // content.
        layoutParams.height = (0.6 * ctx.resources.displayMetrics.heightPixels).toInt()
        binding.containerLayout.layoutParams = layoutParams
        behavior = BottomSheetBehavior.from(binding.containerLayout.parent as View)
        behavior.peekHeight = layoutParams.height
        // The forward row appears only when done is exactly true, so a null shareData or a null
        // done hides it.
        binding.userLayout.visibility = if (shareData?.done == true) View.VISIBLE else View.GONE
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }

    private fun onShareTargetClick(view: View) {
        val a = getActivity() ?: return
        shareData?.also { vo ->
            when (vo.id) {
                1000 -> {
                    ShareHelper.instance.shareApp(a)
                }
                1001 -> {
                    ShareHelper.instance.shareShop(a, vo.link)
                }
                1002 -> {
                    ShareHelper.instance.shareProduct(a, vo.link)
                }
            }
        } ?: return
        dismiss()
    }

    private fun onSendClick(view: View) {
        val a = getActivity() ?: return
        shareData?.also { vo ->
            when (vo.id) {
                1000 -> {
                    ShareHelper.instance.shareApp(a)
                }
                1001 -> {
                    // The suggestion dialog dismisses this sheet once the goods are loaded
                    showSuggestionDialog()
                    // If showSuggestionDialog exits early, for example because actionText is null,
                    // the sheet stays open because this return skips the dismiss below.
                    return
                }
                1002 -> {
                    // Missing fields are passed as empty strings, and only the first list entry is
                    // used.
                    ShareConfirmDialog(a, vo.id, vo.link, vo.list?.firstOrNull() ?: "", vo.subtitle ?: "", vo.iconUrl ?: "", vo.rewardText ?: "").show()
                }
            }
        } ?: return
        dismiss()
    }

    private fun onForwardClick(view: View) {
        val a = getActivity() ?: return
        shareData?.also { vo ->
            when (vo.id) {
                1002 -> {
                    val param = Bundle().also {
                        it.putInt("forward_mode", 0)
                    }
                    // Only id 1002 starts the forward activity, with forward_mode 0 and request
                    // code 1003; other ids just dismiss the sheet.
                    TUICore.startActivity(a, "TUIForwardSelectActivity", param, 1003)
                }
            }
        } ?: return
        dismiss()
    }

    private fun showSuggestionDialog() {
        val a = getActivity() ?: return
        val d = shareData ?: return
        val vo = d.actionText ?: return
        // The coroutine is tied to the view lifecycle, so it is cancelled if the view is destroyed
        // before the goods arrive.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            binding.progressBar.setVisibility(View.VISIBLE)
            val pd = withContext(Dispatchers.IO) {
                val pd: MutableList<String> = mutableListOf()
                try {
                    val cd = CartRepository().getShopGoodsCached(vo).data
                    // With four or fewer items, every non-null product is added, including empty
                    // and repeated names.
                    if ((cd?.size ?: 0) <= 4) {
                        cd?.forEach {
                            it.product?.let {
                                pd.add(it)
                            }
                        }
                    } else {
                        // Pick up to four distinct product names at random
                        val ran = Random()
                        // Counting distinct non-empty names bounds the loop, so it ends once all
                        // of them are drawn. For example, products A, A, B, "", C and null give 3,
                        // and random draws continue until A, B and C are all collected.
                        val names = cd?.mapNotNull { it.product }?.filter { it.isNotEmpty() }?.distinct()?.size ?: 0
                        // The loop stops at four names or at the number of distinct non-empty
                        // names, whichever is smaller.
                        while (pd.size < 4 && pd.size < names) {
                            val index = ran.nextInt(cd?.size ?: 0)
                            cd?.getOrNull(index)?.product?.let {
                                if (it.isNotEmpty() && (it !in pd)) {
                                    pd += it
                                }
                            }
                        }
                    }
                } catch (e: Exception) {
                }
                // Any exception is swallowed, so the dialog receives whatever was collected before
                // the failure, which may be an empty list.
                pd
            }
            binding.progressBar.setVisibility(View.GONE)
            dismiss()
            SuggestionDialog(a, d.id, d.link, pd, d.iconUrl ?: "", d.rewardText ?: "").show()
        }
    }

}
