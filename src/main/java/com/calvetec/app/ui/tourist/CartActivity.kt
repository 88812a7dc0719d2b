/*
 * Shows the tourist cart. The view model's live cart data fills the goods adapter, the total line
 * and the bottom-bar count. Each row edit, and each header, content or bottom-bar click, is passed
 * back to the view model or leads to another page. The key in the intent, stored on the view
 * model, picks which cart is shown.
 */
package com.calvetec.app.ui.tourist

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.BottomCartBinding
import app.databinding.CartBinding
import app.databinding.TouristActivityHeadCartBinding
import app.im.ChatMessageSender
import com.calvetec.lib.network.bean.CartData
import com.taldefen.batteryhappy.R
import dalvito.base.mvvm.page.BasePageMvvmActivity

/**
 * 游客模式下的购物车页面：展示本地购物车（CartViewModel），可增减、修改、删除商品规格，
 * 结算时进入游客下单页（ContactActivity）。
 */
class CartActivity : BasePageMvvmActivity<CartBinding, CartViewModel>() {

    /**
     * It is assigned only in createBottomView. The observer below writes to it, so the base page
     * must build the bottom view before the first cart data arrives, or the access throws.
     */
    private lateinit var footBinding: BottomCartBinding

    /**
     * One instance is bound to the header, content and bottom layouts.
     */
    private val handler = CartEventHandler()

    /** 商品列表，每行内嵌各规格的列表，编辑交给 ViewModel。 */
    private val adapter = CartItemAdapter(object : CartItemAdapter.CartItemListener {
        override fun onModelRemove(goods: CartData.Goods, model: CartData.Model, position: Int) {
            viewModel.removeGoodsModel(goods, model)
        }

        override fun onQuantityIncrease(goods: CartData.Goods, model: CartData.Model, position: Int) {
            viewModel.increaseModelCount(goods, model, position)
        }

        override fun onModelChange(goods: CartData.Goods, model: CartData.Model, position: Int) {
            viewModel.changeModelCount(goods, model, position)
        }

        // The select callback lowers the model's count through decreaseModelCount.
        override fun onModelSelect(goods: CartData.Goods, model: CartData.Model, position: Int) {
            viewModel.decreaseModelCount(goods, model, position)
        }

        override fun onGoodsRemove(goods: CartData.Goods, position: Int) {
            viewModel.removeGoodsFromCart(goods)
        }
    })

    override fun getContentLayoutId(): Int = R.layout.tourist_activity_cart

    override fun createViewModel(): CartViewModel {
        return ViewModelProvider(this, ViewModelProvider.NewInstanceFactory())[CartViewModel::class.java]
    }

    override fun setBindingViewModel(vm: CartViewModel) {
        contentBinding.setViewModel(vm)
        contentBinding.setHandler(handler)
    }

    override fun createTopView(): View {
        val topBinding = TouristActivityHeadCartBinding.inflate(layoutInflater)
        topBinding.setListener(handler)
        return topBinding.root
    }

    override fun createBottomView(): View {
        footBinding = BottomCartBinding.inflate(layoutInflater)
        footBinding.setHandler(handler)
        return footBinding.root
    }

    override fun initBinding() {
        super.initBinding()
        contentBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        contentBinding.recyclerView.adapter = adapter
    }

    override fun handleIntent(intent: Intent) {
        super.handleIntent(intent)
        // A missing extra selects key "0".
        viewModel.currentKey = intent.getStringExtra(KEY_CART) ?: "0"
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.liveData.observe(this) { data ->
            // A cleared cart (null) shows no goods and a zero total.
            adapter.keyword = data?.shop?.priceUnit.orEmpty()
            adapter.setList(data?.goodsData)
            // With unit "$" and a total of 25 the line reads "$ 25"; with no data it reads " 0".
            contentBinding.tvTotal.text = "${data?.shop?.priceUnit.orEmpty()} ${data?.totalPrice ?: "0"}"
            // A missing total count shows "0".
            footBinding.mCartTextView.text = (data?.totalNum ?: 0).toString()
        }
    }

    /** 结算按钮的回调。 */
    interface ActionListener {
        fun onCheckoutClick()
    }

    /** 页头、底栏与内容布局的点击事件。 */
    inner class CartEventHandler : ActionListener {
        /** 页头返回图标。 */
        fun onIconClick() {
            finish()
        }

        /** 页头第一项：清空购物车。 */
        fun onFirstItemClick() {
            viewModel.clearCart()
        }

        /** 页头第二项：联系客服。 */
        fun onSecondItemClick() {
            ChatMessageSender.INSTANCE.openCustomerService()
        }

        /** 底栏：回到商品平台继续选购。 */
        fun onShopClick() {
            GoodsPlatformActivity.start(this@CartActivity)
            // Finishing after the start means Back from the goods platform does not return to this
            // cart.
            finish()
        }

        /** 底栏：联系客服。 */
        fun onContactClick() {
            ChatMessageSender.INSTANCE.openCustomerService()
        }

        /** 结算：进入游客下单页。 */
        override fun onCheckoutClick() {
            ContactActivity.start(this@CartActivity)
        }
    }

    companion object {
        private const val KEY_CART = "KEY_CART"

        /** 打开游客购物车，key 存入 CartViewModel.currentKey。 */
        fun start(context: Context, key: String) {
            // The key travels as KEY_CART, and handleIntent turns a missing one into "0".
            context.startActivity(Intent(context, CartActivity::class.java).putExtra(KEY_CART, key))
        }
    }
}
