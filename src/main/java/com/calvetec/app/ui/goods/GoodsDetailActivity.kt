/*
 * Shows one goods item: the launching intent supplies a goods id, a shop id and an origin code,
 * which are stored on GoodsDetailViewModel before anything loads. Live data from the view model
 * drives the page: the loaded detail fills the banner, info and HTML view, and other streams drive
 * the unread badge, the follow arrows, the model-picking dialog and a fly-to-cart animation that
 * ends in handleActionType. Header and footer views built in createTopView and createBottomView
 * send clicks to the inner Presenter, which the data binding also receives. A GoodsListFragment
 * below the detail is keyed first by the intent's shop id and then by the shop id of the loaded
 * detail.
 */
package com.calvetec.app.ui.goods

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import androidx.lifecycle.ViewModelProvider
import app.anim.AnimationListenerAdapter
import xd.ApiConstants
import app.core.MessageToaster
import app.databinding.GoodsDetailBinding2
import app.databinding.HeadGoodsDetailBinding
import app.databinding.NewFooterGoodsDetailBinding
import app.helpers.RouteHelper
import app.helpers.ShareHelper
import app.im.ChatMessageSender
import app.shop.CartRepository
import j8.ToastHelper
import app.util.NumberFormatter
import app.guide.AnimationFactory
import battery.app.lib.ui.VideoViewModel
import com.calvetec.app.adapater.MyBannerAdapter
import com.calvetec.app.ui.pointgift.WorkTaskViewModel
import com.calvetec.app.ui.search.SearchActivity
import com.calvetec.app.ui.shop.ShopHomeActivity
import com.calvetec.lib.cache.StoreInfoBeanCache
import com.calvetec.lib.network.bean.ProductBean
import com.corelibs.utils.UserHelper
import com.tencent.qcloud.tuicore.component.UnreadCountTextView
import com.tencent.qcloud.tuikit.tuichat.bean.message.GoodsMessageBean
import com.taldefen.batteryhappy.R
import dalvito.base.mvvm.page.BasePageMvvmActivity
import sharesheet.ShareSheetFragment
import ui.widget.FlyAnimationView

class GoodsDetailActivity : BasePageMvvmActivity<GoodsDetailBinding2, GoodsDetailViewModel>() {

    override fun getContentLayoutId(): Int = layoutId

    /**
     * A single Presenter instance is shared by the data binding and by the header and footer click
     * listeners.
     */
    private val clickActions = Presenter()
    inner class Presenter {

        // Sends a goods card to the shop's chat only when both the shop chat id is non-empty and
        // goods are loaded; otherwise it shows a toast and sends nothing.
        fun contactShop() {
            val goodsDetail = viewModel.liveData.value
            val shopImId = goodsDetail?.shopImId
            val goods = goodsDetail?.goods

            if (shopImId.isNullOrEmpty() || goods == null) {
                ToastHelper.show(this@GoodsDetailActivity, "Data exception")
                return
            }
            val message = GoodsMessageBean.GoodsMessage().apply {
                shopId = goodsDetail?.shopId
                goodsId = viewModel.keyword
                // An empty or null banner list leaves the card image null.
                goodsUrl = goods.banner?.firstOrNull()
                goodsName = goods.goodsName
            }
            ChatMessageSender.sendGoodsMessage(shopImId, message)
        }

        // Returns silently when no detail has loaded yet.
        fun shareGoods() {
            val goodsDetail = viewModel.liveData.value ?: return
            val goodsId = viewModel.keyword
            val title = goodsDetail.goods.goodsName

            var shopId = goodsDetail.shopId
            var shopName = goodsDetail.shopName
            var shopPhoto = goodsDetail.shopAvatar

            // Platform goods are shared under the current user's own shop
            if (goodsDetail.goods.is_platform() == 1) {
                val shopInfo = StoreInfoBeanCache.INSTANCE.value?.shop
                // If the cache holds no shop, the goods' own shop id, name and avatar stay in use.
                shopInfo?.let {
                    shopId = it.id.toString()
                    shopName = it.shopName
                    shopPhoto = it.shopFrontPhoto
                }
            }
            // The URL uses the shop values, which may have been replaced above, plus the goods id;
            // the !! makes a null result throw here.
            val url = ApiConstants.buildGoodsShareUrl(shopId, shopName, goodsId)!!
            val goodsInfo = WorkTaskViewModel.WorkTaskInfo(
                1002,
                url,
                goodsDetail.goods.banner,
                title,
                shopPhoto,
                shopName,
                shopId,
                true
            ).apply {
                // The goods id travels in title.
                this.title = goodsId
            }


            // The task info goes into the activity-scoped WorkTaskViewModel before the sheet
            // opens, so onActivityResult can hand that same view model to ShareHelper.
            workTaskViewModel.setTaskInfo(goodsInfo)
            ShareSheetFragment.newInstance(goodsInfo)
                .show(supportFragmentManager, "share_fragment")
        }

        fun close() {
            finish()
        }

        fun openCart() {
            // After the detail loads, viewModel.goodsId holds the detail's shop id, not the goods
            // id, and that value is what goes to the cart page.
            CartActivity.Companion().start(activity, viewModel.goodsId, viewModel.selectedIndex)
        }

        fun openPlatform() {
            GoodsPlatformActivity.start(activity)
        }

        fun openSearch() {
            SearchActivity.Companion().start(activity)
        }

        fun reloadRecommendations() {
            viewModel.loadRecommendations(true)
        }
    }

