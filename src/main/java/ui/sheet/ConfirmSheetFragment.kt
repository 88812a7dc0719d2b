/*
 * Shows a bottom sheet with a close button and two choices, and reports the chosen one as 0 or 1
 * to a callback supplied through newInstance. Every click path ends in dismiss. initView sizes the
 * content to 60% of the screen height and takes the sheet behavior from the content's parent, and
 * onStart then expands the sheet.
 */
package ui.sheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base2.BaseSheetFragment
import app.binding.ChooseShopCustomerFragmentBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior

class ConfirmSheetFragment : BaseSheetFragment() {
    private lateinit var behavior: BottomSheetBehavior<View>
    lateinit var binding: ChooseShopCustomerFragmentBinding
    /**
     * Stays null unless setCallback runs, in which case option clicks only dismiss the sheet.
     */
    private var callback: ((Int) -> Unit)? = null

    private fun onCloseClick(it: View) {
        dismiss()
    }

    private fun onFirstOptionClick(it: View) {
        // The first option reports 0 and the second reports 1, each before dismissing.
        callback?.invoke(0)
        dismiss()
    }

    private fun onSecondOptionClick(it: View) {
        callback?.invoke(1)
        dismiss()
    }

    override fun onStart() {
        super.onStart()
        // behavior is assigned only in initView, so that must have run before onStart, or the
        // lateinit access throws.
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun initListener(view: View) {
        super.initListener(view)
        binding.ivClose.setOnClickListener(this::onCloseClick)
        binding.vgShop.setOnClickListener(this::onFirstOptionClick)
        binding.vgCustomer.setOnClickListener(this::onSecondOptionClick)
    }

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        ChooseShopCustomerFragmentBinding.inflate(layoutInflater).also {
            binding = it
        }
        return binding.root
    }

    override fun initView(rootView: View) {
        super.initView(rootView)
        val layoutParams = binding.contentLayout.layoutParams
        val displayMetrics = rootView.context.resources.displayMetrics
        // For a screen 2000 pixels tall this gives 1200 pixels.
        layoutParams.height = (displayMetrics.heightPixels * 0.6).toInt()
        binding.contentLayout.layoutParams = layoutParams

        // BottomSheetBehavior.from throws if the parent's layout params carry no
        // BottomSheetBehavior.
        behavior = BottomSheetBehavior.from(binding.contentLayout.parent as View)

        // A peek height equal to the content height lets the collapsed sheet show the whole
        // content.
        behavior.peekHeight = layoutParams.height
    }

    fun setCallback(callback: (Int) -> Unit) {
        this.callback = callback
    }

    companion object {
        fun newInstance(onClick: (Int) -> Unit): ConfirmSheetFragment {
            return ConfirmSheetFragment().also {
                it.setCallback(onClick)
            }
        }
    }
}
