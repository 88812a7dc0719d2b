/*
 * Shows a goods detail page built from a top bar, a bottom action bar and a content layout that
 * holds the detail view and a goods list fragment. handleIntent stores the goods and shop ids on
 * GoodsDetailViewModel. observeViewModel then reacts to the view model's live data: goods info
 * fills the banners, shop row and HTML detail, the cart count drives the badge, and an add-to-cart
 * emission plays a fly-to-cart animation before onActionSelected runs. Follow state re-enables the
 * arrows, and a spec emission opens a select or input dialog. One GoodsDetailListener handles
 * clicks from both bars and from the data-bound layout.
 */
package com.calvetec.app.ui.tourist

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import androidx.lifecycle.ViewModelProvider
import app.guide.AnimationFactory
import animator.BuyAnimator
import xd.ApiConstants
import battery.app.lib.ui.VideoViewModel
import app.im.ChatMessageSender
import com.calvetec.app.adapater.MyBannerAdapter
import com.calvetec.app.ui.pointgift.WorkTaskViewModel
import com.calvetec.app.ui.search.SearchActivity
import com.calvetec.app.ui.shop.ShopHomeActivity
import com.calvetec.lib.cache.StoreInfoBeanCache
import com.calvetec.lib.network.bean.GoodsDetailBean
import com.calvetec.lib.network.bean.GoodsBean
import com.calvetec.lib.network.bean.ProductBean
import com.corelibs.utils.UserHelper
import com.tencent.qcloud.tuicore.component.UnreadCountTextView
import com.tencent.qcloud.tuikit.tuichat.bean.message.GoodsMessageBean
import com.taldefen.batteryhappy.R
import app.databinding.GoodsDetailBinding
import app.databinding.HeadGoodsDetailBinding
import app.databinding.NewFooterGoodsDetailBinding
import dalvito.base.mvvm.page.BasePageMvvmActivity
import app.helpers.RouteHelper
import app.helpers.ShareHelper
import app.anim.AnimationListenerAdapter as SimpleAnimationListener
import app.core.MessageToaster
import app.shop.CartRepository
import sharesheet.ShareSheetFragment
import j8.ToastHelper
import app.util.NumberFormatter

/**
 * 游客商品详情页（商品详情主壳层）。
 *
 * 负责聚合顶部导航、底部操作区、详情数据绑定、关注状态、客服入口和加入购物车动画等页面级能力。
 */
class GoodsDetailActivity : BasePageMvvmActivity<GoodsDetailBinding, GoodsDetailViewModel>() {
    /**
     * Writes the extras under the same keys that getGoodsId and getShopId read. shopId may be
     * null, and the observer in observeViewModel later replaces it with the shop id from the
     * loaded goods info.
     */
    companion object {
        fun start(context: Context, goodsId: String, shopId: String? = null) {
            val intent = Intent(context, GoodsDetailActivity::class.java)
            intent.putExtra("KEY_PAGE_GOODS_ID", goodsId)
            intent.putExtra("KEY_PAGE_SHOP_ID", shopId)
            context.startActivity(intent)
        }
    }

