/*
 * Shows a goods catalogue page: GoodsPlatformViewModel feeds a category icon strip and a cart
 * count, a goods list fragment fills the container, a footer opens the cart, and a top bar offers
 * back, search and camera scanning. A second ScanCodeViewModel runs the scan flow. Camera
 * permission leads to ScanActivity, its result returns through onActivityResult to QrScanHelper,
 * and the view-model's LiveData outputs come back as helper dialogs. footBinding and
 * scanCodeViewModel are lateinit, so createBottomView and setBindingViewModel have to run before
 * observeViewModel and initClickListener use them.
 */
package com.calvetec.app.ui.goods

import sales.SalesSummaryBindingBase
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.ViewModelProvider
import app.databinding.ClassIconActivityBinding
import app.databinding.GoodsPlatformBindingBase
import app.databinding.GoodsPlatformBottomBinding
import app.core.MessageToaster
import app.dialog2.IconDialog
import app.shop.CartRepository
import button.DialogButton
import com.calvetec.app.ui.search.SearchActivity
import com.calvetec.app.util.QrScanHelper
import com.calvetec.app.util.ScanCodeViewModel
import com.google.android.material.appbar.AppBarLayout
import com.corelibs.utils.UserHelper
import com.taldefen.batteryhappy.R
import com.taldefen.batteryhappy.bean.ActivateBatteryBean
import com.calvetec.lib.network.bean.ScanStoreInfoBean
import com.taldefen.batteryhappy.ui.ScanActivity
import dalvito.base.mvvm.BaseMvvmActivity
import dalvito.base.mvvm.page.BasePageMvvmActivity
import com.permissionx.guolindev.PermissionX

class GoodsPlatformActivity : BasePageMvvmActivity<ClassIconActivityBinding, GoodsPlatformViewModel>() {
    private val layoutId = R.layout.new_activity_goods_platform
    private lateinit var footBinding: GoodsPlatformBottomBinding

    private lateinit var scanCodeViewModel: ScanCodeViewModel

    /**
     * One fragment instance lives as long as the activity, so initBinding, refreshData,
     * onErrorRetry and onTopClick all act on the same list.
     */
    private val fragment = GoodsListFragment.Companion().newInstance(null, (suspend { CartRepository().getPublicGoods().data }) as Function1<*, *>, 0)
    /**
     * Lazy, so the helper is first built when a scan observer or onActivityResult needs it.
     */
    private val helper by lazy { QrScanHelper() }

    override fun getContentLayoutId(): Int {
        return layoutId
    }


    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.cartCount.observe(this) {
            // A null count or one below 1 hides the footer; a count of 3 shows "3" and "3 pcs".
            if (it == null || it < 1) {
                footBinding.root.visibility = View.GONE
            } else {
                footBinding.tvCount.text = "$it"
                footBinding.tvCount2.text = "$it pcs"
                footBinding.root.visibility = View.VISIBLE
            }
        }

        viewModel.liveData.observe(this) {
            // Null or empty lists are skipped, so the icon strip keeps its previous items instead
            // of being cleared.
            if (it.isNullOrEmpty()) {
                return@observe
            }
            contentBinding.classIconView.setDataList(it)
        }

