/*
 * A bottom-sheet fragment where the user sets quantities for one product's models before
 * confirming. newInstance supplies the ProductBean and callback. initData seeds the view model
 * with the product's model list and placeholder rows. The view model's products list is rendered
 * through SellOrderAddInputAdapter. Tapping the title confirms through the view model; when
 * loading emits, stocks are reset, the sheet closes and the callback gets the product's product
 * field.
 */
package com.calvetec.app.ui.my.offline

import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calvetec.lib.network.bean.ProductBean
import com.corelibs.utils.DisplayUtil
import com.corelibs.utils.UserHelper
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.tencent.qcloud.tuicore.R as TuiCoreR
import com.taldefen.batteryhappy.R
import app.databinding.ScrollContentBinding
import dalvito.base.mvvm.BaseMvvmFragment
import image.loadImage
import decoration.SpaceItemDecoration

class SellOrderAddInputDialog :
    BaseMvvmFragment<ScrollContentBinding, SellOrderAddInputBottomDialogViewModel>() {
    /**
     * Set only through newInstance; while it is null, confirm and the data seeding do nothing.
     */
    private var product: ProductBean? = null
    private var callback: SelectCallback? = null
    private lateinit var adapter: SellOrderAddInputAdapter
    private lateinit var behavior: BottomSheetBehavior<View>

    override fun getLayoutId(): Int =
        R.layout.sell_order_add_input_dialog

    override fun initListener(view: View) {
        super.initListener(view)
        // The title view acts as the confirm button.
        binding.title.setOnClickListener { onConfirmClick(it) }
    }

    private fun onConfirmClick(v: View) {
        product?.let { viewModel.onConfirm(it) }
    }

    override fun initData() {
        super.initData()
        product?.let {
            binding.image.loadImage(
                url = it.product,
                placeholderResId = TuiCoreR.drawable.app_lib_ic_default_goods
            )
            binding.subtitle.text = it.name
            // tradeNumber becomes the split value shown in every row's two price headers.
            adapter.priceLimit = it.tradeNumber
            // These models are the source the adapter filters for name suggestions.
            viewModel.setSelectedProducts(it.data)
            viewModel.showPlaceholderItems()
        }
    }

    override fun onStart() {
        super.onStart()
        // Expanded on every start so the sheet opens at full height instead of at its peek.
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun initView(view: View) {
        super.initView(view)
        val params = binding.container.layoutParams
        // The sheet takes 90% of the screen height, so a 2000 px screen gives 1800 px. peekHeight
        // is set to the same value.
        params.height = (view.context.resources.displayMetrics.heightPixels * 0.9).toInt()
        binding.container.layoutParams = params
        // BottomSheetBehavior.from expects the container's parent to carry a BottomSheetBehavior
        // and throws if it does not.
        this.behavior = BottomSheetBehavior.from(binding.container.parent as View)
        this.behavior.peekHeight = params.height

        product?.let {
            binding.content!!.text =
                "(${UserHelper.getCurrency(it.id.toInt())})"
        }

        binding.recyclerView.run {
            layoutManager = LinearLayoutManager(context)
            this@SellOrderAddInputDialog.adapter = SellOrderAddInputAdapter(
                view.context,
                viewModel
            )
            val padding = DisplayUtil.dip2px(context, 350f)
            addItemDecoration(
                SpaceItemDecoration(
                    bottom = padding
                )
            )

            this@SellOrderAddInputDialog.adapter.listener = object :
                SellOrderAddInputAdapter.ItemEventListener {
                override fun onHideBackground() {
                    binding.background.visibility = View.GONE
                }

                override fun onShowBackground() {
                    binding.background.visibility = View.VISIBLE
                }

                override fun onScrollToTop() {
                    // Scrolls the outer scroll view to y = 200 px after a suggestion is picked.
                    binding.scrollView.smoothScrollTo(0, 200)
                }
            }

            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    when (newState) {
                        RecyclerView.SCROLL_STATE_IDLE -> {
                            val lastVisibleItem =
                                (recyclerView.layoutManager as? LinearLayoutManager)
                                    ?.findLastVisibleItemPosition()
                                    ?: return
                            // More blank rows are requested only when scrolling stops on the last
                            // row, for example last visible index 9 of 10 rows.
                            if (lastVisibleItem == this@SellOrderAddInputDialog.adapter.data.size - 1) {
                                this@SellOrderAddInputDialog.adapter.checkBlankItems()
                            }
                        }
                    }
                }
            })
            this.adapter = this@SellOrderAddInputDialog.adapter
            // Touching either scrolling view dismisses the suggestion popup.
            this@SellOrderAddInputDialog.adapter.dragHelper.setDismissOnTouch(binding.recyclerView)
            this@SellOrderAddInputDialog.adapter.dragHelper.setDismissOnTouch(binding.scrollView)
        }
    }

    override fun createViewModel() = ViewModelProvider(
        this,
        ViewModelProvider.NewInstanceFactory()
    )[SellOrderAddInputBottomDialogViewModel::class.java]

    override fun bindViewModel(viewModel: SellOrderAddInputBottomDialogViewModel) {
    }

    override fun initObserver() {
        super.initObserver()
        // Any emission of loading is treated as confirm finished: every model's stock on the
        // product is reset to 0, the sheet closes and the callback receives product.product.
        viewModel.loading.observe(this) {
            product?.data?.forEach { it.stock = 0 }
            dismiss()
            callback?.onSelected(product?.product)
        }
        viewModel.products.observe(this) {
            // Each emission replaces the whole adapter list.
            adapter.setList(it)
        }
    }

    /**
     * The only place where product and callback are assigned.
     */
    companion object Factory {
        fun newInstance(
            data: ProductBean,
            callback: SelectCallback?
        ) = SellOrderAddInputDialog().also {
            it.product = data
            it.callback = callback
        }
    }

    /**
     * Receives the product's product field, the same value used above as the image url.
     */
    fun interface SelectCallback {
        fun onSelected(data: String?)
    }
}
