/*
 * Activity page that shows the user's shop card and a menu of point, coupon and promotion entries,
 * driven by ShareShopViewModel. Its LiveData carries store info, user state, badge counts, point
 * values, gift status and activity status, and observeViewModel copies each into the content
 * binding. One ShareActions instance handles clicks from both the title bar and the content
 * layout, while initClickListener wires three menu rows whose target depends on the LiveData
 * values at click time. A WorkTaskViewModel is created lazily and shared: share() stores the task
 * info in it and onActivityResult hands it to ShareHelper. onRestart reloads the data so the card
 * is current when the user comes back to this page.
 */
package com.calvetec.app.ui.my;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import xd.ApiConstants;

import com.calvetec.app.ui.ChangePictureActivity;
import com.calvetec.app.ui.pointgift.PointGiftHomeActivity;
import com.calvetec.app.ui.pointgift.WorkTaskViewModel;
import com.calvetec.app.ui.shop.ShopHomeActivity;
import com.calvetec.app.ui.shop.fans.FansActivity;
import com.calvetec.app.ui.zerobuy2.CouponHomeActivity;
import com.calvetec.lib.cache.StoreInfoBeanCache;
import com.calvetec.lib.network.BaseResponse;
import com.calvetec.lib.network.bean.PointValue;
import com.calvetec.lib.network.bean.ShopBean;
import com.calvetec.lib.network.bean.StoreInfoBean;
import com.corelibs.utils.UserHelper;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.tencent.qcloud.tuicore.component.UnreadCountTextView;
import com.taldefen.batteryhappy.R;

import app.databinding.MyProfileBinding;
import app.databinding.ShareShopTitleBarBinding;

import app.dialog3.RemindDialog;

import dalvito.base.mvvm.page.BasePageMvvmActivity;

import density.DensityUtil;

import extensions.BadgeUtil;
import app.media.ImageLoader;

import app.helpers.ShareHelper;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import sharesheet.ShareSheetFragment;

import j8.ToastHelper;

import app.util.NumberFormatter;

import kotlin.text.StringsKt;

/**
 * Shows the user's shop card with its QR code, fans and activation counts, and menu entries
 * for gift points, coupons and the zero-buy promotion.
 */
public final class ShareShopActivity extends BasePageMvvmActivity<MyProfileBinding, ShareShopViewModel> {

    /**
     * Layout resource for the page body, returned by getContentLayoutId.
     */
    public final int layoutId = R.layout.new_activity_share_shop;
    /**
     * Builds the WorkTaskViewModel on the first getWorkTaskViewModel call; because it is scoped to
     * this activity, share() and onActivityResult get the same instance.
     */
    public final Lazy lazy = LazyKt.lazy(new WorkTaskProvider());

    /**
     * Single handler object passed to both the title bar binding and the content binding, so both
     * layouts call the same methods.
     */
    public final ShareActions actions = new ShareActions();

    public static final class Launcher {
        public Launcher() {
        }

        public final void start(Context context) {
            /**
             * open the activity from given context
             */
            context.startActivity(new Intent(context, ShareShopActivity.class));
        }
    }

    /**
     * Click handlers bound from the layouts.
     */
    public final class ShareActions {

        /**
         * open the page for changing the shop photos
         */
        public void openChangePicture() {
            // Uses the store info already loaded by the view model; if it has not arrived yet or
            // has no shop, the click does nothing.
            StoreInfoBean storeInfoBeanValue = getViewModel().getLiveData().getValue();
            if (storeInfoBeanValue != null) {
                ShopBean shopBean = storeInfoBeanValue.getShop();
                if (shopBean != null) {
                    ChangePictureActivity.starter.start(getActivity(), shopBean.getShopFrontPhoto(), shopBean.getStorePhotos());
                }
            }
        }