        scanCodeViewModel.scanCount.observe(this) {
            helper.showStoreInfoDialog(this, it as ScanStoreInfoBean?)
        }
        scanCodeViewModel.listResult.observe(this) {
            // The activation dialog pairs the type and phoneArea of this emission with whatever
            // shopInfo holds at that moment.
            helper.showActivateDialog(this, scanCodeViewModel.shopInfo.value as ActivateBatteryBean?, it.type, it.phoneArea)
        }
        scanCodeViewModel.shopInfo.observe(this) {
            helper.handleActivateResult(this, it as ActivateBatteryBean?, scanCodeViewModel)
        }
        scanCodeViewModel.errorMessage.observe(this) {
            IconDialog(
                this@GoodsPlatformActivity,
                "Notice",
                it,
                0,
                DialogButton("OK", com.tencent.qcloud.tuicore.R.drawable.app_lib_button_long_1_background) {
                    // Inside the button lambda, it is the lambda's own parameter, not the error
                    // message from the outer observer.
                    it.dismiss()
                },
                null
            ).show()
        }
        scanCodeViewModel.content.observe(this) {
            helper.showDiscountQrTip(this)
        }
    }

    override fun setBindingViewModel(viewModel: GoodsPlatformViewModel) {
        // The scan view-model is scoped to this activity and registered through observeWith before
        // being stored; the viewModel argument is not used here.
        val viewModel1 = ViewModelProvider(this, ViewModelProvider.NewInstanceFactory())[ScanCodeViewModel::class.java]
        BaseMvvmActivity.observeWith(this, viewModel1)
        this.scanCodeViewModel = viewModel1
    }

    override fun createViewModel(): GoodsPlatformViewModel {
        return ViewModelProvider(this, ViewModelProvider.NewInstanceFactory())[GoodsPlatformViewModel::class.java]
    }

    private fun scrollAppBarToTop() {
        val p = contentBinding.appBarLayout.layoutParams
        if (p !is CoordinatorLayout.LayoutParams) {
            return
        }
        // If the params or the behavior are not the expected types, the method returns silently
        // and nothing moves.
        val behavior = p.behavior
        if (behavior !is AppBarLayout.Behavior) {
            return
        }
        // An offset of 0 means fully expanded, which also makes onOffsetChanged hide the top
        // button.
        behavior.topAndBottomOffset = 0
    }

    override fun createBottomView(): View {
        footBinding = GoodsPlatformBottomBinding.inflate(layoutInflater)
        // Hidden until cartCount reports at least 1.
        footBinding.root.visibility = View.GONE
        return footBinding.root
    }

    override fun createTopView(): View {
        val binding = GoodsPlatformBindingBase.inflate(layoutInflater)
        // The top layout's back, search and scan actions call into this handler.
        binding.handler = ActionHandler()
        return binding.root
    }

    override fun onErrorRetry() {
        super.onErrorRetry()
        fragment.reload()
    }

    override fun initClickListener() {
        super.initClickListener()
        contentBinding.classIconView.setOnItemClick { viewModel.selectClass(it) }
        footBinding.root.setOnClickListener(this::onCartClick)
        contentBinding.imageView.setOnClickListener(this::onTopClick)
        contentBinding.appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener(this::onOffsetChanged))
    }

    override fun refreshData() {
        super.refreshData()
        fragment.reload()
    }


    override fun initBinding() {
        super.initBinding()
        // replace leaves only this fragment in vgContainer.
        supportFragmentManager.beginTransaction().replace(R.id.vgContainer, fragment).commit()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results without data never reach the helper, whatever the request or result code.
        if (data == null) {
            return
        }
        helper.onScanResult(this, requestCode, resultCode, data, scanCodeViewModel)
    }

    override fun handleIntent(intent: Intent) {
        super.handleIntent(intent)
        // The flag comes from the extra that Launcher.start puts on the intent.
        if (hasZeroBuyGuide(intent)) {
            SalesSummaryBindingBase.start(this)
        }
    }

    /**
     * A denial shows a toast, and a grant opens ScanActivity with its default code; the granted
     * and denied lists are not read.
     */
    private fun onPermissionResult(activity: GoodsPlatformActivity, isGranted: Boolean, permissionsGranted: List<String>, permissionsDenied: List<String>) {
        //判断权限
        if (!isGranted) {
            MessageToaster.show("Please grant permission to use this feature")
        } else {
            ScanActivity.startWithDefaultCode(activity)
        }
    }

    private fun onCartClick(view: View) {
        CartActivity.Companion().start(this, null, 0)
    }

    private fun onTopClick(view: View) {
        // Scrolls the list first, then expands the header, so the list and the header both end at
        // the top.
        fragment.scrollToTop()
        scrollAppBarToTop()
    }

    // Show the back-to-top button while the app bar is collapsed, hide it once fully expanded
    private fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        when {
            // Checking the current visibility avoids setting it again on every offset callback
            // while the bar is already collapsed.
            verticalOffset < 0 && contentBinding.imageView.visibility != View.VISIBLE -> {
                contentBinding.imageView.visibility = View.VISIBLE
            }

            verticalOffset == 0 && contentBinding.imageView.visibility == View.VISIBLE -> {
                contentBinding.imageView.visibility = View.GONE
            }
        }
    }

    inner class ActionHandler {
        fun finishPage() {
            finish()
        }

        fun requestCameraPermission() {
            val activity = this@GoodsPlatformActivity
            // Requests the CAMERA runtime permission, and the callback routes the outcome to
            // onPermissionResult.
            PermissionX.init(activity)
                .permissions("android.permission.CAMERA")
                .request { isGranted, permissionsGranted, permissionsDenied ->
                    onPermissionResult(activity, isGranted, permissionsGranted, permissionsDenied)
                }
        }

        fun openSearch() {
            SearchActivity.Companion().start(this@GoodsPlatformActivity)
        }
    }


    companion object Launcher {
        fun start(context: Context, showZeroBuyGuide: Boolean = false) {
            // Only logged-in users reach this activity; others go to the tourist page, and the
            // guide flag is not passed to it.
            if (UserHelper.isLogin()) {
                context.startActivity(Intent(context, GoodsPlatformActivity::class.java).apply {
                    putExtra(KEY_IS_SHOW_ZERO_BUY_GUIDE, showZeroBuyGuide)
                })
            } else {
                com.calvetec.app.ui.tourist.GoodsPlatformActivity.start(context)
            }
        }

        private const val KEY_IS_SHOW_ZERO_BUY_GUIDE = "KEY_IS_SHOW_ZERO_BUY_GUIDE"

        fun hasZeroBuyGuide(intent: Intent): Boolean {
            // Returns false when the extra is absent, for example for intents not built by start.
            return intent.getBooleanExtra(KEY_IS_SHOW_ZERO_BUY_GUIDE, false)
        }
    }
}
