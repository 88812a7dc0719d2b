/*
 * A bottom sheet lets the user pick quantities for each model of one goods item. newInstance
 * stores the goods, the model list, a count selected earlier and two callbacks. initView sizes the
 * sheet and sets up the list, and initData resets every model's num and fills the adapter. Each
 * quantity change reported by the adapter runs updateCount, which shows the new total and reports
 * it through numChangeBlock. A click on leftLayout or contentLayout records actionType and
 * dismisses the sheet, and onDismiss then sends the chosen models, the text of root2 and
 * actionType to addBlock.
 */
package com.calvetec.app.ui.goods

import android.content.DialogInterface
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import app.guide.AnimationFactory
import image.loadImage
import stock.DefaultStockLimiter
import stock.StockLimiter
import decoration.SpaceItemDecoration
import com.calvetec.lib.network.bean.GoodsDetailBean
import com.corelibs.utils.DisplayUtil
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.taldefen.batteryhappy.R
import dalvito.base.mvvm.BaseMvvmFragment
import app.databinding.ContactListBinding

class GoodsModelDialog : BaseMvvmFragment<ContactListBinding, GoodsModelViewModel>() {

    private lateinit var behavior: BottomSheetBehavior<View>
    private var selectedCount = 0
    private var addBlock: ((List<GoodsDetailBean.Model>, String, Int) -> Unit)? = null
    private var goods: GoodsDetailBean.Goods? = null
    private var goodsId: String? = null
    private var numChangeBlock: ((Int) -> Unit)? = null
    /**
     * Stays 0 until a click: contentLayout sets 1 and leftLayout sets 2. Any other dismissal
     * therefore reports 0 to addBlock.
     */
    private var actionType = 0
    /**
     * These are the same objects passed to newInstance: initData writes num on them and onDismiss
     * reads num back from them.
     */
    private var models: List<GoodsDetailBean.Model> = arrayListOf()

    private val adapter: GoodsDetailModelAdapter = GoodsDetailModelAdapter()
    private val scaleAnimation = AnimationFactory.createScaleAnimation()
    /**
     * Handed to the adapter in initView as its quantity limiter.
     */
    private var cartConfig: StockLimiter = DefaultStockLimiter()

    override fun createViewModel(): GoodsModelViewModel {
        return ViewModelProvider(
            this,
            ViewModelProvider.NewInstanceFactory()
        ).get(GoodsModelViewModel::class.java)
    }

    override fun getLayoutId(): Int {
        return R.layout.new_fragment_goods_model
    }

    override fun initView(view: View) {
        super.initView(view)
        // Fixes the sheet at 80% of the screen height, so a 2000 px screen gives 1600 px.
        binding.rightLayout.layoutParams =
            binding.rightLayout.layoutParams.also {
                it.height = (view.context.resources.displayMetrics.heightPixels * 0.8).toInt()
            }

        // A peek height equal to the full sheet height means even the collapsed state shows the
        // whole sheet, and onStart then expands it.
        behavior = BottomSheetBehavior.from(binding.rightLayout.parent as View).apply {
            peekHeight = binding.rightLayout.layoutParams.height
        }

        binding.root.apply {
            layoutManager = LinearLayoutManager(this.context)

            adapter = this@GoodsModelDialog.adapter.apply {
                setQuantityLimiter(cartConfig)
            }

            (itemAnimator as? SimpleItemAnimator)?.let {
                it.supportsChangeAnimations = false
                itemAnimator = null
            }

            addItemDecoration(
                SpaceItemDecoration(
                    top = DisplayUtil.dip2px(context, 20f)
                )
            )
        }
    }

    override fun initData() {
        super.initData()
        // Without goods, which only newInstance sets, the header and list stay empty.
        val goodsInfo = goods ?: return

        binding.root3.loadImage(goodsInfo.banner?.getOrNull(0))
        binding.rootText2.text = goodsInfo.model
        binding.rootText.text = goodsInfo.goodsName
        binding.orderCountText.text = goodsInfo.goodsDesc

        // Each opening starts every model at zero, so earlier picks count only through
        // selectedCount.
        models.forEach {
            it.num = 0
        }
        adapter.setList(models)
        updateCount()
    }

    override fun initListener(view: View) {
        super.initListener(view)
        binding.leftLayout.setOnClickListener {
            onConfirmClicked(it)
        }

        binding.contentLayout.setOnClickListener {
            onCancelClicked(it)
        }

        adapter.setListener(object : GoodsDetailModelAdapter.OnQuantityChangedListener {
            override fun onQuantityChanged() {
                updateCount()
            }
        })
    }

    override fun bindViewModel(viewModel: GoodsModelViewModel) = Unit

    private fun updateCount() {
        // For example, selectedCount 3 plus an adapter total of 2 shows 5 and calls
        // numChangeBlock(5), while a total of 0 hides the badge.
        val totalCount = selectedCount + adapter.totalQuantity
        binding.msgCountText.apply {
            visibility = if (totalCount > 0) View.VISIBLE else View.GONE
            text = totalCount.toString()
        }

        numChangeBlock?.invoke(totalCount)
        // The scale animation runs on every update, even while the badge is hidden.
        binding.msgCountText.startAnimation(scaleAnimation)
    }

    override fun onStart() {
        super.onStart()
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    private fun onConfirmClicked(view: View) {
        actionType = 2
        dismiss()
    }

    private fun onCancelClicked(view: View) {
        actionType = 1
        dismiss()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        val selectedModels = arrayListOf<GoodsDetailBean.Model>()
        for (item in models) {
            // Only models with a positive quantity and a non-empty name are passed on, so a model
            // with num 2 and a null name is dropped.
            if (item.num > 0 && !item.name.isNullOrEmpty()) {
                selectedModels.add(item)
            }
        }

        addBlock?.invoke(
            selectedModels,
            binding.root2.text.toString(),
            actionType
        )
    }

    companion object {
        /**
         * The values are set straight on the new instance's fields, and none of them are put into
         * fragment arguments.
         */
        fun newInstance(
            goods: GoodsDetailBean.Goods,
            models: List<GoodsDetailBean.Model>,
            selectedCount: Int,
            numChangeBlock: (Int) -> Unit,
            addBlock: (List<GoodsDetailBean.Model>, String, Int) -> Unit
        ): GoodsModelDialog {
            return GoodsModelDialog().apply {
                this.goods = goods
                this.models = models
                this.selectedCount = selectedCount
                this.numChangeBlock = numChangeBlock
                this.addBlock = addBlock
            }
        }
    }

    fun setGoodsId(goodsId: String?) {
        this.goodsId = goodsId
    }
}
