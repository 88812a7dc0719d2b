/*
 * Shows a bottom sheet for applying the selected rebate coupon, sized to 70% of the screen height
 * and expanded whenever the fragment starts. The coupon comes from an activity-scoped view model,
 * and the apply button hands redemption back to it. onStart relies on setupBottomSheet having
 * assigned behavior first; otherwise reading the lateinit field throws.
 */
package com.calvetec.app.ui.rebatecoupon

import android.view.View
import androidx.lifecycle.ViewModelProvider
import base.BaseBottomSheetFragment
import app.databinding.RebateCouponApplyBinding
import app.util.NumberFormatter
import com.google.android.material.bottomsheet.BottomSheetBehavior

class RebateCouponFragment : BaseBottomSheetFragment<RebateCouponApplyBinding, RebateCouponHomeViewModel>() {

    companion object {
        fun newInstance(): RebateCouponFragment {
            return RebateCouponFragment()
        }
    }

    private lateinit var behavior: BottomSheetBehavior<View>

    /**
     * Scoping to requireActivity() shares one RebateCouponHomeViewModel with the activity's other
     * fragments, which is how selectedCoupon is already set here.
     */
    override fun createViewModel(): RebateCouponHomeViewModel {
        return ViewModelProvider(
            requireActivity(),
            ViewModelProvider.NewInstanceFactory()
        ).get(RebateCouponHomeViewModel::class.java)
    }

    override fun createViewBinding(): RebateCouponApplyBinding {
        return RebateCouponApplyBinding.inflate(layoutInflater)
    }

    override fun initData() {

    }

    override fun onStart() {
        super.onStart()
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        binding.closeImage.setOnClickListener { dismiss() }
        binding.giveUpText.setOnClickListener { dismiss() }
        // Apply does not dismiss, so the sheet stays open after redeeming.
        binding.applyText.setOnClickListener { viewModel.redeemSelectedCoupon() }
    }

    override fun setupBottomSheet(view: View) {
        super.setupBottomSheet(view)
        val layoutParams = binding.contentGroup.layoutParams
        // A 2000-pixel-tall display gives a 1400-pixel content group.
        layoutParams.height = (view.context.resources.displayMetrics.heightPixels * 0.7).toInt()
        binding.contentGroup.layoutParams = layoutParams

        val parent = binding.contentGroup.parent as View
        behavior = BottomSheetBehavior.from(parent)
        // A peek height equal to the content height makes even the collapsed state show all of it.
        behavior.peekHeight = layoutParams.height

        // With no selected coupon, the sheet still shows, but the rebate text and background keep
        // their inflated values.
        val coupon = viewModel.selectedCoupon ?: return
        binding.rebateUsdText.text = NumberFormatter.INSTANCE.formatNumber(coupon.rebateMoneyUsd)
        binding.couponLayout.setBackgroundResource(coupon.backgroundResource)
    }
}
