/*
 * Lets the user enter stock for a product's models in a bottom sheet whose content is 90% of the
 * screen height. initData gives the product's models to the view model and calls showEmptyRows.
 * The rows then arrive through listData, which replaces the adapter's list. Confirm passes the
 * product to filterForProduct, and dismissEvent zeroes every model's stock, dismisses the sheet
 * and notifies the listener. The adapter holds the view model and reports its popup through a
 * listener that dims the background. When scrolling stops with the last row in view, the adapter
 * is asked for an empty row.
 */
package com.calvetec.app.ui.my.erp

import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.OnScrollListener
import app.databinding.StockInputDialogBindingBase
import com.calvetec.lib.network.bean.ProductBean
import com.corelibs.utils.DisplayUtil
import com.corelibs.utils.UserHelper
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.taldefen.batteryhappy.R
import dalvito.base.mvvm.BaseMvvmFragment
import decoration.SpaceItemDecoration

class StockInputDialog : BaseMvvmFragment<StockInputDialogBindingBase, StockAddInputBottomDialogViewModel>() {

    private lateinit var behavior: BottomSheetBehavior<View>

    companion object {

        fun newInstance(data: ProductBean, listener: DismissListener?): StockInputDialog {
            val dialog = StockInputDialog()
            dialog.product = data
            dialog.listener = listener
            return dialog
        }
    }

    private var product: ProductBean? = null
    private var listener: DismissListener? = null
    /**
     * Built in initView with the view model; the listData observer calls setList on it, so it must
     * exist before any list value arrives.
     */
    private lateinit var adapter: StockAddInputAdapter

    override fun getLayoutId(): Int {
        return R.layout.stock_add_input_dialog
    }

    override fun createViewModel(): StockAddInputBottomDialogViewModel {
        val viewModelProvider = ViewModelProvider(this, ViewModelProvider.NewInstanceFactory())
        return viewModelProvider[StockAddInputBottomDialogViewModel::class.java]
    }

    override fun initObserver() {
        super.initObserver()
        // Zeroing stock on the caller's own ProductBean keeps entered counts from staying on that
        // product after the sheet closes.
        viewModel.dismissEvent.observe(this) {
            product?.data?.forEach {
                it.stock = 0
            }
            dismiss()
            listener?.onDismiss()
        }
        viewModel.listData.observe(this) {
            adapter.setList(it)
        }
    }

    override fun onStart() {
        super.onStart()
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun initListener(view: View) {
        super.initListener(view)
        binding.btnConfirm.setOnClickListener {
            product?.let {
                viewModel.filterForProduct(it)
            }
        }
    }

    override fun initData() {
        super.initData()
        product?.let {
            binding.tvName.text = it.name
            // The view model gets the model list first, and only then is showEmptyRows called.
            viewModel.models = it.data
            viewModel.showEmptyRows()
        }
    }

    override fun initView(view: View) {
        super.initView(view)
        val lp = binding.contentLayout.layoutParams
        // For example, a 2000 px tall screen gives 1800 px, and that is also the peek height.
        lp.height = (view.context.resources.displayMetrics.heightPixels * 0.9).toInt()
        binding.contentLayout.layoutParams = lp
        val parent = binding.contentLayout.parent as View
        behavior = BottomSheetBehavior.from(parent)
        behavior.peekHeight = lp.height
        if (product != null) binding.tvUnit.text = "(" + UserHelper.getCurrency() + ")"

        binding.itemRecycler.layoutManager = LinearLayoutManager(binding.itemRecycler.context)
        adapter = StockAddInputAdapter(view.context, viewModel)
        binding.itemRecycler.addItemDecoration(
            SpaceItemDecoration(
                0, DisplayUtil.dip2px(binding.itemRecycler.context, 350f),
                0, 0, 0
            )
        )

        // onShow and onDismiss show and hide the dim overlay together, and onSelected scrolls the
        // outer container to y = 200 px.
        adapter.listener = object : StockAddInputAdapter.Listener {
            override fun onShow() {
                binding.dimBackground.visibility = View.VISIBLE
            }

            override fun onDismiss() {
                binding.dimBackground.visibility = View.GONE
            }

            override fun onSelected() {
                binding.scrollContainer.smoothScrollTo(0, 200)
            }
        }
        binding.itemRecycler.addOnScrollListener(object : OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // The check runs only once scrolling has stopped, not during a drag or fling.
                if (newState != RecyclerView.SCROLL_STATE_IDLE) return
                // If the layout manager is not a LinearLayoutManager, nothing happens.
                val layoutManager = (recyclerView.layoutManager as? LinearLayoutManager) ?: return
                val lastItemPosition = layoutManager.findLastVisibleItemPosition()
                // For example, with 5 rows and row index 4 as the last one visible, 4 equals size
                // − 1, so ensureEmptyRow is called.
                if (lastItemPosition == (adapter.data.size - 1)) {
                    adapter.ensureEmptyRow()
                }
            }
        })
        // The adapter is attached only after its listener and the scroll listener are in place.
        binding.itemRecycler.adapter = adapter
        // Both the list and the outer scroll container are passed to the adapter's dialog through
        // setDismissOnTouch.
        adapter.dialog.setDismissOnTouch(binding.itemRecycler)
        adapter.dialog.setDismissOnTouch(binding.scrollContainer)
    }

    override fun bindViewModel(viewModel: StockAddInputBottomDialogViewModel) {
        binding.setViewModel(viewModel)
    }

    /**
     * Called after the sheet is dismissed, each time dismissEvent emits.
     */
    interface DismissListener {
        fun onDismiss()
    }
}
