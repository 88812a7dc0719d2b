/*
 * Shows a bottom sheet for redeeming a gift: the goods image, name, description and per-unit
 * points at the top, with a list of goods models below handled by GoodsAdapter. create() stores
 * every input in fields before the fragment is shown. initView sizes the sheet and sets up the
 * list, initObserver2 copies the stored fields into the views and adapter, and onStart expands the
 * sheet. Each time GoodsAdapter reports a selection change, the total cost is recomputed. Pressing
 * submit passes selectedGoods to the RedeemCallback.
 */
package com.calvetec.app.ui.pointgift

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import app.base2.BaseSheetFragment
import com.calvetec.lib.network.bean.GiftGoods
import com.corelibs.utils.DisplayUtil
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.tencent.qcloud.tuicore.R
import core.RedeemCallback
import app.databinding.GoodsModelBinding
import decoration.SpaceItemDecoration
import app.util.NumberFormatter
import image.loadImage

class GiftRedeemDialog : BaseSheetFragment(), GoodsAdapter.Listener {
    private lateinit var binding: GoodsModelBinding
    private lateinit var behavior: BottomSheetBehavior<*>
    private var goodsImageUrl: String? = null
    private var goodsName: String? = null
    private var goodsDesc: String? = null
    /**
     * Points for one unit; calculatePoints multiplies it by the total quantity of the selected
     * models.
     */
    private var points: Int = 0
    private var quantity: Int = 0
    private var redeemable: Boolean = false
    private var selectedGoods: List<GiftGoods.Model>? = null
    private val goodsAdapter = GoodsAdapter(this)
    private lateinit var callback: RedeemCallback

    fun setRedeemable(redeemable: Boolean) {
        this.redeemable = redeemable
    }

    /**
     * Adds up num over every model in selectedGoods and multiplies by points. For example, points
     * 50 with models of num 2 and 3 gives 50 * 5 = 250. A null list, or points below 1, gives 0.
     */
    fun calculatePoints(): Int {
        if (points < 1) return 0
        
        var totalQuantity = 0
        selectedGoods?.let { goods ->
            for (model in goods) {
                totalQuantity += model.num
            }
        }
        return points * totalQuantity
    }

    /**
     * GoodsAdapter calls this through its Listener. A total of 0 clears the cost line instead of
     * showing "0 Points".
     */
    override fun onSelectionChanged() {
        val total = calculatePoints()
        if (total < 1) {
            binding.tvNeedMoney.text = ""
        } else {
            binding.tvNeedMoney.text = "This gift need " + NumberFormatter.INSTANCE.formatNumber(total) + " Points to redeem"
        }
    }

    override fun onStart() {
        super.onStart()
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun initListener(view: View) {
        super.initListener(view)
        binding.vgSubmit.setOnClickListener { clickedView ->
            this.onRedeemClick(clickedView)
        }
    }

    override fun createContentView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = GoodsModelBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initObserver2() {
        super.initObserver2()
        
        binding.ivGoods.loadImage(goodsImageUrl, null, R.drawable.app_lib_ic_default_goods)
        
        binding.tvModel.text = goodsName
        binding.tvGoodsName.text = goodsDesc
        binding.tvMoney.text = NumberFormatter.INSTANCE.formatNumber(points)
        binding.tvNeedMoney.text = "" // Initial state
        
        // Quantity and redeemable go to the adapter before setItems, so the settings are in place
        // when the items are first bound.
        goodsAdapter.setQuantity(quantity)
        goodsAdapter.setRedeemable(redeemable)
        goodsAdapter.setItems(selectedGoods)
    }

    override fun initView(view: View) {
        super.initView(view)
        
        val layoutParams = binding.container.getLayoutParams()
        // The container takes 70% of the screen height, for example 2400 px gives (2400 *
        // 0.7).toInt() = 1680 px.
        layoutParams.height = (view.getContext().getResources().getDisplayMetrics().heightPixels * 0.7).toInt()
        binding.container.setLayoutParams(layoutParams)
        
        val parent = binding.container.getParent() as View
        // The sheet behavior is read from the container's parent, so initView must run before
        // onStart uses behavior.
        behavior = BottomSheetBehavior.from(parent)
        // The peek height matches the container height, so even the collapsed state shows the
        // whole sheet.
        behavior.peekHeight = layoutParams.height
        
        val listView = binding.rvModel
        listView.setLayoutManager(LinearLayoutManager(listView.getContext()))
        listView.setAdapter(goodsAdapter)
        
        // Turning off change animations and then clearing the animator stops the list from
        // flashing or animating when an item is changed.
        val itemAnimator = listView.getItemAnimator()
        if (itemAnimator is SimpleItemAnimator) {
            itemAnimator.supportsChangeAnimations = false
            listView.setItemAnimator(null)
        }
        
        // Adds 20 dp of spacing, converted to pixels for the current display, through the second
        // SpaceItemDecoration argument.
        listView.addItemDecoration(SpaceItemDecoration(0, DisplayUtil.dip2px(listView.getContext(), 20f), 0, 0, 0))
    }

    private fun onRedeemClick(v: View) {
        // Only create() assigns callback, so an instance built any other way ignores the click
        // instead of throwing on the lateinit read.
        if (this::callback.isInitialized) {
            callback.onRedeem(selectedGoods)
        }
    }

    companion object {
        /**
         * Fields are set directly on the new instance and are not written to fragment arguments.
         */
        fun create(
            goodsImageUrl: String?,
            goodsName: String?,
            goodsDesc: String?,
            points: Int,
            quantity: Int,
            redeemable: Boolean,
            callback: RedeemCallback,
            selectedGoods: List<GiftGoods.Model>?
        ): GiftRedeemDialog {
            val dialog = GiftRedeemDialog()
            dialog.goodsImageUrl = goodsImageUrl
            dialog.goodsName = goodsName
            dialog.goodsDesc = goodsDesc
            dialog.points = points
            dialog.quantity = quantity
            dialog.setRedeemable(redeemable)
            dialog.callback = callback
            dialog.selectedGoods = selectedGoods
            return dialog
        }
    }
}
