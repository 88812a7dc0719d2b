/*
 * Shows one shop's home page: a header with store info, follow state and fans count, banner ads, a
 * category icon row and an embedded goods list fragment. The shop id is read from the launching
 * intent in handleIntent and stored on the view model, where every loader and click handler then
 * reads it. LiveData streams on the view model drive the UI through the observers registered in
 * observeViewModel. ShopActions is bound into the header layout and opens ads, brand
 * authorization, sharing and closing. Follow clicks disable the button until followState reports
 * back, and the app bar offset decides when the scroll-to-top view shows.
 */
package com.calvetec.app.ui.shop

import advert.AdvertDialog
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.ViewModelProvider
import xd.ApiConstants
import com.calvetec.app.ui.coupon.CartActivity
import com.calvetec.app.ui.goods.GoodsListFragment
import com.calvetec.app.ui.pointgift.WorkTaskViewModel
import com.calvetec.lib.network.bean.AdvertisementBean
import com.calvetec.app.ui.goods.CartActivity as GoodsCartActivity
import com.corelibs.utils.UserHelper
import com.google.android.material.appbar.AppBarLayout
import com.taldefen.batteryhappy.R
import com.taldefen.batteryhappy.ui.LookBrandAuthorizedActivity
import app.databinding.ShopHeadBinding
import app.databinding.ShopHomeFragmentBinding
import dalvito.base.mvvm.page.BasePageMvvmActivity
import com.calvetec.app.util.StatusBarUtils
import guide.ShopGuide
import app.helpers.RouteHelper
import app.helpers.ShareHelper
import app.im.ChatMessageSender
import image.loadImage
import app.shop.CartRepository
import sharesheet.ShareSheetFragment
import j8.ToastHelper
import app.util.NumberFormatter
import java.io.Serializable

/**
 * The base page class reads the overrides at the bottom for the layout id and the status bar
 * settings.
 */
class ShopHomeActivity : BasePageMvvmActivity<ShopHomeFragmentBinding, ShopHomeViewModel>() {

    private val layoutId = R.layout.new_activity_shop_home
    private val statusBarColorRes = android.R.color.transparent
    /**
     * Both flags stay false, so the base class is told to skip status bar tinting and immersive
     * mode. The header pads itself with applyStatusBarHeight instead.
     */
    private var statusBarEnabled = false
    private var immersiveEnabled = false

    /**
     * A single instance is shared by the header binding (through setShopHome) and this activity's
     * own handlers, so both open ads with the same extras.
     */
    private val shopActions = ShopActions()
    
    /**
     * Lazy, so the same instance is added in initBinding, configured in handleIntent and reloaded
     * on refresh.
     */
    private val goodsFragment: GoodsListFragment by lazy {
        GoodsListFragment.Companion().newInstance(null, null, 0)
    }

    /**
     * Scoped to this activity so that shareProduct and onActivityResult see the same instance.
     */
    private val workTaskViewModel by lazy {
        ViewModelProvider(this, ViewModelProvider.NewInstanceFactory())[WorkTaskViewModel::class.java]
    }

    /**
     * topBanner may be null here. openAdvertisement returns on null, so a click before any ad has
     * loaded does nothing.
     */
    private fun onBannerClick(view: View) {
        viewModel.adDataLive.value?.topBanner.let {
            shopActions.openAdvertisement(it)
        }
    }

    private fun onCartClick(view: View) {
        // adType 0 and 2 share the goods cart and 1 opens the coupon cart; any other value
        // makes the click do nothing.
        when (viewModel.adType) {
            0, 2 -> GoodsCartActivity.Companion().start(activity, viewModel.shopId, 1)
            1 -> CartActivity.Companion().start(activity, viewModel.shopId)
        }
    }

    /**
     * Scrolling the list alone would leave the app bar collapsed, so the offset is reset as well
     * to expand the header again.
     */
    private fun onTopClick(view: View) {
        goodsFragment.scrollToTop()
        resetAppBarOffset()
    }