    private var contactView: View? = null

    private lateinit var videoViewModel: VideoViewModel

    /**
     * One animation instance is reused for every cart pulse, and its listener is replaced on each
     * fly.
     */
    private val scaleAnimation: ScaleAnimation by lazy {
        AnimationFactory.createPulseAnimation()
    }

    /**
     * Created once, so handleIntent and the detail observer re-key the same fragment.
     */
    private val goodsListFragment: GoodsListFragment by lazy {
        GoodsListFragment.Companion().newInstance(null, null, 0)
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // A count of 1 or more shows the badge with its number (3 shows "3"); null or 0 hides it.
        // Nothing happens before createTopView has set unreadCountView.
        viewModel.unreadCountLive.observe(this) {
            if (it != null && it >= 1) {
                unreadCountView?.let { view ->
                    view.visibility = View.VISIBLE
                    view.text = it.toString()
                }
            } else {
                unreadCountView?.visibility = View.GONE
            }
        }

        viewModel.liveData.observe(this) {
            // A null detail hides the whole goods view and skips the rest.
            if (it == null) {
                contentBinding.viewGoods.visibility = View.GONE
                return@observe
            }
            // The shop id of the loaded detail overwrites the value handleIntent stored through
            // goodsId, and the list fragment is re-keyed with it.
            viewModel.goodsId = it.shopId
            goodsListFragment.setKeyword(viewModel.goodsId)
            contentBinding.viewGoods.visibility = View.VISIBLE
            val goods = it.goods
            // The shop id is parsed as an int with 0 as the fallback, so a non-numeric id such as
            // "abc" becomes 0 and matches only a user id of 0.
            val isMe =
                (UserHelper.getUserId() == NumberFormatter.INSTANCE.toInt(it.shopId, 0))
            // The follow arrows are hidden on the user's own shop through !isMe. The preview
            // callback casts its untyped arguments to Int and List.
            contentBinding.viewGoods.setBanners(goods.bannerVideo)
                .setGoodsInfo(
                    goods.model,
                    goods.goodsName,
                    goods.goodsDesc
                )
                .setShopInfo(
                    it.shopName,
                    {
                        // A null shop id is passed on as an empty string.
                        ShopHomeActivity.start(activity, it.shopId ?: "")
                    })
                .setDetailHtml(goods.webDetail)
                .setArrowsVisibility(it.isFollowed, !isMe)
                .setPreviewImage { images, position ->
                    RouteHelper.INSTANCE.previewImages(activity, position as Int, images as List<*>)
                }
            // The same comparison hides the contact button when the goods belong to the current
            // user.
            contactView?.visibility =
                if (UserHelper.getUserId() == NumberFormatter.INSTANCE.toInt(it.shopId, 0)) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            contentBinding.viewGoods.setAutoLoop(true)
        }

        // The emitted value is an action type for handleActionType. If the first banner view or
        // the cart view is missing, there is no animation and the action is never handled.
        viewModel.commentCountLive.observe(this) {
            val viewStart = viewModel.firstBanner ?: return@observe
            val scrollCart = cartView ?: return@observe
            // Fly the goods image into the cart, then pulse the cart before handling the action
            viewBuyAnimator.flyToView(viewStart, scrollCart) {
                // Animation keeps only one listener, so this replaces any earlier one, and the
                // latest emission's action type is the one handled.
                scaleAnimation.setAnimationListener(object : AnimationListenerAdapter() {
                    override fun onAnimationEnd(animation: Animation) {
                        handleActionType(it)
                    }
                })
                scrollCart.startAnimation(scaleAnimation)
            }
        }

        viewModel.followStatusData.observe(this) {
            // The arrows were disabled by the click handlers in initBinding; the result re-enables
            // them and, with true, shows them whatever the ownership.
            contentBinding.viewGoods.setArrowsEnabled(true)
            contentBinding.viewGoods.setArrowsVisibility(it, true)
            if (it) {
                MessageToaster.show(activity, getString(R.string.follow_success), 1)
            } else {
                MessageToaster.show(activity, getString(R.string.unfollowed_success), 1)
            }
        }

        // Passed into both dialog variants so that count changes made inside the dialog reach the
        // view model.
        val unreadCountListener: (Int) -> Unit = {
            viewModel.updateUnreadCount(it)
        }

        // An empty model selection skips submitEvaluation and handles the action type at once.
        val addCartCallback: (List<com.calvetec.lib.network.bean.GoodsDetailBean.Model>, String, Int) -> Unit = { data, remark, actionType ->
            if (data.isEmpty()) {
                handleActionType(actionType)
            } else {
                viewModel.submitEvaluation(remark, data, actionType)
            }
        }

        viewModel.refreshedStateLive.observe(this) {
            // No dialog opens until a detail is loaded.
            val goodsDetail = viewModel.liveData.value ?: return@observe
            val goods = goodsDetail.goods
            val unreadCount = viewModel.unreadCountLive.value ?: 0
            // The flag chooses between the two dialogs; a null isSelW counts as 0. Both variants
            // get viewModel.goodsId, which holds the shop id by now.
            val dialog = if (ProductBean.isShowInput(
                    goods.isSelW ?: 0,
                    viewModel.recommendList.size
                )
            ) {
                GoodsModelDialog2.create(
                    goods,
                    viewModel.recommendList,
                    viewModel.placeholderModels as MutableList<com.calvetec.lib.network.bean.GoodsDetailBean.Model>,
                    unreadCount,
                    unreadCountListener,
                    addCartCallback
                ).apply { setModelName(this@GoodsDetailActivity.viewModel.goodsId) }
            } else {
                GoodsModelDialog.newInstance(
                    goods,
                    viewModel.recommendList,
                    unreadCount,
                    unreadCountListener,
                    addCartCallback
                ).apply { setGoodsId(this@GoodsDetailActivity.viewModel.goodsId) }
            }
            dialog.show(supportFragmentManager, "dialog")
        }
    }


