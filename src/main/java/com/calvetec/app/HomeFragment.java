/*
 * Home screen fragment that shows a banner carousel, an expandable menu grid with badge counts and
 * a language toggle, and turns QR scan results into dialogs. bindViewModel creates the scan, video
 * and activity-scoped main view models that initBanner and initObserver later read, so it has to
 * run before them or they throw UninitializedPropertyAccessException. initObserver routes LiveData
 * from HomeViewModel and ScanCodeViewModel through FunctionObserver into view updates and dialogs.
 * Menu taps pass through onMenuItemClick, which can open a ChildMenuDialog, and end in
 * handleMenuClick. Pulling up past the end of the page navigates to coupon or goods screens, and
 * the language choice lives under the LANGUAGES preference key.
 */
package com.calvetec.app;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import battery.app.lib.ui.VideoViewModel;

import button.DialogButton;

import app.im.ChatSession;

import click.ClickDebouncer;

import com.calvetec.app.adapater.MyBannerAdapter;
import com.calvetec.app.ui.coupon.CouponHomeActivity;
import com.calvetec.app.ui.goods.GoodsDetailActivity;
import com.calvetec.app.ui.goods.GoodsPlatformActivity;
import com.calvetec.app.ui.pointgift.PointGiftHomeActivity;
import com.calvetec.app.ui.search.SearchActivity;
import com.calvetec.app.util.QrScanHelper;
import com.calvetec.app.util.ScanCodeViewModel;
import com.calvetec.lib.cache.EnableEnvCache;
import com.calvetec.lib.cache.UserCacheManager;
import com.calvetec.lib.network.BaseResponse;
import com.calvetec.lib.network.bean.ApplyRebateCouponResult;
import com.calvetec.lib.network.bean.HomeBanner;
import com.calvetec.lib.network.bean.PointValue;
import com.calvetec.lib.network.bean.ScanStoreInfoBean;
import com.calvetec.lib.network.bean.ShopBannerBean;
import com.calvetec.lib.network.bean.ShopMenuBean;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.corelibs.utils.PreferencesHelper;
import com.corelibs.utils.UserHelper;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.imsdk.v2.V2TIMManager;
import com.taldefen.batteryhappy.R;
import com.taldefen.batteryhappy.bean.ActivateBatteryBean;
import com.taldefen.batteryhappy.ui.LoginActivity;
import com.youth.banner.indicator.RectangleIndicator;

import app.databinding.HomeFragmentBinding;

import dialogs.ChildMenuDialog;
import dialog.MessageDialog;

import dalvito.base.BaseActivity;
import dalvito.base.mvvm.BaseViewModel;
import dalvito.base.mvvm.MvvmFragment;
import dalvito.base.mvvm.page.BasePageMvvmFragment;
import dalvito.base.util.LogUtil;

import java.util.List;
import java.util.Locale;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import locale.LocaleHelper;

import loginstate.LoginStateChecker;

import databinding.BaseTitleBarBinding;

import app.dialog2.CouponResultDialog;
import app.dialog2.IconDialog;

import app.helpers.RouteHelper;

import j8.ToastHelper;

/**
 * 首页View
 */
public final class HomeFragment extends BasePageMvvmFragment<HomeFragmentBinding, HomeViewModel> {
    /**
     * Holder for newInstance, which returns a fresh fragment with no arguments set.
     */
    public static final Companion Companion = new Companion();

    public HomeFragment() {
        super();
    }

    /**
     * Scoped to the host activity. It is set in bindViewModel and null-checked before each use,
     * and it receives the unread count and the version-check request.
     */
    public MainViewModel mainViewModel;

    public final int layoutId = R.layout.new_fragment_home;

    /**
     * Set in bindViewModel. Every read in this class checks it first and throws
     * UninitializedPropertyAccessException while it is still null.
     */
    public ScanCodeViewModel scanCodeViewModel;

    /**
     * Set in bindViewModel and handed to the banner adapter in initBanner, which throws if it is
     * still unset.
     */
    public VideoViewModel videoViewModel;