    /** 底部客服/聊天入口按钮。 */
    private var chatView: View? = null
    /** 购物车入口按钮。 */
    private var cartView: View? = null
    /** 专门处理购买飞入动画的工具类实例。 */
    private lateinit var viewBuyAnimator : BuyAnimator
    /** 将弹层中的商品数量变化回传给页面 ViewModel。 */
    private val onQuantityChanged = { quantity: Int ->
        viewModel.updateCartCount(quantity)
    }
    /** 规格为空时按动作码处理，否则将选中的规格/数量加入购物车。 */
    private val onAddToCart = { data: List<GoodsDetailBean.Model>, remark: String, number: Int ->
        if (data.isEmpty()) {
            // An empty model list means the dialog sends an action code in number rather than a
            // quantity. For example, 2 opens the cart through onActionSelected.
            onActionSelected(number)
        } else {
            // Here number is a quantity, and it goes to the view model together with the remark
            // and the chosen models.
            viewModel.addToCart(remark, data, number)
        }
    }
    /** 页面按钮的点击事件。 */
    inner class GoodsDetailListener {
        /** 回到上一页。 */
        fun goBack() {
            finish()
        }

        /** 打开全局搜索商品页。 */
        fun openSearch() {
            SearchActivity.Companion().start(activity)
        }

        /** 打开当前店铺的购物车页面。 */
        fun openCart() {
            // A null shop id becomes an empty string, so the cart opens with no shop before either
            // the intent or the goods info supplies one.
            CartActivity.start(this@GoodsDetailActivity.activity,viewModel.shopId?:"")
        }

        /** 打开平台主页。 */
        fun openPlatform() {
            GoodsPlatformActivity.start(activity)
        }

        /** 打开创建分享任务流程。 */
        fun shareGoods() {
            // Before liveData holds goods info, the click does nothing.
            val goods = viewModel.liveData.value ?: return
            val goodsId = viewModel.goodsId
            val goodsName = goods.goods.goodsName
            var shopId = goods.shopId
            var shopName = goods.shopName
            var shopLogo = goods.shopAvatar
            // For platform goods (is_platform == 1), sharing uses the cached store's shop id, name
            // and front photo, but only when the cache holds a shop. Otherwise the goods' own shop
            // fields stay.
            if (goods.goods.is_platform==1){
                val page = StoreInfoBeanCache.INSTANCE.value?.shop
                if (page!=null){
                    shopId = page.id.toString()
                    shopName = page.shopName
                    shopLogo = page.shopFrontPhoto
                }
            }

            val path = ApiConstants.buildSharePath(shopId, shopName, goodsId)
            val imgUrl = goods.goods.banner
            val task = WorkTaskViewModel.WorkTaskInfo(
                1002,
                path,
                imgUrl,
                goodsName,
                shopLogo,
                shopName,
                shopId,
                true
            )
            task.title = goodsId
            // The same task object is stored in workTaskViewModel and given to the share sheet, so
            // onActivityResult can later pass that view model to ShareHelper.
            workTaskViewModel.setTaskInfo(task)
            val shareSheetFragment = ShareSheetFragment.newInstance(task)
            shareSheetFragment.show(supportFragmentManager, "share_fragment")
        }
        /** 向当前商品店铺的客服会话发送商品消息。 */
        fun sendGoodsMessage() {
            val goodsInfo = viewModel.liveData.value
            val imId = goodsInfo?.shopImId
            val goods = goodsInfo?.goods
            // All three values are required. Missing info, a null or empty IM id, or missing goods
            // shows a toast and sends nothing.
            if (goodsInfo == null || imId.isNullOrEmpty() || goods == null) {
                MessageToaster.show("Data exception");
                return
            }
            val message = GoodsMessageBean.GoodsMessage()
            message.shopId = goodsInfo.shopId
            // The goods id comes from the view model, which was set from the intent, not from the
            // loaded goods.
            message.goodsId = viewModel.goodsId
            // Only the first banner is sent as the message image; a null banner list leaves
            // goodsUrl null, and so does an empty list.
            message.goodsUrl = goods.banner?.firstOrNull()
            message.goodsName = goods.goodsName

            ChatMessageSender.sendGoodsMessage(imId, message)
        }

        /** 底部选款按钮的点击。 */
        fun requestFollow() {
            // The dialog itself is built only in the showSpecDialog observer, not here.
            viewModel.showModel(true)
        }
    }
    /**
     * A single instance serves the layout binding and both bars, so onActionSelected can reach
     * openCart through contentBinding.listener.
     */
    private val actions = GoodsDetailListener()

    /** 下方的商品列表内容。 */
    private val detailFragment by lazy { GoodsListFragment.Companion().newInstance(null, null, 0) }
    /** 购物车角标视图。 */
    private var cartBadge: UnreadCountTextView? = null
    /** 加入购物车后购物车按钮的缩放动画。 */
    private val buyAnimation by lazy { AnimationFactory.createScaleAnimation() }
    private val layoutId = R.layout.tourist_activity_goods_detail
    /**
     * Both view models here come from NewInstanceFactory scoped to this activity. This one is
     * created lazily on the first share or the first activity result.
     */
    private val workTaskViewModel: WorkTaskViewModel by lazy {
        ViewModelProvider(
            this,
            ViewModelProvider.NewInstanceFactory()
        )[WorkTaskViewModel::class.java]
    }
    private lateinit var videoViewModel: VideoViewModel