        /**
         * open share page
         */
        public void share() {
            // Invite code is built from the current user id; checkNotNull throws a
            // NullPointerException if the builder returns null.
            String inviteCode = ApiConstants.buildInviteCode(String.valueOf(UserHelper.getUserId()), null);
            Intrinsics.checkNotNull(inviteCode);
            // Photo, name and id come from three separate reads of the cache. String.valueOf turns
            // a missing value into the text "null", so an empty cache yields "null" strings rather
            // than null fields.
            StoreInfoBean photoInfo = StoreInfoBeanCache.INSTANCE.getValue();
            ShopBean photoShop = photoInfo != null ? photoInfo.getShop() : null;
            String shopPhoto = String.valueOf(photoShop != null ? photoShop.getShopFrontPhoto() : null);
            StoreInfoBean nameInfo = StoreInfoBeanCache.INSTANCE.getValue();
            ShopBean nameShop = nameInfo != null ? nameInfo.getShop() : null;
            String shopName = String.valueOf(nameShop != null ? nameShop.getShopName() : null);
            StoreInfoBean idInfo = StoreInfoBeanCache.INSTANCE.getValue();
            ShopBean idShop = idInfo != null ? idInfo.getShop() : null;
            String shopId = String.valueOf(idShop != null ? idShop.getGetId() : null);
            // Task info is saved in the shared WorkTaskViewModel before the sheet opens, so the
            // result delivered later to onActivityResult can be matched to it.
            WorkTaskViewModel.WorkTaskInfo taskInfo = new WorkTaskViewModel.WorkTaskInfo(1001, inviteCode, null, null, shopPhoto, shopName, shopId, false);
            getWorkTaskViewModel().setTaskInfo(taskInfo);
            // The sheet is shown as a fragment under the tag "share_fragment".
            ShareSheetFragment.Factory.newInstance(taskInfo).show(getSupportFragmentManager(), "share_fragment");

        }

        /**
         * go to shop home page
         */
        public void openShopHome() {
            // Opens the shop home for the current user, passing the user id as a string along with
            // two boolean flags.
            ShopHomeActivity.Companion.start(getActivity(), String.valueOf(UserHelper.getUserId()), true, false);
        }


        /**
         * open fans page on tab 2
         */
        public void openFansOfShop() {
            FansActivity.Companion.start(getActivity(), 2);
        }

        /**
         * open fans page on tab 0
         */
        public void openFansOfUser() {
            FansActivity.Companion.start(getActivity(), 0);
        }

        /**
         * Opens no page itself; it calls ShareHelper.shareApp with this activity.
         */
        public void openPromoPage() {
            ShareHelper.instance.shareApp(getActivity());
        }

    }


    @Override
    public ShareShopViewModel createViewModel() {
        // NewInstanceFactory creates the view model through its no-argument constructor; the
        // instance is tied to this activity and kept across configuration changes.
        return new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(ShareShopViewModel.class);
    }

    @Override
    public View createTopView() {
        // The title bar is inflated from its own binding and given the shared actions, so its
        // buttons reach the same handlers as the content layout.
        ShareShopTitleBarBinding titleBinding = ShareShopTitleBarBinding.inflate(getLayoutInflater());
        titleBinding.setPresenter(actions);
        return titleBinding.getRoot();
    }

    @Override
    public void initClickListener() {
        super.initClickListener();
        // Verified sellers open the point gift home with their total points, or 0 if point data
        // has not loaded. Everyone else gets feedback based on the gift status response.
        getContentBinding().walletLayout.setOnClickListener(view -> {
            boolean isAuto = getViewModel().isSellerVerified();
            if (isAuto) {
                PointValue pointValue = getViewModel().getPointValue().getValue();
                PointGiftHomeActivity.navigator.start(getActivity(), pointValue != null ? pointValue.getTotal_num() : 0);
            } else {
                BaseResponse fValue = (BaseResponse) getViewModel().getPointGiftStatus().getValue();
                String message = fValue == null ? null : fValue.getGetMessage();
                // The contains check ignores case, so a message such as "Coming Soon next week"
                // produces the toast. A null or empty message also produces the toast; any other
                // text is shown in a dialog.
                if (message == null || message.length() == 0 || StringsKt.contains(message, "coming soon", true)) {
                    ToastHelper.INSTANCE.showComingSoon();
                    return;
                }
                RemindDialog remindDialog = new RemindDialog(this, null, message, 17, null, null, 34, null);
                remindDialog.show();
            }
        });
        // Chooses by activity status: 1 opens coupon home; 2 opens it only when the seller code is
        // TRUE and otherwise shows the promotion-over toast; null or any other value shows coming
        // soon. For example, status 2 with seller code false shows the promotion-over toast.
        getContentBinding().bannerLayout.setOnClickListener(view -> {
            Integer valueOf = getViewModel().getActivityStatus().getValue();
            if (valueOf == null || valueOf.intValue() != 1) {
                if (valueOf != null && valueOf.intValue() == 2) {
                    Boolean isSeller = (Boolean) getViewModel().getSellerCode().getValue();
                    if (Intrinsics.areEqual(isSeller, Boolean.TRUE)) {
                        CouponHomeActivity.Launcher.startDefault(CouponHomeActivity.launcher, getActivity(), null, 2, null);
                    } else {
                        ToastHelper.show$default(ToastHelper.INSTANCE, getActivity(), "The promotion is over, pls wait for the next promotion", 0, false, 4, null);
                    }
                } else {
                    ToastHelper.INSTANCE.showComingSoon();
                }
            } else {
                CouponHomeActivity.Launcher.startDefault(CouponHomeActivity.launcher, getActivity(), null, 2, null);
            }
        });
        getContentBinding().shopLayout.setOnClickListener(view -> {
            // Opens the coupon home from the coupon package, not zerobuy2, when the user is a
            // verifier or the current activity code is 1.
            if (UserHelper.isLygVerifier() || getViewModel().getCurrentActivityCode() == 1) {
                com.calvetec.app.ui.coupon.CouponHomeActivity.Companion.start$default(com.calvetec.app.ui.coupon.CouponHomeActivity.Companion, getActivity(), null, null, 6, null);
            } else {
                ToastHelper.INSTANCE.showComingSoon();
            }
        });
    }

