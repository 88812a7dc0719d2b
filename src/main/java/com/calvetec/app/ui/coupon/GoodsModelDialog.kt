/*
 * Shows a bottom sheet where the user sets a quantity for each model of one goods item, keeps a
 * count badge up to date, and hands the chosen models back to the caller when the sheet closes.
 * The Factory fills private fields before the fragment is shown. initData sets every model's num
 * to 0 and gives the list to the adapter. Each quantity change from the adapter runs
 * onSelectionChanged, which adds selectedCount to the adapter total and passes the result to
 * numChangeBlock. On dismiss, the models that have a quantity go to addBlock, together with the
 * note text and resultCode.
 */
package com.calvetec.app.ui.coupon

import android.content.DialogInterface
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import app.guide.AnimationFactory
import com.calvetec.app.ui.goods.GoodsDetailModelAdapter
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

class GoodsModelDialog : BaseMvvmFragment<ContactListBinding, GoodsModelViewModel>() {

    companion object Factory {
        /**
         * Data and callbacks are stored straight into fields, so an instance gets them only when
         * it is built through this factory; initialCount becomes the base that every badge total
         * starts from.
         */
        fun newInstance(
            goods: GoodsDetailBean.Goods,
            models: List<GoodsDetailBean.Model>,
            initialCount: Int,
            numChangeBlock: Function1<Int, Unit>,
            addBlock: Function3<List<GoodsDetailBean.Model>, String, Int, Unit>,
        ): GoodsModelDialog {
            val fragment = GoodsModelDialog()
            fragment.goods = goods
            fragment.models = models
            fragment.selectedCount = initialCount
            fragment.numChangeBlock = numChangeBlock
            fragment.addBlock = addBlock
            return fragment
        }
    }

    private var decoration: StockLimiter = DefaultStockLimiter()
    /**
     * Third argument of addBlock: 2 after a leftLayout tap, 1 after a contentLayout tap, and still
     * 0 when the sheet is closed any other way.
     */
    private var resultCode: Int = 0
    private var addBlock: Function3<List<GoodsDetailBean.Model>, String, Int, Unit>? = null
    private var goods: GoodsDetailBean.Goods? = null
    private var keyword: String? = null
    /**
     * onDismiss reads num from these same Model objects, and initData resets it on them, so the
     * caller's objects carry the quantities.
     */
    private var models: List<GoodsDetailBean.Model> = mutableListOf()
    private var numChangeBlock: Function1<Int, Unit>? = null
    private var selectedCount: Int = 0

    private val blinkAnimation = AnimationFactory.createBounceAnimation()
    private val layoutId = R.layout.new_fragment_goods_model
    /**
     * Assigned in initView and read in onStart, so initView has to run before the sheet starts.
     */
    private lateinit var behavior: BottomSheetBehavior<*>
    private val goodsAdapter = GoodsDetailModelAdapter()

    override fun createViewModel(): GoodsModelViewModel {
        return ViewModelProvider(this, ViewModelProvider.NewInstanceFactory())[GoodsModelViewModel::class.java]
    }

    private fun onSelectionChanged() {
        // With initialCount 3 and an adapter total of 2, the badge shows "5" and numChangeBlock
        // gets 5; a total of 0 hides the badge, but the callback and the animation still run.
        val total = selectedCount + goodsAdapter.getTotalQuantity()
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
        // Only models with num > 0 and a non-empty name are reported; a model with quantity 2 but
        // a null name is left out.
        val items = mutableListOf<GoodsDetailBean.Model>()
        models.forEach { item ->
            if (item.num > 0 && !item.name.isNullOrEmpty()) {
                items.add(item)
            }
        }
        // The text of root2 becomes the note passed to addBlock, empty if nothing was typed.
        val noteText = binding.root2.text.toString()
        addBlock?.invoke(items, noteText, resultCode)
    }

    override fun onStart() {
        super.onStart()
        // Opens the sheet fully each time it starts, not at the peek height.
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        binding.leftLayout.setOnClickListener { onCheckoutClick(it) }
        binding.contentLayout.setOnClickListener { onAddToCartClick(it) }
        goodsAdapter.setListener(object : GoodsDetailModelAdapter.OnQuantityChangedListener {
            override fun onQuantityChanged() {
                onSelectionChanged()
            }
        })
    }

    override fun initData() {
        super.initData()
        goods?.let { item ->
            binding.root3.loadImage(item.getBanner()?.getOrNull(0))
            binding.rootText2.text = item.getModel()
            binding.rootText.text = item.getGoodsName()
            binding.orderCountText.text = item.getGoodsDesc()
            // Every opening starts from zero, and the caller's Model objects are changed by this.
            models.forEach { it.setNum(0) }
            goodsAdapter.setList(models)
            // Runs once with nothing selected, so the badge reflects selectedCount alone.
            onSelectionChanged()
        }
    }

    override fun initView(view: View) {
        super.initView(view)
        val params = binding.rightLayout.layoutParams
        // The sheet gets 80% of the screen height, for example 1600 px on a 2000 px screen; the
        // peek height is set to the same value.
        params.height = (view.context.resources.displayMetrics.heightPixels * 0.8).toInt()
        binding.rightLayout.layoutParams = params

        behavior = BottomSheetBehavior.from(binding.rightLayout.parent as View)
        behavior.peekHeight = params.height

        binding.root.apply {
            layoutManager = LinearLayoutManager(context)
            goodsAdapter.setQuantityLimiter(decoration)
            adapter = goodsAdapter
            val changeAnimator = itemAnimator
            // Only a SimpleItemAnimator is switched off and removed, so quantity updates redraw
            // rows without change animation.
            if (changeAnimator is SimpleItemAnimator) {
                changeAnimator.supportsChangeAnimations = false
                itemAnimator = null
            }
            addItemDecoration(SpaceItemDecoration(top = DisplayUtil.dip2px(context, 20f)))
        }
    }

    override fun bindViewModel(viewModel: GoodsModelViewModel) {}

    override fun getLayoutId(): Int = layoutId

    fun setKeyword(text: String?) {
        keyword = text
    }
}
