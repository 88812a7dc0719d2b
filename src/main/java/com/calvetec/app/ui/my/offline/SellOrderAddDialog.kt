/*
 * Shows one product in a bottom sheet: its image, name and currency label, with its data items
 * listed through the adapter. Instances come from create, which sets the product and listener
 * before any lifecycle callback reads them. A tap on firstText passes the product to
 * submitProducts. Each resultHandler emission zeroes every item's stock, dismisses the sheet and
 * reports product.product to the listener.
 */
package com.calvetec.app.ui.my.offline

import com.calvetec.app.ui.my.offline.SellOrderAddAdapter as ProductGroupAdapter
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.calvetec.lib.network.bean.ProductBean
import com.corelibs.utils.DisplayUtil
import com.corelibs.utils.UserHelper
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.taldefen.batteryhappy.R
import app.databinding.ListItemBinding
import dalvito.base.mvvm.BaseMvvmFragment
import image.loadImage
import decoration.SpaceItemDecoration

/**
 * 交易下单添加产品
 */
class SellOrderAddDialog : BaseMvvmFragment<ListItemBinding, SellOrderAddBottomDialogViewModel>() {

    /**
     * Assigned in initView and read in onStart, so initView must run before the sheet starts.
     */
    private lateinit var behavior: BottomSheetBehavior<View>

    /**
     * Called once per resultHandler emission, after dismiss, with the product's product value,
     * which may be null.
     */
    fun interface OnSelectListener {

        fun onSelected(productId: String?)
    }

    companion object {

        fun create(data: ProductBean, listener: OnSelectListener?): SellOrderAddDialog {
            return SellOrderAddDialog().apply {
                // The caller's ProductBean object itself is stored, so the stock reset in
                // initObserver also changes the caller's object.
                product = data
                this.listener = listener
            }
        }
    }

    private var product: ProductBean? = null

    private val adapter = ProductGroupAdapter()

    private var listener: OnSelectListener? = null

    override fun getLayoutId(): Int = R.layout.sell_order_add_dialog

    override fun createViewModel(): SellOrderAddBottomDialogViewModel =
        ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(SellOrderAddBottomDialogViewModel::class.java)

    override fun initObserver() {
        super.initObserver()
        viewModel.resultHandler.observe(this) {
            product?.data?.forEach {
                it.stock = 0
            }
            dismiss()
            listener?.onSelected(product?.product)
        }
    }

    override fun onStart() {
        super.onStart()
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun initListener(view: View) {
        super.initListener(view)
        binding.firstText.setOnClickListener {
            // With no product set, the tap does nothing.
            val product = product ?: return@setOnClickListener
            viewModel.submitProducts(product)
        }
    }

    override fun initData() {
        super.initData()
        // Without a product, the image, name and list stay empty.
        val product = product ?: return

        val adapter = adapter
        binding.imageView.loadImage(product.product, placeholderResId = com.tencent.qcloud.tuicore.R.drawable.app_lib_ic_default_goods)
        binding.secondText.text = product.name
        adapter.setTradeNumber(product.tradeNumber)
        adapter.setList(product.data)
    }

    override fun initView(view: View) {
        super.initView(view)
        val params = binding.container.layoutParams
        // Example: a 2000 px tall screen gives 1500 px. peekHeight gets the same value, so the
        // collapsed sheet already shows the whole container.
        params.height = (view.context.resources.displayMetrics.heightPixels * 0.75).toInt()
        binding.container.layoutParams = params
        val bottomSheet = binding.container.parent as View
        behavior = BottomSheetBehavior.from(bottomSheet)
        behavior.peekHeight = params.height

        val product = product
        if (product != null) {
            binding.thirdText.text = "(" + UserHelper.getCurrency(product.id.toInt()) + ")"
        }

        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@SellOrderAddDialog.adapter
            (itemAnimator as? SimpleItemAnimator)?.apply {
                supportsChangeAnimations = false
                itemAnimator = null
            }
            // The 350 dp spacing is converted to pixels for the current screen density.
            addItemDecoration(SpaceItemDecoration(top = DisplayUtil.dip2px(context, 350f)))
        }
    }

    override fun bindViewModel(viewModel: SellOrderAddBottomDialogViewModel) {
        // Nothing to set up here
    }
}