    @Override
    public void setBindingViewModel(ShareShopViewModel viewModel) {
        // Gives the content layout the shared ShareActions as its listener.
        getContentBinding().setListener(actions);
    }

    @Override
    public void observeViewModel() {
        super.observeViewModel();
        // A null store info is ignored, so the views keep whatever they last showed.
        getViewModel().getLiveData().observe(this, new FunctionObserver((Function1<StoreInfoBean, Unit>) storeInfoBean -> {
            if (storeInfoBean == null) {
                return Unit.INSTANCE;
            }
            ShopBean shop = storeInfoBean.getShop();
            ImageLoader.loadImage$default(getContentBinding().ivAvatar, shop != null ? shop.getShopFrontPhoto() : null, null, R.drawable.ic_default_avatar_web, 2, null);
            getContentBinding().addressText.setText(shop != null ? shop.getShopName() : null);
            // The fans count goes to pointsText and the total activation count to refundText, each
            // passed through NumberFormatter.
            getContentBinding().pointsText.setText(NumberFormatter.instance.formatNumber(shop != null ? Integer.valueOf(shop.getGetFansCount()) : null));
            getContentBinding().refundText.setText(NumberFormatter.instance.formatString(shop != null ? shop.getTotalActivation() : null));
            QMUIRoundButton loginButton = getContentBinding().loginButton;
            // The button is shown only for users who are not the boss, and its label is the boss
            // shop's name.
            loginButton.setVisibility(storeInfoBean.isBoss() ? View.GONE : View.VISIBLE);
            ShopBean bossShop = storeInfoBean.getBossShop();
            loginButton.setText(bossShop != null ? bossShop.getShopName() : null);
            ImageLoader.loadImage$default(getContentBinding().ivQr, shop != null ? shop.getQrCodeUrl() : null, null, 0, 6, null);
            String signEn = shop != null ? shop.getSign_en() : null;
            // The sign defaults to an empty string, and shop role and boss role default to 0 and
            // level to 1, so bindWithLineBreak gets values even when a shop is missing.
            if (signEn == null) {
                signEn = "";
            }
            getContentBinding().authView2.bindWithLineBreak(shop != null ? shop.getShop_role() : 0, bossShop != null ? bossShop.getShop_role() : 0, shop != null ? shop.getLevel() : 1, signEn);
            return Unit.INSTANCE;
        }));
        getViewModel().getUserState().observe(this, new FunctionObserver((Function1<Boolean, Unit>) aBoolean -> {
            View view = getContentBinding().viewAuth;
            // Only an exact TRUE shows the auth view; false or null hide it.
            view.setVisibility(Intrinsics.areEqual(aBoolean, Boolean.TRUE) ? View.VISIBLE : View.GONE);
            return Unit.INSTANCE;
        }));
        getViewModel().getSellerState().observe(this, new FunctionObserver((Function1<Integer, Unit>) sellerCount -> {
            UnreadCountTextView viewMessageCount = getContentBinding().tvMenuCouponCount;
            // The count is shown only when above zero, and BadgeUtil receives the same count.
            viewMessageCount.setText(String.valueOf(sellerCount));
            viewMessageCount.setVisibility(sellerCount > 0 ? View.VISIBLE : View.GONE);
            BadgeUtil.updateBadge(getContentBinding().tvMenuCouponCount, sellerCount);
            return Unit.INSTANCE;
        }));
        getViewModel().getPointCount().observe(this, new FunctionObserver((Function1<Integer, Unit>) zeroCount -> {
            UnreadCountTextView viewZeroCount = getContentBinding().tvMenuZeroCount;
            viewZeroCount.setText(String.valueOf(zeroCount));
            viewZeroCount.setVisibility(zeroCount > 0 ? View.VISIBLE : View.GONE);
            BadgeUtil.updateBadge(getContentBinding().tvMenuZeroCount, zeroCount);
            return Unit.INSTANCE;
        }));
        getViewModel().getSellerCode().observe(this, new FunctionObserver((Function1<Boolean, Unit>) isAuto -> {
            boolean isZeroIcon = isAuto;
            getContentBinding().ivMenuZeroIcon.setVisibility(isZeroIcon ? View.VISIBLE : View.GONE);
            return Unit.INSTANCE;
        }));
        getViewModel().getPointGiftStatus().observe(this, new FunctionObserver((Function1<BaseResponse, Unit>) response -> {
            // This observer only hides the gift value and "new" views for unverified users.
            // Showing them is left to the point value observer below.
            boolean isAuto = getViewModel().isSellerVerified();
            if (!isAuto){
                getContentBinding().tvMenuGiftPointValue.setVisibility(View.GONE);
                getContentBinding().tvMenuGiftNew.setVisibility(View.GONE);
            }
            return Unit.INSTANCE;
        }));
        getViewModel().getPointValue().observe(this, new FunctionObserver((Function1<PointValue, Unit>) signPointValue -> {
            if (signPointValue == null) {
                return Unit.INSTANCE;
            }
            // Example: total 1500 and today 0 gives the formatted total and an empty "new" text,
            // which is then hidden. Total 0 gives the labels "Gift" and "new" instead.
            if (signPointValue.getTotal_num() > 0) {
                getContentBinding().tvMenuGiftPointValue.setText(NumberFormatter.instance.formatNumber(signPointValue.getTotal_num()));
                if (signPointValue.getToday_num() < 1) {
                    getContentBinding().tvMenuGiftNew.setText("");
                } else {
                    getContentBinding().tvMenuGiftNew.setText("+" + NumberFormatter.instance.formatNumber(signPointValue.getToday_num()));
                }
            } else {
                getContentBinding().tvMenuGiftPointValue.setText("Gift");
                getContentBinding().tvMenuGiftNew.setText("new");
            }
            // The "new" label needs both a verified seller and non-empty text to be visible.
            getContentBinding().tvMenuGiftNew.setVisibility(getViewModel().isSellerVerified() && !TextUtils.isEmpty(getContentBinding().tvMenuGiftNew.getText()) ? View.VISIBLE : View.GONE);
            // The offset grows with the label length: "+25" has length 3, so the label shifts by
            // dp2px(6).
            getContentBinding().tvMenuGiftNew.setTranslationX(DensityUtil.dp2px(getContentBinding().tvMenuGiftNew.getText().toString().length() + 3));
            // The point value is visible for verified sellers and hidden for everyone else.
            getContentBinding().tvMenuGiftPointValue.setVisibility(getViewModel().isSellerVerified() ? View.VISIBLE : View.GONE);
            return Unit.INSTANCE;
        }));
    }

