/*
 * Shows a bottom sheet where quantities are entered for a goods item's models, and reports the
 * chosen rows back to the caller when it closes. newInstance stores the goods, the two model lists
 * and two callbacks on fields. initView then sizes the sheet and builds the GoodsInputAdapter, and
 * initData fills the header and loads defaultModels with every num reset to 0. Each quantity
 * change in the adapter runs updateCount, which sends the running total to numChangeBlock. On
 * dismiss the adapter rows replace defaultModels, and the named rows with a positive num go to
 * addBlock together with the text of root2 and the button that closed the sheet.
 */
package com.calvetec.app.ui.tourist

import android.content.DialogInterface
import android.view.View
import android.view.animation.ScaleAnimation
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.guide.AnimationFactory
import com.calvetec.app.ui.goods.GoodsInputAdapter
import com.calvetec.app.ui.goods.GoodsModelViewModel
import com.calvetec.lib.network.bean.GoodsDetailBean.Goods
import com.calvetec.lib.network.bean.GoodsDetailBean.Model
import com.corelibs.utils.DisplayUtil
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.taldefen.batteryhappy.R
import app.databinding.ContactListBinding
import decoration.SpaceItemDecoration
import dalvito.base.mvvm.BaseMvvmFragment
import image.GlideHelper
import stock.DefaultStockLimiter
import stock.StockLimiter

class GoodsInputDialog : BaseMvvmFragment<ContactListBinding, GoodsModelViewModel>() {

    companion object {
        /**
         * Values are written straight onto the new instance's fields; addBlock later receives the
         * selected models, the text of root2 and actionType.
         */
        fun newInstance(
            goods: Goods,
            models: List<Model>,
            defaultModels: List<Model>,
            initialNum: Int,
            numChangeBlock: (Int) -> Unit,
            addBlock: (List<Model>, String, Int) -> Unit
        ): GoodsInputDialog = GoodsInputDialog().also {
            it.goods = goods
            it.models = models
            it.defaultModels = defaultModels
            it.initialNum = initialNum
            it.numChangeBlock = numChangeBlock
            it.addBlock = addBlock
        }
    }

    private var goods: Goods? = null
    private var models: List<Model> = mutableListOf()
    /**
     * Replaced in place with the adapter's rows in onDismiss, so the list passed in must be
     * mutable, and the caller's own list object ends up holding those rows.
     */
    private var defaultModels: List<Model> = mutableListOf()
    private var addBlock: ((List<Model>, String, Int) -> Unit)? = null

    /**
     * Stays 0 until a button is pressed: onBuyClick sets 1 and onAddClick sets 2, so closing the
     * sheet any other way reports 0.
     */
    private var actionType = 0
    /**
     * Count held outside this sheet, added to the adapter total in updateCount.
     */
    private var initialNum = 0
    private var numChangeBlock: ((Int) -> Unit)? = null
    private var quantityLimit: StockLimiter = DefaultStockLimiter()

    /**
     * Assigned in initView and used in onStart to open the sheet fully.
     */
    private lateinit var behavior: BottomSheetBehavior<View>
    /**
     * Assigned in initView, while initData, updateCount and onDismiss read it, so they depend on
     * initView having run first or the lateinit access throws.
     */
    private lateinit var adapter: GoodsInputAdapter
    private val animation: ScaleAnimation = AnimationFactory.createBounceAnimation()
    private val layoutId = R.layout.new_fragment_goods_model

    override fun getLayoutId() = layoutId

    override fun createViewModel(): GoodsModelViewModel = ViewModelProvider(this, ViewModelProvider.NewInstanceFactory())[GoodsModelViewModel::class.java]

    private var modelName: String? = null

    fun setModelName(modelName: String?) {
        this.modelName = modelName
    }

    private var shopId: String? = null

    fun setShopId(shopId: String?) {
        this.shopId = shopId
    }

    override fun initListener(view: View) {
        super.initListener(view)
        binding.leftLayout.setOnClickListener { onAddClick(it) }
        binding.contentLayout.setOnClickListener { onBuyClick(it) }
    }

    override fun initData() {
        super.initData()
        goods?.let { data ->
            GlideHelper.loadImg(binding.root3, data.banner?.getOrNull(0))
            binding.rootText2.text = data.model
            binding.rootText.text = data.goodsName
            binding.orderCountText.text = data.goodsDesc

            // Each default row starts at 0, so the badge first shows initialNum alone.
            defaultModels.forEach { it.num = 0 }
            adapter.setList(defaultModels)
            updateCount()
        }
    }

