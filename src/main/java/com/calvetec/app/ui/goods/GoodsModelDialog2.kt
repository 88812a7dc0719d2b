/*
 * Shows a bottom sheet where the user enters quantities for a product's models, with the product's
 * image and texts, a running total badge and a row list backed by GoodsInputAdapter. create stores
 * the goods, the suggestion list, the row list, a base count and two callbacks on the instance.
 * initView builds the adapter, initData resets every row's num and loads the rows, and each
 * quantity change goes through updateTotal to numChangeBlock. On dismissal the adapter rows are
 * written back into the caller's defaultModels list, and the filled rows are handed to addBlock
 * with the note text and the button that closed the sheet.
 */
package com.calvetec.app.ui.goods

import android.content.DialogInterface
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.guide.AnimationFactory
import com.calvetec.lib.network.bean.GoodsDetailBean
import com.corelibs.utils.DisplayUtil
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.taldefen.batteryhappy.R
import app.databinding.ContactListBinding
import decoration.SpaceItemDecoration
import dalvito.base.mvvm.BaseMvvmFragment
import image.loadImage
import stock.DefaultStockLimiter
import stock.StockLimiter

class GoodsModelDialog2 : BaseMvvmFragment<ContactListBinding, GoodsModelViewModel>() {
    companion object {
        /**
         * The lists are stored by reference, so later changes in initData and onDismiss alter the
         * caller's own defaultModels list and its model objects.
         */
        fun create(
            goods: GoodsDetailBean.Goods,
            models: MutableList<GoodsDetailBean.Model>,
            defaultModels: MutableList<GoodsDetailBean.Model>,
            maxNum: Int,
            numChangeBlock: (Int) -> Unit,
            addBlock: (List<GoodsDetailBean.Model>, String, Int) -> Unit
        ) = GoodsModelDialog2().apply {
            this.goods = goods
            this.models = models
            this.defaultModels = defaultModels
            this.maxNum = maxNum
            this.numChangeBlock = numChangeBlock
            this.addBlock = addBlock
        }
    }

    private val bounceAnimation = AnimationFactory.createBounceAnimation()
    private lateinit var behavior: BottomSheetBehavior<View>
    private var modelName: String? = null
    private var goods: GoodsDetailBean.Goods? = null
    private var models: MutableList<GoodsDetailBean.Model> = mutableListOf()
    private var defaultModels: MutableList<GoodsDetailBean.Model> = mutableListOf()
    private var addBlock: ((List<GoodsDetailBean.Model>, String, Int) -> Unit)? = null
    /**
     * Written only by the click listeners in initListener and read once in onDismiss.
     */
    private var confirmAction = 0
    /**
     * Base count that updateTotal adds to the adapter's total: with maxNum 3 and 2 units entered,
     * the badge and numChangeBlock get 5.
     */
    private var maxNum = 0
    private var numChangeBlock: ((Int) -> Unit)? = null

    //选中模块帮助类
    private var selectionHelper: StockLimiter = DefaultStockLimiter()
    /**
     * Assigned in initView; initData, updateTotal and onDismiss all read it and would throw if
     * they ran before initView.
     */
    private lateinit var adapter: GoodsInputAdapter


    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        // Rows added or edited in the adapter replace the previous contents of defaultModels, so
        // the caller sees the final rows even if they don't qualify for addBlock.
        val list = adapter.data
        //重新给默认的模块赋值
        defaultModels.clear()
        defaultModels.addAll(list)