    /**
     * This only acts when the app bar sits in a CoordinatorLayout with an AppBarLayout.Behavior;
     * otherwise it returns without changes. An offset of 0 means fully expanded.
     */
    fun resetAppBarOffset() {
        val params = contentBinding.appBar.layoutParams
        if (params !is CoordinatorLayout.LayoutParams) return
        val behavior = params.behavior
        if (behavior !is AppBarLayout.Behavior) return
        behavior.topAndBottomOffset = 0
    }

    /**
     * verticalOffset is 0 when the bar is expanded and negative once it is scrolled. For example,
     * -120 shows shareImage and a return to 0 hides it. The visibility checks avoid rewriting the
     * view on every scroll tick.
     */
    private fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        if (verticalOffset < 0 && contentBinding.shareImage.visibility != View.VISIBLE) {
            contentBinding.shareImage.visibility = View.VISIBLE
        } else if (verticalOffset == 0 && contentBinding.shareImage.visibility == View.VISIBLE) {
            contentBinding.shareImage.visibility = View.GONE
        }
    }

    /**
     * The header gets ShopActions so its layout can trigger open, share and close, and it is
     * padded by the status bar height because the page does not reserve that space.
     */
    override fun createTopView(): View {
        val headBinding = ShopHeadBinding.inflate(layoutInflater).apply {
            setShopHome(shopActions)
            StatusBarUtils.INSTANCE.applyStatusBarHeight(headView)
        }
        return headBinding.root
    }

    override fun observeViewModel() {
        super.observeViewModel()
        
        // A null or empty list leaves the previous icons in place rather than clearing them.
        viewModel.classList.observe(this) { list ->
            if (!list.isNullOrEmpty()) {
                contentBinding.classIconView.setDataList(list)
            }
        }

        viewModel.liveData.observe(this) { data ->
            data ?: return@observe
            // shopId is parsed as an int with 0 as the fallback. For example, shopId "42" with
            // user id 42 makes isSelf true.
            val userId = UserHelper.getUserId()
            val isSelf = userId == NumberFormatter.INSTANCE.toInt(viewModel.shopId, 0)
            
            // Seeds the counter from the loaded fans count, defaulting to 0. followCountLive then
            // drives the displayed number.
            viewModel.setFollowCount(data.store?.getFansCount ?: 0)
            
            // For boss stores the second argument is null instead of shopName.
            contentBinding.shopHomeView
                .setShopInfo(
                    data.getStoreName,
                    if (data.store?.getIsBoss == true) null else data.store?.shopName
                )
                .setContactClickListener {
                    ChatMessageSender.INSTANCE.startChat(data.store?.imid ?: "", null)
                }
                .setFollowedClickListener {
                    // Both the follow and the unfollow handler disable the button before calling
                    // toggleFollow. The button is enabled again only when followState emits, which
                    // blocks repeat taps while the request runs.
                    contentBinding.shopHomeView.setFollowEnabled(false)
                    viewModel.toggleFollow()
                }
                .setFollowClickListener {
                    contentBinding.shopHomeView.setFollowEnabled(false)
                    viewModel.toggleFollow()
                }
                .applyFollowedState(data.store?.isFollowed() ?: false)
                .applyFollowState(isSelf)
                .qrImageView
                .loadImage(data.store?.getShopQRCodeUrl)

            // Missing store fields fall back to role 0, level 1 and an empty sign string.
            contentBinding.shopHomeView.setQrCode(
                data.store?.shop_role ?: 0,
                data.bossShop?.shop_role ?: 0,
                data.store?.level ?: 1,
                data.store?.sign_en ?: ""
            )
            
            viewModel.refreshBossShop()
        }

        // Enables the button that the click handlers disabled, applies the new state and shows a
        // toast on every emission.
        viewModel.followState.observe(this) { isFollowed ->
            contentBinding.shopHomeView.setFollowEnabled(true)
            contentBinding.shopHomeView.applyFollowedState(isFollowed!!)
            val msg = if (isFollowed) getString(R.string.follow_success) else getString(R.string.unfollowed_success)
            ToastHelper.show(activity, msg, 1)
        }

        viewModel.followCountLive.observe(this) { count ->
            contentBinding.shopHomeView.setFansCount(count.toString())
        }

        // adType is passed to the list before ad is checked, so the page type updates even when
        // the ad data is null.
        viewModel.adDataLive.observe(this) { ad ->
            goodsFragment.setPageType(viewModel.adType)
            ad?.let { data ->
                data.topBanner?.let { banner ->
                    contentBinding.avatarView.loadImage(banner.banner)
                    contentBinding.avatarView.visibility = if (banner.banner.isNullOrEmpty()) View.GONE else View.VISIBLE
                    // Replaces the listener set in initClickListener with one bound directly to
                    // this banner.
                    contentBinding.avatarView.setOnClickListener { shopActions.openAdvertisement(banner) }
                } ?: run {
                    // With no top banner the view is hidden rather than left showing an older
                    // image.
                    contentBinding.avatarView.visibility = View.GONE
                }

                // The dialog ad appears only when shouldLoadMore holds and the shop is not the
                // user's own. Its button dismisses the dialog and then opens the ad's target.
                if (viewModel.shouldLoadMore() && !viewModel.isOwnShop()) {
                    data.dialogBanner?.let { dialog ->
                        AdvertDialog(
                            activity,
                            dialog.banner ?: "",
                            AdvertDialog.Button(dialog.buttonText) {
                                it.dismiss()
                                shopActions.openAdvertisement(dialog)
                            }
                        ).show()
                    }
                }
            }
        }

        viewModel.cartCountLive.observe(this) { count ->
            contentBinding.badgeText.apply {
                text = NumberFormatter.INSTANCE.formatNumber(count)
                // Null is treated as 0, so the badge shows for counts of 1 or more and hides for 0
                // or null.
                visibility = if ((count ?: 0) > 0) View.VISIBLE else View.GONE
            }
        }
    }

    override fun initClickListener() {
        super.initClickListener()
        
        contentBinding.classIconView.setOnItemClick {
            viewModel.selectClass(it)
        }
        contentBinding.avatarView.setOnClickListener { onBannerClick(it) }
        // Going by the handlers, backImage opens the cart and shareImage scrolls to the top.
        contentBinding.backImage.setOnClickListener { onCartClick(it) }
        contentBinding.shareImage.setOnClickListener { onTopClick(it) }
        
        contentBinding.appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { b, v ->
            onOffsetChanged(b, v)
        })
    }

    override fun handleIntent(intent: Intent) {
        super.handleIntent(intent)
        // shopId is set first because the keyword and the search callback below both use it.
        viewModel.shopId = getShopIdExtra(intent)
        viewModel.setPageActive(isAdEnabled(intent))
        // The suspend lambda is cast to the continuation-taking function type that the setter
        // accepts. Each search builds a new CartRepository and returns the data list of the shop's
        // goods.
        goodsFragment.setSearchCallback(suspend {
            CartRepository().getShopGoods(viewModel.shopId).data
        } as (kotlin.coroutines.Continuation<List<com.calvetec.lib.network.bean.GoodsBean>?>) -> Any?)
        goodsFragment.setKeyword(viewModel.shopId)
        goodsFragment.setDetailMode(1)
        // The guide shows only when the caller asked for it; the default is false.
        if (isGuideShown(intent)) {
            ShopGuide.show(this)
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Reloads both the view model data and the goods list, which loads on its own.
        viewModel.refreshData()
        goodsFragment.reload()
    }

    override fun refreshData() {
        super.refreshData()
        // The fragment loads its own data, so it is reloaded together with the base refresh.
        goodsFragment.reload()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result is forwarded together with the task info that shareProduct stored on
        // workTaskViewModel.
        ShareHelper.instance.handleShareResult(requestCode, resultCode, data, workTaskViewModel, null)
    }

    override fun onErrorRetry() {
        super.onErrorRetry()
        goodsFragment.reload()
    }

    override fun initBinding() {
        super.initBinding()
        // replace keeps exactly one goods fragment in vgContainer.
        supportFragmentManager.beginTransaction()
            .replace(R.id.vgContainer, goodsFragment)
            .commit()
    }

    override fun createViewModel(): ShopHomeViewModel {
        return ViewModelProvider(
            this,
            ViewModelProvider.NewInstanceFactory()
        )[ShopHomeViewModel::class.java]
    }

    override fun setBindingViewModel(viewModel: ShopHomeViewModel) {
        contentBinding.viewModel = viewModel
    }

    override fun getContentLayoutId(): Int = layoutId
    override fun getStatusBarColor(): Int = statusBarColorRes
    override fun isStatusBarEnabled(): Boolean = statusBarEnabled
    override fun isImmersiveEnabled(): Boolean = immersiveEnabled

    inner class ShopActions {
        /**
         * Copies the ad's own params into insertion-ordered extras, then overwrites shopId and
         * countryId so they always carry this page's values. For example, params {shopId: 9, a: 1}
         * are sent with this page's shopId. countryId comes from bossShop and is empty until that
         * has loaded.
         */
        fun openAdvertisement(data: AdvertisementBean?) {
            data ?: return
            val extras = LinkedHashMap<String, Any?>()
            data.getParamMap()?.let { extras.putAll(it) }
            extras["shopId"] = viewModel.shopId
            val countryId = viewModel.liveData.value?.bossShop?.countryId
            extras["countryId"] = countryId ?: ""
            RouteHelper.INSTANCE.reportPageView(activity, data.pageId ?: "", extras)
        }

        fun openLookBrand() {
            // Falls back to an empty array when the shop data or authImage has not loaded yet.
            val list = viewModel.liveData.value?.authImage ?: listOf()
            val intent = LookBrandAuthorizedActivity.createIntent(activity, list.toTypedArray())
            startActivity(intent)
        }

        fun shareProduct() {
            val shopId = viewModel.shopId
            val url = ApiConstants.shopShareUrl(shopId, null)!!
            val data = viewModel.liveData.value
            val image = data?.bossShop?.shopFrontPhoto
            val title = data?.getStoreName
            // The share is packed into a WorkTaskInfo with id 1001. rewardText carries the store
            // title and actionText the shop id. The info is stored on workTaskViewModel before the
            // sheet opens so that onActivityResult can pass it on.
            val info = WorkTaskViewModel.WorkTaskInfo(
                id = 1001,
                link = url,
                iconUrl = image,
                rewardText = title,
                actionText = viewModel.shopId
            )
            workTaskViewModel.setTaskInfo(info)
            ShareSheetFragment.newInstance(info).show(supportFragmentManager, "share_fragment")
        }

        fun close() {
            finish()
        }
    }

    companion object {
        /**
         * Ads are on unless the caller passes false.
         */
        fun isAdEnabled(intent: Intent): Boolean = intent.getBooleanExtra("KEY_ENABLE_AD", true)

        fun isGuideShown(intent: Intent): Boolean = intent.getBooleanExtra("KEY_PAGE_SHOW_GUIDE", false)

        // Falls back to the current user's own shop when no shop id was passed
        fun getShopIdExtra(intent: Intent): String {
            // An empty string counts as missing, the same as null.
            val shopId = intent.getStringExtra("KEY_PAGE_SHOP_ID")
            return if (shopId.isNullOrEmpty()) {
                UserHelper.getUserId().toString()
            } else {
                shopId
            }
        }

        fun start(context: Context, shopId: String, enableAd: Boolean = true, showGuide: Boolean = false) {
            // The intent is built and started only inside RouteHelper's login-gated callback. An
            // empty shopId is replaced with the current user's id before it is put into the
            // intent.
            RouteHelper.INSTANCE.startIfLoggedIn(context) {
                val intent = Intent(context, ShopHomeActivity::class.java).apply {
                    val shopIdExtra: Serializable = if (shopId.isEmpty()) UserHelper.getUserId() else shopId
                    putExtra("KEY_PAGE_SHOP_ID", shopIdExtra)
                    putExtra("KEY_ENABLE_AD", enableAd)
                    putExtra("KEY_PAGE_SHOW_GUIDE", showGuide)
                }
                context.startActivity(intent)
            }
        }
    }
}
