/*
 * Shows one goods item's detail page: the launching Intent supplies goods and shop ids to the view
 * model, and observers on its LiveData fill the detail view, cart badge, follow arrows, buy
 * dialogs and message popups. The top and bottom bars are inflated separately and keep references
 * (badge, cart view, chat button) that the observers later use through safe calls. Clicks from the
 * binding and both bars go through one Presenter, which handles navigation, chat, sharing and the
 * buy panel. After an add-to-cart, a fly animation to the cart view and then a pulse run before
 * handleResult acts on the emitted code.
 */
package com.calvetec.app.ui.coupon

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.animation.Animation
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import app.anim.AnimationListenerAdapter
import xd.ApiConstants
import app.core.MessageToaster
import app.databinding.GoodsDetailBinding4
import app.databinding.HeadGoodsDetailBinding
import app.databinding.NewFooterGoodsDetailBinding
import app.dialog.ConfirmDialog
import app.guide.AnimationFactory
import app.helpers.RouteHelper
import app.helpers.ShareHelper
import app.im.ChatMessageSender
import app.shop.CartRepository
import j8.ToastHelper
import app.util.NumberFormatter
import battery.app.lib.ui.VideoViewModel
import com.calvetec.app.adapater.MyBannerAdapter
import com.calvetec.app.ui.goods.GoodsListFragment
import com.calvetec.app.ui.pointgift.WorkTaskViewModel
import com.calvetec.app.ui.search.SearchActivity
import com.calvetec.app.ui.shop.ShopHomeActivity
import com.calvetec.lib.cache.StoreInfoBeanCache
import com.calvetec.lib.network.bean.GoodsDetailBean
import com.calvetec.lib.network.bean.ProductBean
import com.corelibs.utils.UserHelper
import com.tencent.qcloud.tuicore.component.UnreadCountTextView
import com.tencent.qcloud.tuikit.tuichat.bean.message.GoodsMessageBean
import com.taldefen.batteryhappy.R
import core.AppDataBinding as BaseDialog
import dalvito.base.mvvm.page.BasePageMvvmActivity
import sharesheet.ShareSheetFragment
import ui.widget.FlyAnimationView

class GoodsDetailActivity : BasePageMvvmActivity<GoodsDetailBinding4, GoodsDetailViewModel>() {
    override fun getContentLayoutId() = R.layout.new_activity_goods_detail_coupon
    private lateinit var videoViewModel: VideoViewModel