    /** 订阅购物车数量、商品详情、加购、关注和规格弹层状态并刷新界面。 */
    @SuppressLint("SetTextI18n")
    override fun observeViewModel() {
        super.observeViewModel()
        // A null, zero or negative count hides the badge. A count of 3 shows the text "3".
        viewModel.cartCount.observe(this) { count ->
            if (count == null || count < 1) {
                cartBadge?.visibility = View.GONE
            } else {
                cartBadge?.visibility = View.VISIBLE
                cartBadge?.text = "$count"
            }
        }
        viewModel.liveData.observe(this) { goodsInfo ->
            if(goodsInfo==null){
                contentBinding.goodsDetailView.visibility = View.GONE
                return@observe
            }

            // The loaded shop id overwrites the one from the intent and is sent to the list
            // fragment again, so the list follows the goods' real shop.
            viewModel.shopId = goodsInfo.shopId
            detailFragment.setSource(viewModel.shopId)

            contentBinding.goodsDetailView.visibility = View.VISIBLE
            val goods = goodsInfo.goods
            contentBinding.goodsDetailView
                .setBanners(goods.bannerVideo)
                .setGoodsInfo(goods.model, goods.goodsName, goods.goodsDesc)
                .setShopInfo(goodsInfo.shopName,{
                    // The shop row opens the shop home only through the login check in
                    // RouteHelper.
                    RouteHelper.INSTANCE.startIfLoggedIn(activity){
                        ShopHomeActivity.start(activity, goodsInfo.shopId.orEmpty())
                    }
                })
                .setDetailHtml(goods.webDetail)
                .setArrowsVisibility(goodsInfo.isFollowed,UserHelper.getUserId()!=NumberFormatter.INSTANCE.toInt(goodsInfo.shopId, 0))
                .setPreviewImage { list, i ->
                    RouteHelper.INSTANCE.previewImages(activity,i as Int,list as List<*>)
                }
            // The shop id is parsed as an int, falling back to 0, and compared with the user id.
            // For example, shop "15" and user 15 hide chat. The same comparison is the second
            // argument to setArrowsVisibility above.
            chatView?.visibility = if(UserHelper.getUserId()!=NumberFormatter.INSTANCE.toInt(goodsInfo.shopId, 0)){
                View.VISIBLE
            } else {
                View.GONE
            }


            contentBinding.goodsDetailView.setAutoLoop(true)

        }
        // The animation needs both the current banner and the cart view. If either is missing, the
        // emitted action is dropped and onActionSelected never runs.
        viewModel.addCartNum.observe(this) { action ->
            val img = viewModel.currentBanner()?:return@observe
            val cartViewTmp = this.cartView ?: return@observe
            viewBuyAnimator.play(img, cartViewTmp) {
                // buyAnimation is one lazy instance whose listener is replaced on each emission,
                // so the end callback runs the action of the latest emission.
                buyAnimation.apply {
                    setAnimationListener(object : SimpleAnimationListener() {
                        override fun onAnimationEnd(animation: Animation) {
                            onActionSelected(action)
                        }
                    })
                }
                cartViewTmp.startAnimation(buyAnimation)
            }
        }
        viewModel.followState.observe(this) { follow->
            contentBinding.goodsDetailView.setArrowsEnabled(true)
            contentBinding.goodsDetailView.setArrowsVisibility(follow, true)
            if(follow){
                ToastHelper.show(activity, getString(R.string.follow_success), 1)
            } else {
                ToastHelper.show(activity, getString(R.string.unfollowed_success), 1)
            }
        }

        // The emitted value is not checked, so any emission opens a new dialog as long as goods
        // info is loaded. The count shown falls back to 0.
        viewModel.showSpecDialog().observe(this) { show ->
            val info = (viewModel.liveData.value)?:return@observe
            val goods = info.goods
            val count = viewModel.cartCount.value?:0
            // isShowInput picks the dialog from isSelW (null counts as 0) and the number of cached
            // models. Only the input dialog also gets placeholderModels.
            val dialog = if(ProductBean.isShowInput(goods.isSelW ?: 0,viewModel.cachedModels.size)){
                GoodsInputDialog.newInstance(
                    goods,
                    viewModel.cachedModels,
                    viewModel.placeholderModels,
                    count,
                    onQuantityChanged,
                    onAddToCart,
                ).apply {
                    setShopId(this@GoodsDetailActivity.viewModel.shopId)
                }
            } else {
                GoodsSelectDialog.newInstance(
                    goods,
                    viewModel.cachedModels,
                    count,
                    onQuantityChanged,
                    onAddToCart,
                ).apply {
                    setShopId(this@GoodsDetailActivity.viewModel.shopId)
                }
            }
            // Both dialog types are shown under the same tag.
            dialog.show(supportFragmentManager, "dialog")
        }
    }