    override fun initView(view: View) {
        super.initView(view)
        val layoutParams = binding.rightLayout.layoutParams
        // The sheet takes 90% of the screen height, e.g. 2000 px gives 1800 px.
        layoutParams.height = (view.context.resources.displayMetrics.heightPixels * 0.9).toInt()
        binding.rightLayout.layoutParams = layoutParams

        // BottomSheetBehavior.from needs the view whose layout params carry the behavior, so it is
        // read from rightLayout's parent rather than from rightLayout itself.
        behavior = BottomSheetBehavior.from(binding.rightLayout.parent as View)

        binding.contentLayout4.visibility = View.VISIBLE
        // Peek height equals the sheet height, so even the collapsed state shows the whole sheet.
        behavior.peekHeight = layoutParams.height

        // 初始化适配器
        binding.root.run {
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(
                SpaceItemDecoration(
                    top = DisplayUtil.dip2px(context, 20f)
                )
            )

            GoodsInputAdapter(context).also { adapter ->
                this@GoodsInputDialog.adapter = adapter
                adapter.setStockLimiter(this@GoodsInputDialog.quantityLimit)
                // models supply the adapter's suggestions; the cast requires the list given to
                // newInstance to be mutable.
                adapter.setSuggestions(models as MutableList<Model>)
                adapter.setListener(object : GoodsInputAdapter.ChangeListener {
                    // contentLine is hidden while the adapter's popup is shown and restored when
                    // the popup closes.
                    override fun onPopupShow() {
                        binding.contentLine.visibility = View.GONE
                    }

                    override fun onPopupDismiss() {
                        binding.contentLine.visibility = View.VISIBLE
                    }

                    override fun onItemAdded() {
                        binding.nestedScrollView2.smoothScrollTo(0, 200)
                    }

                    // Every quantity edit refreshes the badge and reports the new total.
                    override fun onNumChanged() {
                        updateCount()
                    }
                })
            }

            addOnScrollListener(object : androidx.recyclerview.widget.RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: androidx.recyclerview.widget.RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // Once scrolling stops with the last row visible, more empty rows are
                    // appended; e.g. with 5 rows the check fires when position 4 is the last
                    // visible.
                    if (newState == androidx.recyclerview.widget.RecyclerView.SCROLL_STATE_IDLE) {
                        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
                        val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
                        if (lastVisibleItemPosition == this@GoodsInputDialog.adapter.data.size - 1) {
                            this@GoodsInputDialog.adapter.padWithEmptyRows()
                        }
                    }
                }
            })
            this.adapter = this@GoodsInputDialog.adapter

            // Touches on the list or on the outer scroll view dismiss the adapter's popup.
            this@GoodsInputDialog.adapter.getPopup().apply {
                setDismissOnTouch(this@run)
                setDismissOnTouch(this@GoodsInputDialog.binding.nestedScrollView2)
            }
        }
    }

    private fun onAddClick(view: View) {
        actionType = 2
        dismiss()
    }

    private fun onBuyClick(view: View) {
        actionType = 1
        dismiss()
    }


    private fun updateCount() {
        // Total is initialNum plus the adapter sum, e.g. 3 + 2 shows 5; a total of 0 hides the
        // badge, though the bounce animation still starts.
        val num = initialNum + adapter.getTotalNum()
        binding.msgCountText.run {
            visibility = if (num > 0) View.VISIBLE else View.GONE
            text = num.toString()
        }
        numChangeBlock?.invoke(num)
        binding.msgCountText.startAnimation(animation)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        val data = adapter.data
        (defaultModels as MutableList<Model>).apply {
            clear()
            addAll(data)
        }
        // Only rows with a positive num and a non-empty name are reported, so rows without a name
        // or quantity are dropped.
        val newModels = defaultModels.filter { item ->
            val name = item.name
            item.num > 0 && !name.isNullOrEmpty()
        }
        addBlock?.invoke(newModels, binding.root2.text.toString(), actionType)
    }

    override fun onStart() {
        super.onStart()
        // Opens the sheet fully each time the fragment starts.
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun bindViewModel(viewModel: GoodsModelViewModel) {

    }
}