    /**
     * These three views are set only when the top and bottom bars are inflated, so anything that
     * updates them before that does nothing.
     */
    private var badgeView: UnreadCountTextView? = null
    private var buyView: View? = null
    private var bottomChat: View? = null

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.totalNum.observe(this) {
            updateCartBadge(it)
        }
        // A null detail hides the whole detail view. Otherwise the server's shop id replaces the
        // one from the Intent, and the embedded list is re-keyed to it.
        viewModel.liveData.observe(this) {
            if (it == null) {
                contentBinding.goodsDetailView.visibility = GONE
                return@observe
            }
            viewModel.shopId = it.shopId
            goodsFragment.setKeyword(viewModel.shopId)
            contentBinding.goodsDetailView.visibility = VISIBLE
            val goodsBean = it.goods
            contentBinding.goodsDetailView.apply {
                setBanners(goodsBean.bannerVideo)
                setGoodsInfo(goodsBean.model, goodsBean.goodsName, goodsBean.goodsDesc)
                setShopInfo(it.shopName) {
                    ShopHomeActivity.start(activity, it.shopId ?: "")
                }
                setDetailHtml(goodsBean.webDetail)
                // The second flag is true only when the user id differs from the shop id parsed as
                // an Int, with 0 if it does not parse. For example, user 42 on shop "42" gets
                // false here, and the chat button below is hidden.
                setArrowsVisibility(
                    it.isFollowed, UserHelper.getUserId() != NumberFormatter.INSTANCE.toInt(it.shopId, 0)
                )
                setPreviewImage { list, index ->
                    RouteHelper.INSTANCE.previewImages(activity, index as Int, list as List<*>)
                }
                bottomChat?.visibility = if (UserHelper.getUserId() != NumberFormatter.INSTANCE.toInt(it.shopId, 0)) VISIBLE else GONE
                setAutoLoop(true)
            }
        }
        viewModel.quantity.observe(this) { qyt: Int ->
            val bannerImage = viewModel.getBannerImage() ?: return@observe
            val end = buyView ?: return@observe
            viewBuyAnimator.flyToView(bannerImage, end) {
                // scaleAnimation is one shared instance, so the listener is replaced on every
                // emission. It is set before startAnimation so that its end callback reports this
                // emission's code.
                scaleAnimation.setAnimationListener(object : AnimationListenerAdapter() {
                    override fun onAnimationEnd(animation: Animation) {
                        handleResult(qyt)
                    }
                })
                end.startAnimation(scaleAnimation) // Start end animation
            }
        }
        // The follow arrows were disabled when clicked; this re-enables them once the result
        // arrives.
        viewModel.followed.observe(this) {
            contentBinding.goodsDetailView.setArrowsEnabled(true)
            contentBinding.goodsDetailView.setFollowed(it)
            if (it) {
                ToastHelper.show(activity, getString(R.string.follow_success), Toast.LENGTH_LONG)
            } else {
                ToastHelper.show(activity, getString(R.string.unfollowed_success), Toast.LENGTH_LONG)
            }
        }
        viewModel.selectAll.observe(this) {
            val goodsBean = viewModel.liveData.value?.goods ?: return@observe
            // A missing total opens the dialog with quantity 0.
            val quantity = viewModel.totalNum.value ?: 0
            val dialog: BaseDialog
            // isSelW defaults to 0 when null; together with the model count it chooses the list
            // dialog, which also gets the placeholder models, or the single-model dialog. Both
            // share the same quantity and cart callbacks and the current shop id.
            dialog = if (ProductBean.isShowInput(goodsBean.isSelW() ?: 0, viewModel.models.size)) {
                GoodsModelListDialog.newInstance(
                    goodsBean, viewModel.models, viewModel.placeholderModels, quantity, numChangeBlock = countListener, addBlock = cartListener
                ).apply {
                    setKeyword(this@GoodsDetailActivity.viewModel.shopId)
                }
            } else {
                GoodsModelDialog.newInstance(
                    goodsBean, viewModel.models, quantity, numChangeBlock = countListener, addBlock = cartListener
                ).apply {
                    setKeyword(this@GoodsDetailActivity.viewModel.shopId)
                }
            }
            dialog.show(supportFragmentManager, "dialog")
        }
        viewModel.toastMessage.observe(this) {
            // Every message from the view model shows as a confirm dialog whose only button closes
            // it.
            ConfirmDialog(activity, null, it, ConfirmDialog.ConfirmButton("OK") { confirmDialog ->
                confirmDialog.dismiss()
            }).show()
        }
    }

    /**
     * Dialog quantity changes go into totalNum, whose observer then redraws the cart badge.
     */
    private val countListener = { qyt: Int ->
        viewModel.setTotalNum(qyt)
    }
    /**
     * With no models selected the quantity is used directly as a result code: 1 closes the page, 2
     * opens the cart, and any other value does nothing. Otherwise an order is submitted.
     */
    private val cartListener = { models: List<*>, remark: String, quantity: Int ->
        if (models.isEmpty()) {
            handleResult(quantity)
        } else {
            viewModel.submitOrder(remark, models as List<GoodsDetailBean.Model>, quantity)
        }
    }

    override fun setBindingViewModel(viewModel: GoodsDetailViewModel) {
        contentBinding.setViewModel(viewModel)
        contentBinding.setListener(clickHandler)
        // initGoodsBanner reads videoViewModel, so this has to run before initBinding, or the
        // lateinit access throws.
        videoViewModel = ViewModelProvider(this, ViewModelProvider.NewInstanceFactory())[VideoViewModel::class.java]
    }

    private fun handleResult(qyt: Int) {
        when (qyt) {
            1 -> {
                finish()
            }

            2 -> {
                contentBinding.listener?.openCart()
            }
        }
    }

    /**
     * NewInstanceFactory builds the view model through its no-argument constructor.
     */
    override fun createViewModel() = ViewModelProvider(this, ViewModelProvider.NewInstanceFactory())[GoodsDetailViewModel::class.java]

    override fun createBottomView(): View {
        val binding = NewFooterGoodsDetailBinding.inflate(layoutInflater)
        // The chat button is kept so the detail observer can hide it on the user's own shop.
        binding.tvShowModel.text = UserHelper.getNeedGoodsStr(activity)
        bottomChat = binding.vgContactMe
        bottomChat?.setOnClickListener {
            clickHandler.contactShop()
        }
        binding.tvShowModel.setOnClickListener {
            clickHandler.showBuyPanel()
        }
        return binding.root
    }

    override fun createTopView(): View {
        val binding = HeadGoodsDetailBinding.inflate(layoutInflater)
        // buyView is both the cart button and the target of the fly-to-cart animation.
        badgeView = binding.tvCount
        buyView = binding.viewCart
        binding.ivBack.setOnClickListener {
            clickHandler.onBack()
        }
        binding.searchLayout.setOnClickListener {
            clickHandler.openSearch()
        }
        binding.viewCart.setOnClickListener {
            clickHandler.openCart()
        }
        binding.viewShare.setOnClickListener {
            clickHandler.share()
        }
        return binding.root
    }

    /**
     * One handler instance serves the data binding and the listeners set in both bars.
     */
    private val clickHandler = Presenter()

    inner class Presenter {
        fun onBack() {
            finish()
        }

        fun openCart() {
            // A null shop id is passed as an empty string.
            CartActivity.Companion().start(activity, viewModel.shopId ?: "")
        }

        fun contactShop() {
            val detailBean = viewModel.liveData.value
            val receiverIMId = detailBean?.shopImId
            val product = detailBean?.goods
            // Needs a loaded detail, a non-empty IM id for the shop and the goods data. If any is
            // missing, only a toast is shown.
            if (detailBean == null || receiverIMId.isNullOrEmpty() || product == null) {
                MessageToaster.show("Data exception")
                return
            }
            val goodsMessage = GoodsMessageBean.GoodsMessage()
            goodsMessage.shopId = detailBean.shopId
            goodsMessage.goodsId = viewModel.goodsId
            // The first banner entry is used as the goods image, or null when there are none.
            goodsMessage.goodsUrl = product.banner?.firstOrNull()
            goodsMessage.goodsName = product.goodsName
            ChatMessageSender.sendMessage(receiverIMId, goodsMessage)
        }

        fun onActionClick() {
            CouponHomeActivity.Companion().start(activity, viewModel.shopId, null)
        }

        fun openSearch() {
            SearchActivity.Companion().start(activity)
        }

        fun share() {
            val detailBean = viewModel.liveData.value ?: return
            val goodsId = viewModel.goodsId
            val goodsName = detailBean.goods.goodsName
            var shopId = detailBean.shopId
            var shopName: String = detailBean.shopName
            var shopAvatar: String? = detailBean.shopAvatar
            // For goods with is_platform() equal to 1, the cached store's id, name and photo
            // replace the detail's shop values when a cached shop exists. Otherwise the detail's
            // shop is shared.
            if (detailBean.goods.is_platform() == 1) {
                val storeInfo = StoreInfoBeanCache.INSTANCE.value
                val shop = storeInfo?.shop
                if (shop != null) {
                    shopId = shop.id.toString()
                    shopName = shop.shopName
                    shopAvatar = shop.shopFrontPhoto
                }
            }
            val url = ApiConstants.buildShareUrl(shopId, shopName, goodsId)
            val imageUrl = detailBean.goods.banner
            val task = WorkTaskViewModel.WorkTaskInfo(
                1002,
                url,
                imageUrl,
                goodsName,
                shopAvatar,
                shopName,
                shopId,
                true
            )
            task.title = goodsId
            // The task is stored in the activity-scoped view model before the sheet opens, so
            // onActivityResult can hand the same task to ShareHelper.
            workTaskViewModel.setTaskInfo(task)
            ShareSheetFragment.newInstance(task).show(supportFragmentManager, "share_fragment")
        }

        fun showBuyPanel() {
            viewModel.loadRecommend(true)
        }
    }

    /**
     * The fragment is created on first access, which can be in handleIntent before initBinding
     * commits it to the container.
     */
    private val goodsFragment by lazy {
        GoodsListFragment.Companion().newInstance(null, null, 0)
    }

    private val scaleAnimation by lazy {
        AnimationFactory.createPulseAnimation()
    }
    private lateinit var viewBuyAnimator: FlyAnimationView
    override fun initBinding() {
        super.initBinding()
        // viewBuyAnimator is assigned only here; the quantity observer reads it, so emissions
        // before initBinding would throw on the lateinit.
        supportFragmentManager.beginTransaction().replace(R.id.vgContainer, goodsFragment).commit()
        initGoodsBanner()
        viewBuyAnimator = AnimationFactory.addHandView(this)
    }

    private fun initGoodsBanner() {
        val bannerLayout = contentBinding.goodsDetailView
        // The adapter starts empty and follows the activity lifecycle; banners arrive later
        // through setBanners in the detail observer.
        val bannerAdapter = MyBannerAdapter(emptyList<Any>())
        bannerAdapter.setBanner(bannerLayout.viewBanner)
        lifecycle.addObserver(bannerAdapter)
        bannerAdapter.setVideoViewModel(videoViewModel)
        bannerLayout.setBannerAdapter(bannerAdapter)
        // Both arrows toggle follow and disable themselves until the followed observer turns them
        // back on, which blocks repeated toggles while one is pending.
        bannerLayout.setPrevClickListener {
            contentBinding.goodsDetailView.setArrowsEnabled(false)
            viewModel.toggleFollow()
        }.setNextClickListener {
            contentBinding.goodsDetailView.setArrowsEnabled(false)
            viewModel.toggleFollow()
        }
    }

    private fun updateCartBadge(count: Int?) {
        // The badge shows only counts of 1 or more; null or 0 hides it.
        if (count != null && count >= 1) {
            badgeView?.apply {
                visibility = VISIBLE
                text = count.toString()
            }
        } else {
            badgeView?.visibility = GONE
        }
    }

    /**
     * The same instance serves share() and onActivityResult because it is scoped to this activity.
     */
    private val workTaskViewModel: WorkTaskViewModel by lazy {
        ViewModelProvider(this, ViewModelProvider.NewInstanceFactory())[WorkTaskViewModel::class.java]
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        ShareHelper.instance.handleShareResult(requestCode, resultCode, data, workTaskViewModel, findViewById(android.R.id.content))
    }

    override fun handleIntent(intent: Intent) {
        super.handleIntent(intent)
        viewModel.apply {
            // A missing goods id becomes an empty string, while the shop id may stay null until
            // the detail loads.
            goodsId = extractGoodsId(intent)
            shopId = extractShopId(intent)
        }
        goodsFragment.setKeyword(viewModel.shopId)
        goodsFragment.setSearchCallback((suspend {
            // The callback reads viewModel.goodsId when it is invoked, not when it is set.
            CartRepository().getGoodsDetailList(viewModel.goodsId).data
        }) as Function1<*, *>)
    }

    companion object Navigator {
        /**
         * The extra keys written here have to match the ones read by the two extract functions
         * below.
         */
        fun start(context: Context, goodsId: String, shopId: String?) {
            val intent = Intent(context, GoodsDetailActivity::class.java)
            intent.putExtra("KEY_PAGE_GOODS_ID", goodsId)
            intent.putExtra("KEY_PAGE_SHOP_ID", shopId)
            context.startActivity(intent)
        }

        private fun extractGoodsId(intent: Intent): String {
            return intent.getStringExtra("KEY_PAGE_GOODS_ID") ?: ""
        }

        private fun extractShopId(intent: Intent): String? {
            return intent.getStringExtra("KEY_PAGE_SHOP_ID")
        }
    }
}
