/*
 * Shows a bottom sheet where the user ticks preset reject reasons, types a free-text reason, or
 * both, and passes one combined string to a callback from the caller. newInstance must be used to
 * supply the menu list and callback. initView sizes the sheet and wires the listeners, initData
 * loads the menus into the adapter, and onStart expands the sheet. The click handlers and the
 * adapter share the same RejectMenu objects, so toggling isChecked in place is all the selection
 * state there is.
 */
package com.calvetec.app.ui.coupon.check

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.core.MessageToaster
import app.databinding.RejectDialogBindingBase
import com.calvetec.lib.network.bean.RejectMenu
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.taldefen.batteryhappy.R
import dalvito.base.mvvm.BaseMvvmFragment

class ChinaRejectCouponOrderDialog : BaseMvvmFragment<RejectDialogBindingBase, ChinaRejectCouponOrderViewModel>() {

    override fun getLayoutId(): Int = R.layout.new_coupon_order_reject_dialog

    private val adapter: RejectMenuAdapter by lazy { RejectMenuAdapter() }

    private lateinit var behavior: BottomSheetBehavior<View>

    override fun createViewModel(): ChinaRejectCouponOrderViewModel {
        return ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(ChinaRejectCouponOrderViewModel::class.java)
    }

    override fun onStart() {
        super.onStart()
        // behavior is a lateinit set in initView, so this throws if initView has not run before
        // onStart.
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun initData() {
        super.initData()
        adapter.setList(menus)
    }

    override fun initView(view: View) {
        super.initView(view)
        // The sheet takes 90% of the screen height
        val params = binding.titleLayout.layoutParams
        // For example, a 2000 px tall screen gives an 1800 px layout height, which is also used as
        // the peek height below.
        params.height = (view.context.resources.displayMetrics.heightPixels * 0.9).toInt()
        binding.titleLayout.layoutParams = params
        binding.titleLayout.parent.let {
            it as View
            // BottomSheetBehavior.from throws if the parent's layout params carry no
            // BottomSheetBehavior.
            behavior = BottomSheetBehavior.from(it)
            behavior.peekHeight = params.height
        }
        binding.menuRecycler.let {
            it.layoutManager = LinearLayoutManager(it.context)
            it.adapter = adapter
        }
        binding.closeButton.setOnClickListener { onCancelClick(it) }
        adapter.setOnItemClickListener { ad, view, position -> onItemClick(ad, view, position) }
        binding.submitButton.setOnClickListener { onSubmitClick(it) }
    }

    private fun onCancelClick(it: View) = dismiss()

    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Flips the flag on the shared item, then notifyItemChanged rebinds that row so convert
        // redraws its checkbox.
        menus[position].let { it.isChecked = !it.isChecked; }
        adapter.notifyItemChanged(position)
    }

    private fun onSubmitClick(it: View) {
        val checkedMenus = menus.filter { it.isChecked }
        val reason = binding.editRejectContent.text?.toString()?.trim()
        // Whitespace-only text trims to empty, so submitting needs at least one ticked menu or
        // some non-blank text.
        if (checkedMenus.isEmpty() && reason.isNullOrEmpty()) {
            MessageToaster.show("pls select or input a reason why reject.")
            return
        }
        // Ticked "A" and "B" with reason "late" produce "A\nB\nlate". No ticks and reason "late"
        // produce just "late".
        StringBuilder().run {
            checkedMenus.forEachIndexed { index, rejectMenu ->
                if (index > 0) append("\n")
                append(rejectMenu.text)
            }
            if (!reason.isNullOrEmpty()) {
                if (checkedMenus.isNotEmpty()) {
                    append("\n")
                }
                append(reason)
            }
            // The sheet is not dismissed here, so closing it after a submit is left to the
            // callback.
            onSubmit?.invoke(toString())
        }
    }

    override fun bindViewModel(viewModel: ChinaRejectCouponOrderViewModel) {

    }

    /**
     * This stays null when the fragment is built without newInstance, and submitting then does
     * nothing.
     */
    private var onSubmit: ((String) -> Unit)? = null

    private var menus: MutableList<RejectMenu> = mutableListOf()

    companion object {
        fun newInstance(menus: MutableList<RejectMenu>, onSubmit: (String) -> Unit): ChinaRejectCouponOrderDialog {
            return ChinaRejectCouponOrderDialog()
                .apply {
                    this.menus = menus
                    this.onSubmit = onSubmit
                }
        }
    }


    inner class RejectMenuAdapter : BaseQuickAdapter<RejectMenu, BaseViewHolder>(R.layout.new_coupon_order_reject_item) {
        override fun convert(holder: BaseViewHolder, item: RejectMenu) {
            holder.getView<TextView>(com.calvetec.lib.network.R.id.tv).text = item.text
            // The checkbox icon is chosen only from isChecked on each bind.
            holder.getView<ImageView>(com.tencent.qcloud.tuicore.R.id.iv).setImageResource(
                if (item.isChecked) R.drawable.ic_checkbox_checked else R.drawable.ic_checkbox_normal_2
            )
        }
    }

}
