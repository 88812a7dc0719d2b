/*
 * Shows a bottom sheet listing a goods item's models for quantity selection, and reports the
 * picked models back to the caller when it closes. newInstance stores the goods, the model list
 * and the callbacks. initView sizes the sheet and attaches the GoodsDetailModelAdapter, which is
 * created with the fragment. initData fills the header and loads models with every num reset to 0.
 * Quantity changes in the adapter call updateCount, which sends the running total to
 * numChangeBlock. On dismiss, the models with a positive num and a name go to addBlock along with
 * the text of root2 and the closing button's code.
 */
package com.calvetec.app.ui.tourist

import android.content.DialogInterface
import android.view.View
import android.view.animation.ScaleAnimation
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import app.guide.AnimationFactory
import com.calvetec.app.ui.goods.GoodsDetailModelAdapter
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

class GoodsSelectDialog : BaseMvvmFragment<ContactListBinding, GoodsModelViewModel>() {

    companion object {
        /**
         * The same models list is both shown by the adapter and filtered in onDismiss; there is no
         * separate default list.
         */
        fun newInstance(
            goods: Goods,
            models: List<Model>,
            initialNum: Int,
            numChangeBlock: (Int) -> Unit,
            addBlock: (List<Model>, String, Int) -> Unit
        ): GoodsSelectDialog = GoodsSelectDialog().also {
            it.goods = goods
            it.models = models
            it.initialNum = initialNum
            it.numChangeBlock = numChangeBlock
            it.addBlock = addBlock
        }
    }

    private var goods: Goods? = null
    private var models: List<Model> = mutableListOf()
    private var addBlock: ((List<Model>, String, Int) -> Unit)? = null

    /**
     * Stays 0 unless a button closed the sheet: 1 for onBuyClick and 2 for onAddClick.
     */
    private var actionType = 0
    private var initialNum = 0
    private var numChangeBlock: ((Int) -> Unit)? = null
    private var quantityLimit: StockLimiter = DefaultStockLimiter()

    /**
     * Created with the fragment, so the listener can be attached in initListener and the list set
     * in initData without waiting for initView.
     */
    private val adapter = GoodsDetailModelAdapter()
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
        // Every quantity change refreshes the badge and reports the total.
        adapter.setListener(object : GoodsDetailModelAdapter.OnQuantityChangedListener {
            override fun onQuantityChanged() {
                updateCount()
            }
        })
    }

    override fun initData() {
        super.initData()
        goods?.let { data ->
            GlideHelper.loadImg(binding.root3, data.banner?.getOrNull(0))
            binding.rootText2.text = data.model
            binding.rootText.text = data.goodsName
            binding.orderCountText.text = data.goodsDesc

            // Resets num on the caller's Model objects themselves, so any earlier quantities on
            // them are lost.
            models.forEach {
                it.num = 0
            }
            adapter.setList(models)
            updateCount()
        }
    }

    override fun initView(view: View) {
        super.initView(view)
        val layoutParams = binding.rightLayout.layoutParams
        // 80% of the screen height, e.g. 2000 px gives 1600 px; peekHeight gets the same value, so
        // the collapsed state shows the whole sheet.
        layoutParams.height = (view.context.resources.displayMetrics.heightPixels * 0.8).toInt()
        binding.rightLayout.layoutParams = layoutParams

        behavior = BottomSheetBehavior.from(binding.rightLayout.parent as View)
        behavior.peekHeight = layoutParams.height


        // 初始化适配器
        binding.root.run {
            layoutManager = LinearLayoutManager(context)
            adapter = this@GoodsSelectDialog.adapter.also {
                it.setQuantityLimiter(quantityLimit)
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

    private fun onAddClick(view: View) {
        actionType = 2
        dismiss()
    }

    private fun onBuyClick(view: View) {
        actionType = 1
        dismiss()
    }

    private fun updateCount() {
        // E.g. initialNum 1 plus 4 selected gives 5; a total of 0 hides the badge, but the
        // animation still starts.
        val num = initialNum + adapter.getTotalQuantity()
        binding.msgCountText.run {
            visibility = if (num > 0) View.VISIBLE else View.GONE
            text = num.toString()
        }
        numChangeBlock?.invoke(num)
        binding.msgCountText.startAnimation(animation)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Reads num from the same Model objects handed to the adapter, keeping only rows with a
        // positive num and a non-empty name.
        val newModels = models.filter { item ->
            val name = item.name
            item.num > 0 && !name.isNullOrEmpty()
        }
        addBlock?.invoke(newModels, binding.root2.text.toString(), actionType)
    }

    /**
     * Assigned in initView; onStart uses it to expand the sheet each time the fragment starts.
     */
    private lateinit var behavior: BottomSheetBehavior<View>
    override fun onStart() {
        super.onStart()
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun bindViewModel(viewModel: GoodsModelViewModel) {

    }
}