    override fun setBindingViewModel(viewModel: GoodsDetailViewModel) {
        // The presenter set here is the one handleActionType reaches through
        // contentBinding.presenter.
        contentBinding.setViewModel(viewModel)
        contentBinding.setPresenter(clickActions)

        // initBinding hands videoViewModel to the banner adapter, so this lateinit must be set
        // before initBinding runs or the access throws.
        videoViewModel = ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(
            VideoViewModel::class.java
        )
    }

    // 1: leave the page (back to the platform list when opened from there), 2: open the cart
    fun handleActionType(actionType: Int) {
        if (actionType == 1) {
            if (viewModel.selectedIndex == 2) {
                GoodsPlatformActivity.start(activity)
            }
            finish()
        } else if (actionType == 2) {
            // Goes through the binding's presenter, so nothing happens if the binding has no
            // presenter yet.
            contentBinding.presenter?.openCart()
        }
    }

    override fun createViewModel(): GoodsDetailViewModel {
        // NewInstanceFactory builds the view model with its no-argument constructor, and the store
        // is scoped to this activity.
        return ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(
            GoodsDetailViewModel::class.java
        )
    }

    override fun createBottomView(): View {
        val binding = NewFooterGoodsDetailBinding.inflate(layoutInflater)
        binding.tvShowModel.text = UserHelper.getNeedGoodsStr(activity)
        // Kept so the detail observer can hide the contact button on the user's own goods.
        contactView = binding.vgContactMe
        contactView?.setOnClickListener { clickActions.contactShop() }

        // The footer's model button reloads recommendations with the flag set to true.
        binding.tvShowModel.setOnClickListener { clickActions.reloadRecommendations() }
        return binding.root
    }

