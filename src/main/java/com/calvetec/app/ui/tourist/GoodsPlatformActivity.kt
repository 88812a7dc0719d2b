/*
 * Shows a guest-mode goods platform: a category strip in the content layout, a goods list fragment
 * in the container, a header with back and search actions, and a cart footer. Observers on
 * GoodsPlatformViewModel drive the footer count and the category data, and taps on a category go
 * back to it through selectClass. A second ScanCodeViewModel carries scan state, and QrScanHelper
 * turns its updates and activity results into dialogs. The lateinit bindings and view model are
 * set in base-class hooks and must exist before observeViewModel, initClickListener or
 * onActivityResult use them.
 */
package com.calvetec.app.ui.tourist

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import button.DialogButton as DialogAction
import app.databinding.AppBarClassIconBinding
import app.databinding.GoodsPlatformBottomBinding
import app.databinding.TouristHeadGoodsPlatformBinding
import app.dialog2.IconDialog
import app.shop.CartRepository
import com.calvetec.app.ui.search.SearchActivity
import com.calvetec.app.util.QrScanHelper
import com.calvetec.app.util.ScanCodeViewModel
import com.calvetec.lib.network.bean.GoodsBean
import com.calvetec.lib.network.bean.ScanStoreInfoBean
import com.google.android.material.appbar.AppBarLayout
import com.taldefen.batteryhappy.R
import com.taldefen.batteryhappy.bean.ActivateBatteryBean
import dalvito.base.mvvm.BaseMvvmActivity
import dalvito.base.mvvm.page.BasePageMvvmActivity

/**
 * 游客模式下的商品平台页面。
 * - 展示商品分类与商品列表
 * - 提供搜索、购物车入口，并处理扫码结果。
 */