    /**
     * The first getScanHelper call creates the helper and later calls reuse it, so all observers
     * and handleScanResult share one QrScanHelper.
     */
    public final Lazy scanHelper = LazyKt.lazy(ScanUtilFactory.INSTANCE);

    /**
     * Built in initBanner. onBannerClick reads the current item from it and returns early while it
     * is null or holds no items.
     */
    public MyBannerAdapter bannerAdapter;

    public final QrScanHelper getScanHelper() {
        return (QrScanHelper) this.scanHelper.getValue();
    }

    @Override
    public int getContentLayoutId() {
        return this.layoutId;
    }

    /**
     * Beyond the base setup, builds the banner, sends menu taps to onMenuItemClick, turns the
     * load-more gesture into navigation through onLoadMore, and wires the environment-switch view.
     */
    @Override
    public void initRefreshLayout(View view) {
        super.initRefreshLayout(view);
        // initBanner reads videoViewModel, so bindViewModel must already have run or this call
        // throws.
        initBanner();
        // Taps on the expandable menu's adapter go to onMenuItemClick together with the adapter,
        // which it uses to look up the tapped item.
        getContentBinding().expandMenuView.getAdapter().setOnItemClickListener(
                (adapter, itemView, position) -> HomeFragment.onMenuItemClick(HomeFragment.this, adapter, itemView, position));
        SmartRefreshLayout smartRefreshLayout = getBinding().refreshLayout;
        // Load-more does not page any data here. It serves as a gesture: onLoadMore closes the
        // footer at once and opens another screen.
        smartRefreshLayout.setEnableLoadMore(true);
        smartRefreshLayout.setRefreshFooter(new ui.footer.RefreshFooterView(getActivity()));
        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> HomeFragment.onLoadMore(HomeFragment.this, refreshLayout));
        View viewSwitchEnv = getContentBinding().viewSwitchEnv;
        Intrinsics.checkNotNullExpressionValue(viewSwitchEnv, "viewSwitchEnv");
        // Taps on this view run EnvSwitchAction, which sets EnableEnvCache to true; the cache
        // observer registered in initObserver reacts to the value.
        new ClickDebouncer(viewSwitchEnv, EnvSwitchAction.INSTANCE, 0L, 4, null);
    }

    /**
     * Items that are not ShopMenuBean are ignored. A type 2 menu with at least one child opens a
     * ChildMenuDialog, whose picks come back through MenuSelectAction. Every other menu goes
     * straight to handleMenuClick, including a type 2 menu with a null or empty child list. Both
     * paths throw if getBaseActivity returns null.
     */
    public static final void onMenuItemClick(HomeFragment homeFragment, com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
        Intrinsics.checkNotNullParameter(homeFragment, "homeFragment");
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        Intrinsics.checkNotNullParameter(view, "view");
        Object item = adapter.getItem(position);
        if (!(item instanceof ShopMenuBean)) {
            return;
        }
        ShopMenuBean menu = (ShopMenuBean) item;
        boolean noChildMenus = true;
        if (menu.getType() == 2) {
            List<ShopMenuBean> childMenus = menu.getChildMenus();
            if (childMenus != null && !childMenus.isEmpty()) {
                noChildMenus = false;
            }
            if (!noChildMenus) {
                BaseActivity context = homeFragment.getBaseActivity();
                Intrinsics.checkNotNull(context);
                List<ShopMenuBean> menuList = menu.getChildMenus();
                if (menuList == null) {
                    menuList = CollectionsKt.emptyList();
                }
                new ChildMenuDialog(context, menuList, new MenuSelectAction(homeFragment)).show();
                return;
            }
        }
        BaseActivity menuContext = homeFragment.getBaseActivity();
        Intrinsics.checkNotNull(menuContext);
        handleMenuClick(homeFragment, menuContext, menu);
    }

    /**
     * Registers every observer with this fragment as lifecycle owner. Each ScanCodeViewModel
     * subscription first reads scanCodeViewModel, which throws if bindViewModel has not set it.
     */
    @Override
    public void initObserver() {
        super.initObserver();
        // Only a change to false has an effect: onEnvSwitched then resets the click counters of
        // the bound HomeClickHandler.
        EnableEnvCache.INSTANCE.observer(this, enabled -> HomeFragment.onEnvSwitched(HomeFragment.this, enabled));
        getViewModel().getResultLiveData().observe(this, new FunctionObserver(new Function1() {
            public Object invoke(Object item) {
                apply((List<ShopMenuBean>) item);
                return Unit.INSTANCE;
            }

            // Fills each menu's badge count from the view model by fixed menu id before handing
            // the list to the menu view. Ids without a case keep the count they came with. A null
            // list skips the loop but is still passed to setMenuData.
            public final void apply(List<ShopMenuBean> it) {
                if (it != null) {
                    for (ShopMenuBean menu : it) {
                        long menuId = menu.getId();
                        // Example: a menu with id 19 gets the point state as its count and is
                        // forced to type 1, while id 1 takes both its count and its type from the
                        // view model.
                        if (menuId == 1) {
                            menu.setCount(HomeFragment.this.getViewModel().getReviewCount());
                            menu.setType(HomeFragment.this.getViewModel().getBannerState());
                        } else if (menuId == 2) {
                            menu.setCount(HomeFragment.this.getViewModel().getTotalWaitCount());
                        } else if (menuId == 5) {
                            menu.setCount(HomeFragment.this.getViewModel().getLastReturnCount());
                        } else if (menuId == 16) {
                            menu.setCount(HomeFragment.this.getViewModel().getAgentLevel());
                        } else if (menuId == 17) {
                            menu.setCount(HomeFragment.this.getViewModel().getReturnCount());
                        } else if (menuId == 18) {
                            menu.setCount(HomeFragment.this.getViewModel().getPendingCount());
                        } else if (menuId == 19) {
                            menu.setCount(HomeFragment.this.getViewModel().getPointState());
                            menu.setType(1);
                        } else if (menuId == 20) {
                            menu.setCount(HomeFragment.this.getViewModel().getTeamCount());
                        }

                    }
                }
                // hasPendingCount also decides in handleMenuClick whether menu 19 opens the point
                // gift page.
                HomeFragment.this.getContentBinding().expandMenuView.setOpenGiftPoint(HomeFragment.this.getViewModel().hasPendingCount());
                HomeFragment.this.getContentBinding().expandMenuView.setMenuData(it, true);
                MainViewModel mainViewModel = HomeFragment.this.mainViewModel;
                if (mainViewModel != null) {
                    // The main view model's unread count gets the same value that menu 5 shows as
                    // its badge.
                    mainViewModel.setUnreadCount(HomeFragment.this.getViewModel().getLastReturnCount());
                }

            }
        }));
        getViewModel().getLiveData().observe(this, new FunctionObserver(new Function1() {
            public Object invoke(Object item) {
                apply((HomeBanner) item);
                return Unit.INSTANCE;
            }

            // A non-null banner payload always writes the needed-goods string to the event
            // channel, even when its banner list is empty. The carousel is only updated with a
            // non-empty list.
            public final void apply(HomeBanner it) {
                if (it == null) {
                    return;
                }
                HomeFragment.this.getViewModel().getEventChannel().set(UserHelper.getNeedGoodsStr(HomeFragment.this.getBaseActivity()));
                List<ShopBannerBean> banners = it.getBanner();
                if (banners == null || banners.isEmpty()) {
                    return;
                }
                HomeFragment.this.getContentBinding().bannerView.setDatas(banners);
                HomeFragment.this.getContentBinding().bannerView.isAutoLoop(true);
                final BaseActivity baseActivity = HomeFragment.this.getBaseActivity();
                if (baseActivity == null) {
                    return;
                }
                // Only banners whose page id is EX_PAGE_GUIDE have their img parameter scanned. A
                // value that is not a List, and any entry in it that is not a String, is skipped.
                for (ShopBannerBean banner : banners) {
                    if (Intrinsics.areEqual(banner.getPageId(), "EX_PAGE_GUIDE")) {
                        Map<String, Object> paramMap = banner.getParamMap();
                        Object obj = null;
                        if (paramMap != null) {
                            obj = paramMap.get("img");
                        }
                        if (obj instanceof List) {
                            for (Object image : (Iterable) obj) {
                                if (image instanceof String) {
                                    // Preload the guide images
                                    Glide.with(baseActivity).asBitmap().load((String) image)
                                            .apply(new RequestOptions().override(300, 300))
                                            .into(new BannerImageTarget());
                                }
                            }
                        }
                    }
                }
            }
        }));
        // The same guarded read comes before each scan subscription. A null field throws, so the
        // null assignment after the throw never takes effect.
        ScanCodeViewModel scanCodeViewModel = this.scanCodeViewModel;
        if (scanCodeViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("scanCodeViewModel");
            scanCodeViewModel = null;
        }
        // Each emitted store info opens the scan helper's store dialog. Without a BaseActivity the
        // value is dropped.
        scanCodeViewModel.getScanCount().observe(this, new FunctionObserver(new Function1() {
            public Object invoke(Object item) {
                apply((ScanStoreInfoBean) item);
                return Unit.INSTANCE;
            }

            public final void apply(final ScanStoreInfoBean it) {
                BaseActivity baseActivity = HomeFragment.this.getBaseActivity();
                if (baseActivity == null) {
                    return;
                }
                HomeFragment.this.getScanHelper().showStoreInfoDialog(baseActivity, it);
            }
        }));
        ScanCodeViewModel scanCodeViewModel2 = this.scanCodeViewModel;
        if (scanCodeViewModel2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("scanCodeViewModel");
            scanCodeViewModel2 = null;
        }
        scanCodeViewModel2.getListResult().observe(this, new FunctionObserver(new Function1() {
            public Object invoke(Object item) {
                apply((QrScanHelper.PhoneAreaHolder) item);
                return Unit.INSTANCE;
            }

            // Pairs the phone-area choice with the current shop info. LiveData.getValue can still
            // return null at this point, and both go to showActivateDialog.
            public final void apply(final QrScanHelper.PhoneAreaHolder it) {
                BaseActivity baseActivity = HomeFragment.this.getBaseActivity();
                if (baseActivity == null) {
                    return;
                }
                QrScanHelper scanHelper = HomeFragment.this.getScanHelper();
                ScanCodeViewModel scanCodeViewModel = HomeFragment.this.scanCodeViewModel;
                if (scanCodeViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("scanCodeViewModel");
                    scanCodeViewModel = null;
                }
                scanHelper.showActivateDialog(baseActivity, (ActivateBatteryBean) scanCodeViewModel.getShopInfo().getValue(), it.getType(), it.getPhoneArea());
            }
        }));
        ScanCodeViewModel scanCodeViewModel3 = this.scanCodeViewModel;
        if (scanCodeViewModel3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("scanCodeViewModel");
            scanCodeViewModel3 = null;
        }
        scanCodeViewModel3.getShopInfo().observe(this, new FunctionObserver(new Function1() {
            public Object invoke(Object item) {
                apply((ActivateBatteryBean) item);
                return Unit.INSTANCE;
            }

            // A new shop info value goes to handleActivateResult together with the scan view model
            // itself.
            public final void apply(final ActivateBatteryBean it) {
                BaseActivity baseActivity = HomeFragment.this.getBaseActivity();
                if (baseActivity == null) {
                    return;
                }
                QrScanHelper scanHelper = HomeFragment.this.getScanHelper();
                ScanCodeViewModel scanCodeViewModel = HomeFragment.this.scanCodeViewModel;
                if (scanCodeViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("scanCodeViewModel");
                    scanCodeViewModel = null;
                }
                scanHelper.handleActivateResult(baseActivity, it, scanCodeViewModel);
            }
        }));
        ScanCodeViewModel scanCodeViewModel4 = this.scanCodeViewModel;
        if (scanCodeViewModel4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("scanCodeViewModel");
            scanCodeViewModel4 = null;
        }
        // Each error message appears in a notice dialog with one OK button, and that button
        // dismisses the dialog through DialogDismissAction.
        scanCodeViewModel4.getErrorMessage().observe(this, new FunctionObserver(new Function1() {
            public Object invoke(Object item) {
                apply((String) item);
                return Unit.INSTANCE;
            }

            public final void apply(final String it) {
                BaseActivity baseActivity = HomeFragment.this.getBaseActivity();
                if (baseActivity == null) {
                    return;
                }
                new IconDialog(baseActivity, "Notice", it, 0, null, new DialogButton("OK", com.tencent.qcloud.tuicore.R.drawable.app_lib_button_long_1_background, DialogDismissAction.INSTANCE)).show();
            }
        }));
        ScanCodeViewModel scanCodeViewModel5 = this.scanCodeViewModel;
        if (scanCodeViewModel5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("scanCodeViewModel");
            scanCodeViewModel5 = null;
        }
        // The emitted string is not read. Any emission just shows the discount QR tip.
        scanCodeViewModel5.getContent().observe(this, new FunctionObserver(new Function1() {
            public Object invoke(Object item) {
                apply((String) item);
                return Unit.INSTANCE;
            }

            public final void apply(String str) {
                final BaseActivity baseActivity = HomeFragment.this.getBaseActivity();
                if (baseActivity == null) return;
                HomeFragment.this.getScanHelper().showDiscountQrTip(baseActivity);
            }
        }));
        ScanCodeViewModel scanCodeViewModel6 = this.scanCodeViewModel;
        if (scanCodeViewModel6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("scanCodeViewModel");
            scanCodeViewModel6 = null;
        }
        scanCodeViewModel6.getRebateResult().observe(this, new FunctionObserver(new Function1() {
            public Object invoke(Object item) {
                apply((ApplyRebateCouponResult) item);
                return Unit.INSTANCE;
            }

            // Null results are ignored. The dialog's boolean flag is true only for result code 2;
            // for example, code 1 passes false.
            public final void apply(ApplyRebateCouponResult it) {
                BaseActivity baseActivity;
                CouponResultDialog couponResultDialog;
                if (it == null) return;
                baseActivity = HomeFragment.this.getBaseActivity();
                if (baseActivity == null) {
                    return;
                }
                couponResultDialog = new CouponResultDialog(baseActivity, it.getCode() == 2, it.getContent(), it.getMsg_cn(), it.getVoucher());
                couponResultDialog.show();
            }
        }));
    }

    /**
     * Scoped to this fragment through NewInstanceFactory, so HomeViewModel needs a public
     * no-argument constructor.
     */
    @Override
    public HomeViewModel createViewModel() {
        return new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(HomeViewModel.class);
    }

    /**
     * Acts only when the cache turns false, zeroing the bound HomeClickHandler's counters; true
     * values are ignored, and so is a missing menu model.
     */
    public static final void onEnvSwitched(final HomeFragment homeFragment, boolean enabled) {
        Intrinsics.checkNotNullParameter(homeFragment, "homeFragment");
        if (enabled) {
            return;
        }
        HomeClickHandler menuModel = homeFragment.getContentBinding().getMenuModel();
        if (menuModel != null) {
            menuModel.reset();
        }
    }

    /**
     * Requests a version check from the main view model before the base refresh. The check is
     * skipped while bindViewModel has not set that model.
     */
    @Override
    public void refreshData() {
        MainViewModel mainViewModel = this.mainViewModel;
        if (mainViewModel != null) {
            mainViewModel.checkVersionUpdate();
        }
        super.refreshData();
    }

    /**
     * Besides binding HomeViewModel, creates the scan and video view models scoped to this
     * fragment and registers both with the base observation helper. MainViewModel comes from the
     * activity's provider, so it is shared with anything else scoped to that activity. A fresh
     * HomeClickHandler replaces any earlier one, so its counters start at zero.
     */
    @Override
    public void bindViewModel(HomeViewModel viewModel) {
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        getContentBinding().setViewModel(viewModel);
        ViewModel observeViewModel = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(ScanCodeViewModel.class);
        MvvmFragment.observeViewModel(this, (BaseViewModel) observeViewModel);
        this.scanCodeViewModel = (ScanCodeViewModel) observeViewModel;

        ViewModel video = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(VideoViewModel.class);
        MvvmFragment.observeViewModel(this, (BaseViewModel) video);
        this.videoViewModel = (VideoViewModel) video;

        MainViewModel mViewModel = new ViewModelProvider(requireActivity(), new ViewModelProvider.NewInstanceFactory()).get(MainViewModel.class);
        this.mainViewModel = mViewModel;

        getContentBinding().setMenuModel(new HomeClickHandler());
    }

    /**
     * The footer is finished first, before any navigation and even without an activity, so the
     * layout leaves its loading state. With coupon message routing enabled, a logged-in user opens
     * CouponHomeActivity and a guest goes to login. Otherwise a logged-in user opens the goods
     * platform and a guest opens its tourist version.
     */
    public static final void onLoadMore(HomeFragment homeFragment, com.scwang.smart.refresh.layout.api.RefreshLayout it) {
        Intrinsics.checkNotNullParameter(homeFragment, "homeFragment");
        Intrinsics.checkNotNullParameter(it, "it");
        if (LogUtil.INSTANCE.isDebugEnabled()) {
            Log.d("appLog", "到底了，继续拉");
        }
        homeFragment.getBinding().refreshLayout.finishLoadMore();
        BaseActivity baseActivity = homeFragment.getBaseActivity();
        if (baseActivity == null) {
            return;
        }
        if (RouteHelper.CouponMessageRouter.instance.isEnabled()) {
            if (UserHelper.isLogin()) {
                CouponHomeActivity.Companion.start$default(CouponHomeActivity.Companion, baseActivity, null, null, 6, null);
            } else {
                LoginActivity.startLoginActivity(baseActivity);
            }
        } else {
            if (UserHelper.isLogin()) {
                GoodsPlatformActivity.Launcher.start(baseActivity, false);
            } else {
                com.calvetec.app.ui.tourist.GoodsPlatformActivity.Companion.start(baseActivity);
            }
        }
    }

    /**
     * Menu 19 with a pending count opens the point gift home with the point total, which is 0 when
     * no point value is loaded. Without a pending count, the gift open status message is shown in
     * a dialog. For example, "Event closed" gives the dialog, while null, empty or "Coming Soon"
     * (case ignored) gives the coming soon toast instead. Any other menu id is reported to
     * RouteHelper.
     */
    public static final void handleMenuClick(HomeFragment homeFragment, Context context, ShopMenuBean menu) {
        PointValue pointValue;
        BaseResponse value;
        if (menu.getId() == 19) {
            if (homeFragment.getViewModel().hasPendingCount()) {
                PointGiftHomeActivity.Navigator navigator = PointGiftHomeActivity.navigator;
                pointValue = homeFragment.getViewModel().getPointValue();
                navigator.start(context, pointValue == null ? 0 : pointValue.getTotal_num());
            } else {
                value = homeFragment.getViewModel().getGiftOpenStatus();
                String result = value != null ? value.getGetMessage() : null;
                if (!(result == null || result.length() == 0) && !StringsKt.equals(result, "coming soon", true)) {
                    new MessageDialog(context, null, result, 17, null, null).show();
                } else {
                    ToastHelper.INSTANCE.showComingSoon();
                }
            }
        } else {
            RouteHelper.instance.reportEvent(context, menu.getId());
        }
    }

    /**
     * Thin entry points for callers outside the fragment; each one delegates to HomeViewModel.
     */
    public final void loadHomeData() {
        getViewModel().loadMenuCategories();
    }

    public final void refreshHome() {
        getViewModel().refreshData();
    }

    /**
     * Shows "Kiswahili" and stores "en", the same values toggleLanguage writes when switching to
     * English.
     */
    public final void switchToEnglish(Context context) {
        getContentBinding().titleText.setText("Kiswahili");
        LocaleHelper.setLanguage(context, Locale.ENGLISH);
        PreferencesHelper.saveData("LANGUAGES", "en");
    }

    /**
     * Needs an attached BaseActivity and a set videoViewModel. The adapter starts with an empty
     * list, and the HomeBanner observer later fills the carousel through setDatas. The adapter
     * observes the fragment's lifecycle, while the banner view is tied to the activity's.
     */
    public final void initBanner() {
        final BaseActivity baseActivity = getBaseActivity();
        if (baseActivity == null) return;
        getContentBinding().bannerView.addBannerLifecycleObserver(baseActivity).setIndicator(new RectangleIndicator(baseActivity));
        MyBannerAdapter adapter = new MyBannerAdapter(CollectionsKt.emptyList());
        adapter.setBanner(getContentBinding().bannerView);
        getLifecycle().addObserver(adapter);

        VideoViewModel videoViewModel = this.videoViewModel;
        if (videoViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("videoViewModel");
            videoViewModel = null;
        }
        adapter.setVideoViewModel(videoViewModel);
        this.bannerAdapter = adapter;

        adapter.setBanner(getContentBinding().bannerView);

        getContentBinding().bannerView.setAdapter(this.bannerAdapter);
    }

    /**
     * Restores the language after the base data setup, so the title text reflects the stored
     * choice.
     */
    @Override
    public void initData() {
        super.initData();
        restoreLanguage();
    }

    /**
     * 恢复语言
     */
    public final void restoreLanguage() {
        // Stored value "en" applies Locale.ENGLISH and shows "Kiswahili" (the language to switch
        // to); "sw" applies Kiswahili and shows "English". Any other stored value changes nothing.
        BaseActivity baseActivity = this.getBaseActivity();
        if (baseActivity == null) {
            return;
        }
        final String language = PreferencesHelper.getData("LANGUAGES");
        // A missing or empty value makes this write en, so toggleLanguage, which acts only on en
        // or sw, has a value to switch from.
        if (TextUtils.isEmpty(language)) {
            PreferencesHelper.saveData("LANGUAGES", "en");
            LocaleHelper.setLanguage(baseActivity, Locale.ENGLISH);
            getContentBinding().titleText.setText("Kiswahili");
        } else if (Intrinsics.areEqual(language, "en")) {
            LocaleHelper.setLanguage(baseActivity, Locale.ENGLISH);
            getContentBinding().titleText.setText("Kiswahili");
        } else if (Intrinsics.areEqual(language, "sw")) {
            LocaleHelper.setLanguage(baseActivity, new Locale("sw"));
            getContentBinding().titleText.setText("English");
        }
    }

    /**
     * Hands an activity result to the scan helper together with the scan view model. data must not
     * be null, and nothing happens without a BaseActivity.
     */
    public final void handleScanResult(int requestCode, int resultCode, Intent data) {
        Intrinsics.checkNotNullParameter(data, "data");
        BaseActivity baseActivity = getBaseActivity();
        if (baseActivity == null) {
            return;
        }
        QrScanHelper scanHelper = getScanHelper();
        ScanCodeViewModel scanCodeViewModel = this.scanCodeViewModel;
        if (scanCodeViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("scanCodeViewModel");
            scanCodeViewModel = null;
        }
        scanHelper.onScanResult(baseActivity, requestCode, resultCode, data, scanCodeViewModel);
    }

    /**
     * Bound to the content layout as menuModel. reset zeroes lastClickTime and clickCount, and
     * onEnvSwitched calls it when the environment flag turns false.
     */
    public final class HomeClickHandler {
        public long lastClickTime;
        public int clickCount;

        HomeClickHandler() {
        }

        public final void reset() {
            this.lastClickTime = 0L;
            this.clickCount = 0;
        }

        public final void openSearch() {
            BaseActivity baseActivity = HomeFragment.this.getBaseActivity();
            if (baseActivity == null) return;
            SearchActivity.Companion.start(baseActivity);
        }

        /**
         * Flips the stored value between en and sw and sets the title to the name of the other
         * language. Any other stored value, null included, changes nothing. MainActivity is
         * relaunched only when LocaleHelper.setLanguage returns true.
         */
        public final void toggleLanguage() {
            boolean need;
            BaseActivity baseActivity = HomeFragment.this.getBaseActivity();
            if (baseActivity == null) {
                return;
            }
            need = false;
            final String language = PreferencesHelper.getData("LANGUAGES");

            if (Intrinsics.areEqual(language, "en")) {
                need = LocaleHelper.setLanguage(baseActivity, new Locale("sw"));
                PreferencesHelper.saveData("LANGUAGES", "sw");
                getContentBinding().titleText.setText("English");
            } else if (Intrinsics.areEqual(language, "sw")) {
                need = LocaleHelper.setLanguage(baseActivity, Locale.ENGLISH);
                PreferencesHelper.saveData("LANGUAGES", "en");
                getContentBinding().titleText.setText("Kiswahili");
            }

            if (need) {
                MainActivity.launcher.start(baseActivity);
            }
        }

        /**
         * Returns true at once when LoginStateChecker reports a login. Otherwise clears the stored
         * user, the user cache and the IM SDK, calls ChatSession.login with nulls and opens the
         * login screen, then also returns true.
         */
        public final boolean logoutIfNeeded() {
            if (LoginStateChecker.INSTANCE.isLoggedIn()) {
                return true;
            }

            UserHelper.removeUser();
            UserCacheManager.INSTANCE.clear();
            V2TIMManager.getInstance().unInitSDK();

            ChatSession.INSTANCE.login(null, null);
            LoginActivity.startLoginActivity(HomeFragment.this.getBaseActivity());
            return true;
        }

        /**
         * When coupon message routing is enabled, it routes exactly like onLoadMore. Otherwise it
         * opens the current banner item's goods detail, or the goods platform when that item has a
         * null or empty goods id. Logged-in users get the regular pages and guests get the tourist
         * ones.
         */
        public final void onBannerClick() {
            BaseActivity baseActivity = HomeFragment.this.getBaseActivity();
            if (baseActivity == null) return;

            if (RouteHelper.CouponMessageRouter.instance.isEnabled()) {
                if (UserHelper.isLogin()) {
                    CouponHomeActivity.Companion.start$default(CouponHomeActivity.Companion, baseActivity, null, null, 6, null);
                } else {
                    LoginActivity.startLoginActivity(baseActivity);
                }
            } else {
                MyBannerAdapter adapter = bannerAdapter;
                if (adapter == null) return;
                // getCurrentData is read only when the adapter holds at least one item.
                if (adapter.getItemCount() <= 0) return;
                final String id = adapter.getCurrentData().getGoodsId();
                if (id == null || id.length() == 0) {
                    if (UserHelper.isLogin()) {
                        GoodsPlatformActivity.Launcher.start(baseActivity, false);
                    } else {
                        com.calvetec.app.ui.tourist.GoodsPlatformActivity.Companion.start(baseActivity);
                    }
                    return;
                }
                if (UserHelper.isLogin()) {
                    GoodsDetailActivity.Companion.start(baseActivity, id, null, 2);
                } else {
                    com.calvetec.app.ui.tourist.GoodsDetailActivity.Companion.start(baseActivity, id, null);
                }
            }
        }
    }

    public static final class Companion {
        public final HomeFragment newInstance() {
            return new HomeFragment();
        }
    }
}