    private var unreadCountView: UnreadCountTextView? = null

    override fun createTopView(): View {
        val binding = HeadGoodsDetailBinding.inflate(layoutInflater)
        // The badge and cart views are kept for the unread-count and fly-to-cart observers, which
        // skip their work while these are null.
        unreadCountView = binding.tvCount
        cartView = binding.viewCart

        binding.ivBack.setOnClickListener { clickActions.close() }
        binding.searchLayout.setOnClickListener { clickActions.openSearch() }
        binding.viewCart.setOnClickListener { clickActions.openCart() }
        binding.viewShare.setOnClickListener { clickActions.shareGoods() }
        return binding.root
    }

    private var cartView: View? = null

    override fun initBinding() {
        super.initBinding()
        // The list fragment fills vgContainer below the goods view.
        supportFragmentManager.beginTransaction()
            .replace(R.id.vgContainer, goodsListFragment)
            .commit()
        contentBinding.viewGoods.setBannerAdapter(
            MyBannerAdapter(emptyList<Any>()).apply {
                setBanner(contentBinding.viewGoods.getViewBanner())
                lifecycle.addObserver(this)
                setVideoViewModel(videoViewModel)
            }
        )
        // Both arrows toggle follow and disable themselves until followStatusData reports the
        // result.
        contentBinding.viewGoods
            .setPrevClickListener {
                contentBinding.viewGoods.setArrowsEnabled(false)
                viewModel.toggleFollow()
            }
            .setNextClickListener {
                contentBinding.viewGoods.setArrowsEnabled(false)
                viewModel.toggleFollow()
            }
        // Must be set here before commentCountLive fires, because the observer reads this
        // lateinit.
        viewBuyAnimator = AnimationFactory.addHandView(this)
    }

    private val layoutId: Int = R.layout.new_activity_goods_detail

    private lateinit var viewBuyAnimator: FlyAnimationView


    private val workTaskViewModel: WorkTaskViewModel by lazy {
        ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(
            WorkTaskViewModel::class.java
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The activity's root content view is passed along with the result and the
        // WorkTaskViewModel that holds the last share task.
        ShareHelper.instance.handleShareResult(requestCode, resultCode, data, workTaskViewModel, findViewById<android.view.ViewGroup>(android.R.id.content))
    }

    override fun handleIntent(intent: Intent) {
        super.handleIntent(intent)
        // The keyword is the goods id; goodsId receives the shop id extra, which may be null.
        viewModel.keyword = goodsIdFrom(intent)
        viewModel.selectedIndex = pageFromCode(intent)
        viewModel.goodsId = shopIdFrom(intent)
        goodsListFragment.setKeyword(viewModel.goodsId)
        // The fragment's search callback loads the detail list for the goods id held in
        // viewModel.keyword.
        goodsListFragment.setSearchCallback((suspend {
            CartRepository().getGoodsDetailList(viewModel.keyword).data
        }) as Function1<*, *>)
    }

    companion object {

        private const val KEY_PAGE_GOODS_ID = "KEY_PAGE_GOODS_ID"

        private const val KEY_PAGE_SHOP_ID = "KEY_PAGE_SHOP_ID"

        private const val KEY_PAGE_FROM_CODE = "KEY_PAGE_FROM_CODE"

        private fun pageFromCode(intent: Intent): Int {
            // A missing extra gives 0, which never equals the 2 that handleActionType checks.
            return intent.getIntExtra(KEY_PAGE_FROM_CODE, 0)
        }

        private fun goodsIdFrom(intent: Intent): String {
            // A missing goods id becomes an empty string rather than null.
            return intent.getStringExtra(KEY_PAGE_GOODS_ID).orEmpty()
        }

        private fun shopIdFrom(intent: Intent): String? {
            return intent.getStringExtra(KEY_PAGE_SHOP_ID)
        }

        /**
         * A null shopId is still written as an extra, and shopIdFrom then reads it back as null;
         * fromCode defaults to 0.
         */
        fun start(context: Context, goodsId: String, shopId: String? = null, fromCode: Int = 0) {
            val intent = Intent(context, GoodsDetailActivity::class.java)
            intent.putExtra(KEY_PAGE_GOODS_ID, goodsId)
            intent.putExtra(KEY_PAGE_SHOP_ID, shopId)
            intent.putExtra(KEY_PAGE_FROM_CODE, fromCode)
            context.startActivity(intent)
        }
    }

}