class GoodsPlatformActivity :
    BasePageMvvmActivity<AppBarClassIconBinding, GoodsPlatformViewModel>() {

    /**
     * Assigned only in createBottomView; observeViewModel and initClickListener read it, so
     * touching it before the bottom view is created throws UninitializedPropertyAccessException.
     */
    private lateinit var footBinding: GoodsPlatformBottomBinding

    private val layoutId = R.layout.tourist_activity_goods_platform
    /**
     * Created once with the activity and reused by the initial replace, refreshData, onErrorRetry
     * and the back-to-top action, so all of them act on the same fragment instance.
     */
    private val listFragment = GoodsListFragment.Companion().newInstance(
        null,
        (suspend {
            CartRepository().getPublicGoods().data
        }) as Function1<List<GoodsBean>, Unit>, 0
    )

    /** 扫码辅助类，统一处理扫码结果与相关弹窗。 */
    private val scanHelper: QrScanHelper by lazy { QrScanHelper() }

    /** 扫码相关的 ViewModel。 */
    private lateinit var scanCodeViewModel: ScanCodeViewModel


    /** 创建页面级 ViewModel。 */
    override fun createViewModel(): GoodsPlatformViewModel {
        // NewInstanceFactory calls the no-arg constructor, and ViewModelProvider scopes the result
        // to this activity so it outlives configuration changes.
        return ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(
            GoodsPlatformViewModel::class.java
        )
    }

    override fun initBinding() {
        super.initBinding()
        // replace, not add, so the container holds only this fragment even if initBinding runs
        // again.
        supportFragmentManager.beginTransaction()
            .replace(R.id.vgContainer, listFragment)
            .commit()
    }

    /** 初始化扫码 ViewModel，并注册到基类。 */
    override fun setBindingViewModel(viewModel: GoodsPlatformViewModel) {
        // Retrieved from the same activity-scoped provider as the page view model; the passed
        // viewModel parameter is not used here.
        scanCodeViewModel = ViewModelProvider(
            this,
            ViewModelProvider.NewInstanceFactory()
        ).get(ScanCodeViewModel::class.java)
        // Registers the scan view model with the base class so its shared observation applies to
        // scan state as well.
        BaseMvvmActivity.observeWith(this, scanCodeViewModel)
    }

    /**
     * 页头内容由 `TouristHeadGoodsPlatformBinding` 承载，点击事件交给 `NavigationActions`。
     */
    override fun createTopView(): View {
        val topBinding = TouristHeadGoodsPlatformBinding.inflate(layoutInflater)
        // Data binding calls finishActivity and openSearch on this inner instance, which reach the
        // enclosing activity.
        topBinding.viewModel = NavigationActions()
        return topBinding.root
    }

    /**
     * 底部购物车入口，用于跳转到 `CartActivity`，初始隐藏。
     */
    override fun createBottomView(): View {
        footBinding = GoodsPlatformBottomBinding.inflate(layoutInflater)
        // Hidden until footCount reports at least one item.
        footBinding.root.isVisible = false
        return footBinding.root
    }

    /**
     * 监听 ViewModel 的数据流：
     * - `footCount`：控制购物车入口显隐与件数；
     * - `goodsList`：列表非空时刷新分类数据；
     * 监听扫码 ViewModel 各类状态流，处理扫码事件与错误提示。
     */
    override fun observeViewModel() {
        super.observeViewModel()
        // Null, zero or negative counts hide the footer; a count of 3 shows "3" and "3 pcs" and
        // makes it visible.
        viewModel.footCount.observe(this) { count ->
            if (count == null || count < 1) {
                footBinding.root.isVisible = false
            } else {
                footBinding.tvCount.text = count.toString()
                footBinding.tvCount2.text = "$count pcs"
                footBinding.root.isVisible = true
            }
        }

        // An empty or null list leaves the existing category data unchanged instead of clearing
        // it.
        viewModel.goodsList.observe(this) { list ->
            if (!list.isNullOrEmpty()) {
                contentBinding.classIconView.setDataList(list)
            }
        }

        // 扫描成功后拉起门店信息弹窗。
        scanCodeViewModel.scanCount.observe(this) { shopInfo ->
            scanHelper.showStoreInfoDialog(this, shopInfo as ScanStoreInfoBean?)
        }

        // 结合当前激活信息弹出激活弹窗。
        scanCodeViewModel.listResult.observe(this) { result ->
            scanHelper.showActivateDialog(
                this,
                scanCodeViewModel.shopInfo.value as ActivateBatteryBean?,
                result.type,
                result.phoneArea
            )
        }

        // 激活结果交给辅助类处理。
        scanCodeViewModel.shopInfo.observe(this) { activateInfo ->
            scanHelper.handleActivateResult(this, activateInfo as ActivateBatteryBean?, scanCodeViewModel)
        }

        // 统一错误提示弹窗。
        scanCodeViewModel.errorMessage.observe(this) { message ->
            IconDialog(
                this,
                "Notice",
                message,
                0,
                DialogAction(
                    "OK",
                    com.tencent.qcloud.tuicore.R.drawable.app_lib_button_long_1_background
                ) { it.dismiss() },
                null
            ).show()
        }

        // 交给辅助类展示提示。
        scanCodeViewModel.content.observe(this) {
            scanHelper.showDiscountQrTip(this)
        }
    }

    /**
     * 分类点击时将选中项交给 ViewModel；
     * 另外绑定购物车入口、回到顶部按钮与 AppBar 偏移监听。
     */
    override fun initClickListener() {
        super.initClickListener()
        contentBinding.classIconView.setOnItemClick { classBean ->
            viewModel.selectClass(classBean)
        }
        // Method references adapt to OnClickListener, which is why openCart and onBackToTopClicked
        // take an unused View.
        footBinding.root.setOnClickListener(::openCart)
        contentBinding.ivTop.setOnClickListener(::onBackToTopClicked)
        contentBinding.appBar.addOnOffsetChangedListener(
            AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
                toggleTopButton(appBarLayout, verticalOffset)
            }
        )
    }

    /**
     * Besides the base refresh, the list fragment reloads its own goods.
     */
    override fun refreshData() {
        super.refreshData()
        listFragment.reloadData()
    }

    override fun onErrorRetry() {
        super.onErrorRetry()
        listFragment.reloadData()
    }

    /**
     * 将返回的结果转交给 scanHelper 处理。
     */
    @Suppress("DEPRECATION", "OVERRIDE_DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A result without an Intent ends here and never reaches scanHelper.
        data ?: return
        scanHelper.onScanResult(this, requestCode, resultCode, data, scanCodeViewModel)
    }


    /** 页面内的导航事件集合。 */
    inner class NavigationActions {
        fun finishActivity() {
            finish()
        }

        fun openSearch() {
            SearchActivity.Companion().start(activity)
        }
    }

    /**
     * 打开购物车页面。
     */
    private fun openCart(view: View) {
        // Passes the fixed string "1009" through to CartActivity.start unchanged.
        CartActivity.start(activity, "1009")
    }

    /**
     * 回到顶部：列表滚动到顶部，同时重置 AppBar 偏移。
     */
    private fun onBackToTopClicked(view: View) {
        listFragment.scrollToTop()
        resetAppBarOffset()
    }

    /**
     * 根据 AppBar 是否折叠控制“回到顶部”按钮的可见性。
     */
    private fun toggleTopButton(appBarLayout: AppBarLayout, verticalOffset: Int) {
        // AppBarLayout reports 0 when fully expanded and negative values as it collapses; an
        // offset of -40 shows the button, and a return to 0 hides it. The visibility checks skip
        // redundant updates on each scroll frame.
        if (verticalOffset < 0 && contentBinding.ivTop.visibility != View.VISIBLE) {
            contentBinding.ivTop.visibility = View.VISIBLE
        } else if (verticalOffset == 0 && contentBinding.ivTop.visibility == View.VISIBLE) {
            contentBinding.ivTop.visibility = View.GONE
        }
    }

    /**
     * 将 AppBarLayout 的偏移重置为 0，使其完全展开。
     */
    private fun resetAppBarOffset() {
        val layoutParams = contentBinding.appBar.layoutParams
        // Returns silently when the app bar is not a direct child of a CoordinatorLayout or has no
        // AppBarLayout.Behavior, leaving the offset as it is.
        if (layoutParams !is CoordinatorLayout.LayoutParams) return
        val behavior = layoutParams.behavior
        if (behavior !is AppBarLayout.Behavior) return
        // Offset 0 is the fully expanded position, matching the state in which toggleTopButton
        // hides the button.
        behavior.topAndBottomOffset = 0
    }

    override fun getContentLayoutId(): Int {
        return layoutId
    }

    companion object {

        /** 通过统一入口启动游客商品平台页面。 */
        fun start(context: Context) {
            // Starts the activity with no extras, so the page loads only its default data.
            context.startActivity(
                Intent(
                    context,
                    GoodsPlatformActivity::class.java
                )
            )
        }
    }
}