    override fun initBinding() {
        super.initBinding()
        //content
        supportFragmentManager.beginTransaction().replace(R.id.vgContainer, detailFragment).commit()
        val banner = contentBinding.goodsDetailView
        val bannerAdapter = MyBannerAdapter(emptyList<Any>())
        bannerAdapter.setBanner(contentBinding.goodsDetailView.viewBanner)
        // The adapter starts with no items and follows the activity lifecycle as an observer.
        lifecycle.addObserver(bannerAdapter)
        // videoViewModel must already exist here; it is created in setBindingViewModel, which therefore
        // has to run before initBinding.
        bannerAdapter.setVideoViewModel(videoViewModel)
        banner.setBannerAdapter(bannerAdapter)
        contentBinding.goodsDetailView
            .setPrevClickListener {
                RouteHelper.INSTANCE.startIfLoggedIn(activity) {
                    contentBinding.goodsDetailView.setArrowsEnabled(false)
                    viewModel.followShop()
                }
            }
            .setNextClickListener {
                RouteHelper.INSTANCE.startIfLoggedIn(activity) {
                    contentBinding.goodsDetailView.setArrowsEnabled(false)
                    viewModel.followShop()
                }
            }
        // The animator is lateinit and only set here, so addCartNum must not emit before
        // initBinding has run.
        viewBuyAnimator =  AnimationFactory.createBuyAnimator(this)

    }
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
       // Every result, whatever its request code, goes to ShareHelper together with the share task
       // view model and the content root view.
       ShareHelper.instance.handleShareResult(
            requestCode,
            resultCode,
            data,
            workTaskViewModel,
            findViewById<ViewGroup>(android.R.id.content)
        )
    }
    /** 解析外部传入的 goodsId/shopId。 */
    override fun handleIntent(intent: Intent) {
        super.handleIntent(intent)
        // A missing goods id becomes an empty string. A missing shop id stays null until goods
        // info arrives.
        viewModel.goodsId = getGoodsId(intent)
        viewModel.shopId = getShopId(intent)

        // The fragment first receives the shop id from the intent. The liveData observer later
        // sends the loaded one.
        detailFragment.setSource(viewModel.shopId)
        detailFragment.setListener((suspend { CartRepository().getGoodsDetailList(viewModel.goodsId).data }) as Function1<List<GoodsBean>, Unit>)

    }

    /** 将 ViewModel 和点击事件绑定到布局，并创建视频 ViewModel。 */
    override fun setBindingViewModel(viewModel: GoodsDetailViewModel) {
        contentBinding.viewModel = viewModel
        // Setting the listener here is what allows onActionSelected to reach openCart.
        contentBinding.listener = actions
        videoViewModel = ViewModelProvider(
            this,
            ViewModelProvider.NewInstanceFactory()
        )[VideoViewModel::class.java]
    }

    /** 创建商品详情主 ViewModel。 */
    override fun createViewModel(): GoodsDetailViewModel {
        // Scoped to this activity, so each lookup through this provider returns the same instance.
        return ViewModelProvider(
            this, ViewModelProvider.NewInstanceFactory()
        ).get(GoodsDetailViewModel::class.java)
    }

    override fun createBottomView(): View {
        val binding = NewFooterGoodsDetailBinding.inflate(layoutInflater)
        // The button text comes from UserHelper rather than a fixed string resource.
        binding.tvShowModel.text = UserHelper.getNeedGoodsStr(activity)
        // Kept in a field so the liveData observer can hide chat when the user views their own
        // shop.
        chatView = binding.vgContactMe
        binding.vgContactMe.setOnClickListener {
            actions.sendGoodsMessage()
        }
        binding.tvShowModel.setOnClickListener {
            actions.requestFollow()
        }
        return binding.root
    }

    override fun createTopView(): View {
        val binding = HeadGoodsDetailBinding.inflate(layoutInflater)
        // The badge and cart view stay null until the top view is created. The observers check for
        // null before using them.
        cartBadge = binding.tvCount
        cartView = binding.viewCart

        binding.ivBack.setOnClickListener {
            actions.goBack()
        }

        binding.searchLayout.setOnClickListener {
            actions.openSearch()

        }
        binding.viewCart.setOnClickListener {
            actions.openCart()
        }
        binding.viewShare.setOnClickListener {
            actions.shareGoods()
        }
        binding.viewShare.visibility = View.GONE
        return binding.root
    }

    override fun getContentLayoutId(): Int {
        return layoutId
    }

    /** 从 Intent 读取商品 id。 */
    private fun getGoodsId(intent: Intent) = intent.getStringExtra("KEY_PAGE_GOODS_ID").orEmpty()
    /** 从 Intent 读取店铺 id。 */
    private fun getShopId(intent: Intent) = intent.getStringExtra("KEY_PAGE_SHOP_ID")

    /** 处理规格弹层或加购动画结束后的动作：1 打开平台页并关闭当前页，2 打开购物车。 */
    private fun onActionSelected(action:Int) {
        // Any code other than 1 or 2 does nothing.
        when (action) {
            1 -> {
                GoodsPlatformActivity.start(activity)
                finish()
            }
            2 -> {
                // Goes through contentBinding.listener. If that is still null, nothing opens.
                contentBinding.listener?.openCart()
            }
        }
    }
}
