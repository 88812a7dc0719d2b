/*
 * Shows the same bottom sheet as the single-list dialog, but its rows are editable inputs in a
 * GoodsInputAdapter that offers the models list as suggestions, while defaultModels holds the rows
 * being edited. initView builds the adapter, wires popup show and hide to contentLine, and adds a
 * scroll listener that pads the list when scrolling stops at the last row. Quantity changes go
 * through onSelectionChanged to the badge and numChangeBlock. On dismiss, the adapter's rows are
 * written back into defaultModels, and then the named rows that have a quantity are reported to
 * addBlock with the note and resultCode.
 */
package com.calvetec.app.ui.coupon

import android.content.DialogInterface
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.guide.AnimationFactory
import com.calvetec.app.ui.goods.GoodsInputAdapter
import com.calvetec.app.ui.goods.GoodsModelViewModel
import com.calvetec.lib.network.bean.GoodsDetailBean
import com.corelibs.utils.DisplayUtil
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.taldefen.batteryhappy.R
import app.databinding.ContactListBinding
import dalvito.base.mvvm.BaseMvvmFragment
import image.loadImage
import stock.DefaultStockLimiter
import stock.StockLimiter
import decoration.SpaceItemDecoration

class GoodsModelListDialog : BaseMvvmFragment<ContactListBinding, GoodsModelViewModel>() {

    companion object Factory {
        fun newInstance(
            goods: GoodsDetailBean.Goods,
            models: List<GoodsDetailBean.Model>,
            defaultModels: List<GoodsDetailBean.Model>,
            initialCount: Int,
            numChangeBlock: Function1<Int, Unit>,
            addBlock: Function3<List<GoodsDetailBean.Model>, String, Int, Unit>,
        ): GoodsModelListDialog {
            val fragment = GoodsModelListDialog()
            fragment.goods = goods
            fragment.models = models
            // The caller has to pass a mutable list here because onDismiss clears and refills it
            // in place.
            fragment.defaultModels = defaultModels
            fragment.selectedCount = initialCount
            fragment.numChangeBlock = numChangeBlock
            fragment.addBlock = addBlock
            return fragment
        }
    }

    private var decoration: StockLimiter = DefaultStockLimiter()
    private var resultCode: Int = 0
    /**
     * Created in initView; onSelectionChanged, initData and onDismiss all use it, so they must run
     * only after initView.
     */
    private lateinit var adapter: GoodsInputAdapter
    private var addBlock: Function3<List<GoodsDetailBean.Model>, String, Int, Unit>? = null
    private var goods: GoodsDetailBean.Goods? = null
    private var keyword: String? = null
    private var models: List<GoodsDetailBean.Model> = mutableListOf()
    private var defaultModels: List<GoodsDetailBean.Model> = mutableListOf()
    private var numChangeBlock: Function1<Int, Unit>? = null
    private var selectedCount: Int = 0

    private val blinkAnimation = AnimationFactory.createBounceAnimation()
    private val layoutId = R.layout.new_fragment_goods_model
    private lateinit var behavior: BottomSheetBehavior<*>

    override fun createViewModel(): GoodsModelViewModel {
        return ViewModelProvider(this, ViewModelProvider.NewInstanceFactory())[GoodsModelViewModel::class.java]
    }

    private fun onSelectionChanged() {
        // Adds selectedCount to the adapter's totalNum; for example 1 + 4 gives a badge of "5" and
        // numChangeBlock(5).
        val total = selectedCount + adapter.totalNum
        binding.msgCountText.apply {
            visibility = if (total > 0) View.VISIBLE else View.GONE
            text = total.toString()
        }
        numChangeBlock?.invoke(total)
        binding.msgCountText.startAnimation(blinkAnimation)
    }

    private fun onCheckoutClick(view: View) {
        resultCode = 2
        dismiss()
    }

    private fun onAddToCartClick(view: View) {
        resultCode = 1
        dismiss()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Copy the edited rows back into the caller's list before reporting
        val data = adapter.data
        // The cast succeeds for any List at runtime, but a read-only list throws at clear(), so
        // the caller's list must really be mutable.
        val list = defaultModels as MutableList<GoodsDetailBean.Model>
        list.clear()
        // The caller's list now holds whatever rows the adapter has at close, including rows it
        // added after opening.
        list.addAll(data)

        val items = mutableListOf<GoodsDetailBean.Model>()
        // Filters the refreshed list, so only rows with num > 0 and a non-empty name reach
        // addBlock.
        defaultModels.forEach { item ->
            if (item.num > 0 && !item.name.isNullOrEmpty()) {
                items.add(item)
            }
        }
        val noteText = binding.root2.text.toString()
        addBlock?.invoke(items, noteText, resultCode)
    }

