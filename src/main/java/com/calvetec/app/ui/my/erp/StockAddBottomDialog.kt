/*
 * Shows a product's models in a bottom sheet whose container is 70% of the screen height, with a
 * plus and minus on each row to set its stock count. Confirm hands the product to the view model's
 * submitStock. When the view model's dialog value emits, every model's stock is reset to zero, the
 * sheet is dismissed and the listener is told. The behavior field is assigned in initView and read
 * in onStart, so initView must run first. The product and listener must be set through newInstance
 * before either runs.
 */
package com.calvetec.app.ui.my.erp

import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.StockAddBindingBase
import com.calvetec.lib.network.bean.ProductBean
import com.corelibs.utils.DisplayUtil
import com.corelibs.utils.UserHelper
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.taldefen.batteryhappy.R
import dalvito.base.mvvm.BaseMvvmFragment
import decoration.SpaceItemDecoration
import app.adapter2.ProductModelAdapter

class StockAddBottomDialog : BaseMvvmFragment<StockAddBindingBase, StockAddBottomDialogViewModel>() {

    /**
     * Taken from the container's parent in initView; onStart uses it to open the sheet fully.
     */
    private lateinit var behavior: BottomSheetBehavior<View>

    companion object {

        fun newInstance(data: ProductBean, listener: DismissListener?): StockAddBottomDialog {
            val dialog = StockAddBottomDialog()
            dialog.product = data
            dialog.listener = listener
            return dialog
        }
    }

    private var product: ProductBean? = null
    private var listener: DismissListener? = null
    private val adapter = ProductModelAdapter()

    override fun getLayoutId(): Int {
        return R.layout.stock_add_dialog
    }

    override fun createViewModel(): StockAddBottomDialogViewModel {
        val viewModelProvider = ViewModelProvider(this, ViewModelProvider.NewInstanceFactory())
        return viewModelProvider[StockAddBottomDialogViewModel::class.java]
    }

    override fun initObserver() {
        super.initObserver()
        // The models belong to the same ProductBean the caller passed in, so zeroing them here
        // stops counts from carrying over to the next time that product is opened.
        viewModel.dialog.observe(this) {
            product?.data?.forEach {
                it.stock = 0
            }
            dismiss()
            listener?.onDismiss()
        }
    }

    override fun onStart() {
        super.onStart()
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun initListener(view: View) {
        super.initListener(view)
        binding.btnConfirm.setOnClickListener {
            // With no product, confirm does nothing.
            product?.let {
                viewModel.submitStock(it)
            }
        }
    }

    override fun initData() {
        super.initData()
        product?.let {
            binding.tvName.text = it.name
            adapter.setList(it.data)
        }
    }

    override fun initView(view: View) {
        super.initView(view)
        val lp = binding.container.layoutParams
        // For example, a 2000 px tall screen gives 1400 px, and using that as the peek height
        // shows the whole container even when the sheet is collapsed.
        lp.height = (view.context.resources.displayMetrics.heightPixels * 0.7).toInt()
        binding.container.layoutParams = lp
        val parent = binding.container.parent as View
        behavior = BottomSheetBehavior.from(parent)
        behavior.peekHeight = lp.height
        // The currency label in parentheses is set only when a product was given.
        if (product != null) binding.tvUnit.text = "(" + UserHelper.getCurrency() + ")"

        binding.recyclerView.layoutManager = LinearLayoutManager(binding.recyclerView.context)
        binding.recyclerView.adapter = adapter
        // A row's plus and minus set the count of its model to take in.
        adapter.addChildClickViewIds(R.id.ivAdd, R.id.ivSub)
        adapter.setOnItemChildClickListener { _, v, position ->
            val model = adapter.getItem(position)
            // Minus stops at zero, so a count of 0 stays 0; plus has no upper limit.
            if (v.id == R.id.ivAdd) model.stock++ else if (model.stock > 0) model.stock--
            adapter.notifyItemChanged(position)
        }
        binding.recyclerView.addItemDecoration(
            SpaceItemDecoration(
                0, DisplayUtil.dip2px(binding.recyclerView.context, 350f),
                0, 0, 0
            )
        )
    }

    override fun bindViewModel(viewModel: StockAddBottomDialogViewModel) {
        binding.setViewModel(viewModel)
    }

    /**
     * Called after the sheet is dismissed, once for each value the view model's dialog emits.
     */
    interface DismissListener {
        fun onDismiss()
    }
}