    @Override
    public void initBinding() {
        super.initBinding();
        // Fills the auth view with fixed level values and the "Promotion Shop" label; the user
        // state observer controls whether it is visible.
        getContentBinding().viewAuth.bindLevel(3, 1, 1, "Promotion Shop");
        // Version text is a fixed string, not read from the package.
        getContentBinding().serviceText.setText("Current version: 9.1.8");
    }

    @Override
    public int getContentLayoutId() {
        return layoutId;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes every activity result to ShareHelper together with the shared WorkTaskViewModel
        // that holds the last task info set by share().
        ShareHelper.handleShareResult$default(ShareHelper.instance, requestCode, resultCode, data, getWorkTaskViewModel(), null, 16, null);
    }
    @Override
    public void onRestart() {
        super.onRestart();
        // Reloads the view model data whenever the user returns to this activity from another
        // screen.
        getViewModel().refreshData();
    }

    public final WorkTaskViewModel getWorkTaskViewModel() {
        return (WorkTaskViewModel) lazy.getValue();
    }



    /**
     * Zero-argument Kotlin lambda used as the initializer for lazy; it runs only when
     * getWorkTaskViewModel first reads the value.
     */
    private final class WorkTaskProvider extends Lambda<WorkTaskViewModel> implements Function0<WorkTaskViewModel> {
        WorkTaskProvider() {
            super(0);
        }

        @Override
        public WorkTaskViewModel invoke() {
            return new ViewModelProvider(ShareShopActivity.this, new ViewModelProvider.NewInstanceFactory()).get(WorkTaskViewModel.class);
        }
    }

    /**
     * Shared entry point for opening this page: callers use
     * ShareShopActivity.launcher.start(context).
     */
    public static final Launcher launcher = new Launcher();

}