        // Only rows with a quantity and a name pass: {A,2}, {B,0}, {"",1} leaves just {A,2}.
        val newList = defaultModels.filter {
            it.num > 0 && !it.name.isNullOrEmpty()
        }
        // Free text from root2 is the second argument to addBlock.
        val string = binding.root2.text.toString()
        // confirmAction is 1 from contentLayout, 2 from leftLayout, and stays 0 for any
        // other dismissal.
        addBlock?.invoke(newList, string, confirmAction)
    }


    override fun createViewModel(): GoodsModelViewModel {
        return ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(
            GoodsModelViewModel::class.java
        )
    }

    override fun bindViewModel(viewModel: GoodsModelViewModel) {
    }

    override fun getLayoutId(): Int {
        return R.layout.new_fragment_goods_model
    }


    override fun onStart() {
        super.onStart()
        // Relies on initView having assigned behavior before the sheet starts.
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    fun setModelName(modelName: String?) {
        this.modelName = modelName
    }

    override fun initListener(view: View) {
        super.initListener(view)
        binding.leftLayout.setOnClickListener {
            //关闭弹窗
            confirmAction = 2
            dismiss()
        }
        binding.contentLayout.setOnClickListener {
            confirmAction = 1
            dismiss()
        }
    }

    override fun initData() {
        super.initData()
        val goods = goods ?: return

        // Uses the first banner, or null when the banner list is null or empty.
        binding.root3.loadImage(goods.banner?.getOrNull(0))

        binding.rootText2.text = goods.model
        binding.rootText.text = goods.goodsName
        binding.orderCountText.text = goods.goodsDesc

        // Clears earlier quantities before display; since the rows are the caller's objects, their
        // num is reset for the caller too.
        for (model in defaultModels) {
            model.num = 0
        }

        adapter.setList(defaultModels)
        updateTotal()


    }

    override fun initView(view: View) {
        super.initView(view)

        // Ninety percent of the screen height, e.g. 2000 px gives 1800. It serves as both the
        // content height and the peek height, so the sheet opens at full size.
        val heightPixels = (view.context.resources.displayMetrics.heightPixels * 0.9).toInt()

        val layoutParams = binding.rightLayout.layoutParams
        layoutParams.height = heightPixels
        binding.rightLayout.layoutParams = layoutParams
        val parent = binding.rightLayout.parent as View
        // BottomSheetBehavior.from throws IllegalArgumentException unless the parent's layout
        // params are CoordinatorLayout params carrying a BottomSheetBehavior.
        behavior = BottomSheetBehavior.from(parent)

        binding.contentLayout4.isVisible = true

        behavior.peekHeight = heightPixels

        binding.root.run {
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(
                SpaceItemDecoration(
                    top = DisplayUtil.dip2px(context, 20f)
                )
            )

            // The qualified name is needed because inside run, adapter means the RecyclerView's
            // own property.
            this@GoodsModelDialog2.adapter = GoodsInputAdapter(context).apply {
                stockLimiter = selectionHelper
                suggestions = models
                listener = object : GoodsInputAdapter.ChangeListener {
                    override fun onItemAdded() {
                        binding.nestedScrollView2.smoothScrollTo(0, 200)
                    }

                    override fun onPopupShow() {
                        binding.contentLine.isVisible = false
                    }

                    override fun onPopupDismiss() {
                        binding.contentLine.isVisible = true
                    }

                    override fun onNumChanged() {
                        updateTotal()
                    }
                }
            }

            // Once scrolling stops with the last row visible, empty rows are appended. With no
            // rows, size - 1 is -1, which equals RecyclerView.NO_POSITION, so an empty list is
            // padded too.
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        val layoutManager =
                            recyclerView.layoutManager as? LinearLayoutManager ?: return
                        val lastVisiblePosition = layoutManager.findLastVisibleItemPosition()
                        // 如果滚动到最后一个 item
                        if (lastVisiblePosition == this@GoodsModelDialog2.adapter.data.size - 1) {
                            this@GoodsModelDialog2.adapter.padWithEmptyRows()
                        }
                    }
                }

            })

            // Here adapter is the RecyclerView's property, receiving the instance created above.
            adapter = this@GoodsModelDialog2.adapter
        }

        // Touches on the list or the scroll view close the adapter's popup.
        adapter.popup.run {
            setDismissOnTouch(this@GoodsModelDialog2.binding.root)
            setDismissOnTouch(this@GoodsModelDialog2.binding.nestedScrollView2)
        }

    }


    /**
     * The badge is hidden when the sum is 0 or less, but the bounce animation still starts, and
     * numChangeBlock always receives the sum.
     */
    fun updateTotal() {
        val models = maxNum + adapter.totalNum
        binding.msgCountText.run {
            isVisible = models > 0
            text = models.toString()
        }
        numChangeBlock?.invoke(models)
        binding.msgCountText.startAnimation(bounceAnimation)
    }
}