    override fun onStart() {
        super.onStart()
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        binding.leftLayout.setOnClickListener { onCheckoutClick(it) }
        binding.contentLayout.setOnClickListener { onAddToCartClick(it) }
    }

    override fun initData() {
        super.initData()
        goods?.let { item ->
            binding.root3.loadImage(item.getBanner()?.getOrNull(0))
            binding.rootText2.text = item.getModel()
            binding.rootText.text = item.getGoodsName()
            binding.orderCountText.text = item.getGoodsDesc()
            // Quantities in the caller's defaultModels objects are zeroed before they are shown,
            // so each opening starts from zero.
            defaultModels.forEach { it.setNum(0) }
            adapter.setList(defaultModels)
            onSelectionChanged()
        }
    }

    override fun initView(view: View) {
        super.initView(view)

        binding.rightLayout.let { sheet ->
            val params = sheet.layoutParams
            // The sheet gets 90% of the screen height here, for example 1800 px on a 2000 px
            // screen, and the peek height uses that same value.
            params.height = (view.context.resources.displayMetrics.heightPixels * 0.9).toInt()
            sheet.layoutParams = params
        }

        behavior = BottomSheetBehavior.from(binding.rightLayout.parent as View)
        // contentLayout4 is made visible only in this list variant.
        binding.contentLayout4.visibility = View.VISIBLE
        behavior.peekHeight = binding.rightLayout.layoutParams.height
        binding.root.apply {
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(SpaceItemDecoration(top = DisplayUtil.dip2px(context, 20f)))
            // Qualified with this@ because RecyclerView's own adapter property hides the fragment
            // field inside apply.
            this@GoodsModelListDialog.adapter = GoodsInputAdapter(context)
            this@GoodsModelListDialog.adapter.let {
                it.setStockLimiter(decoration)
                // The suggestion list is cast to MutableList, so callers must pass a mutable
                // models list.
                it.setSuggestions(models as MutableList<GoodsDetailBean.Model>)
                it.setListener(object : GoodsInputAdapter.ChangeListener {
                    override fun onPopupShow() {
                        binding.contentLine.visibility = View.GONE
                    }

                    override fun onPopupDismiss() {
                        binding.contentLine.visibility = View.VISIBLE
                    }

                    override fun onItemAdded() {
                        // Scrolls the outer scroll view to y = 200 px each time a row is added.
                        binding.nestedScrollView2.smoothScrollTo(0, 200)
                    }

                    override fun onNumChanged() {
                        onSelectionChanged()
                    }
                })
            }
            // When scrolling stops at the last row, let the adapter extend the list
            val scroller = object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // Checks only when scrolling stops: with 10 rows and last visible position 9,
                    // the list is padded; at position 8 nothing happens.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        // Leaves without padding if the list uses any other layout manager.
                        val manager = recyclerView.layoutManager as? LinearLayoutManager ?: return
                        val lastVisiblePosition = manager.findLastVisibleItemPosition()
                        if (lastVisiblePosition == this@GoodsModelListDialog.adapter.data.size - 1) {
                            this@GoodsModelListDialog.adapter.padWithEmptyRows()
                        }
                    }
                }
            }
            addOnScrollListener(scroller)
            // The adapter is attached only after its limiter, suggestions and listener are set.
            this.adapter = this@GoodsModelListDialog.adapter
        }
        adapter.let {
            // Runs after the adapter exists because the popup comes from it; both the list and the
            // outer scroll view are registered with setDismissOnTouch.
            val popup = it.popup
            popup.setDismissOnTouch(binding.root)
            popup.setDismissOnTouch(binding.nestedScrollView2)
        }
    }

    override fun bindViewModel(viewModel: GoodsModelViewModel) {}

    override fun getLayoutId(): Int = layoutId

    fun setKeyword(text: String?) {
        keyword = text
    }
}
