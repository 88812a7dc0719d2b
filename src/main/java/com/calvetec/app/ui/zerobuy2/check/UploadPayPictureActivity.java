/*
 * Screen where the user attaches two pictures to an order and submits them. handleIntent copies
 * the order id and number extras into the view model. observeData then renders what the view model
 * publishes: the order details as text, a check-result index as a pointing-hand animation over
 * that thumbnail, and a submit result as a toast followed by navigation. Each thumbnail opens a
 * single-item gallery picker, directly or after a permission request, and the picker callback
 * stores the path in the view model. System back, the title bar back button and a submit result
 * all open the upload manager screen and finish this one.
 */
package com.calvetec.app.ui.zerobuy2.check;

import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Build;
import android.view.View;
import android.view.animation.ScaleAnimation;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import app.guide.AnimationFactory;
import app.guide.ViewLocationHelper;

import com.calvetec.app.ui.my.offline.OrderPrintActivity;
import com.taldefen.batteryhappy.bean.MarketListBean;
import com.taldefen.batteryhappy.bean.ScanSotreBean;
import com.taldefen.batteryhappy.bean.SellCartDetailBean;
import com.taldefen.batteryhappy.ui.OrderDetailActivity;

import app.util.MainThreadHandler;
import app.util.NumberFormatter;

import databinding.LayoutOrderBinding;
import app.databinding.ZeroBuyUploadPayBinding;

import dorvezo.app.lib.view.TitleBarView;

import com.calvetec.app.util.StatusBarUtils;
import dalvito.base2.BaseActivity;
import dalvito.base2.mvvm.page.BasePageMvvmActivity;

import app.media.ImageCompressor;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.luck.picture.lib.config.SelectMimeType;

import com.permissionx.guolindev.PermissionX;

import com.luck.picture.lib.basic.PictureSelector;

import ce.PictureImageEngine;

import j8.ToastHelper;

public final class UploadPayPictureActivity extends BasePageMvvmActivity<ZeroBuyUploadPayBinding, UploadPayPictureViewModel> {

    private static final String KEY_PAGE_ORDER_ID = "KEY_PAGE_ORDER_ID";
    private static final String KEY_PAGE_ORDER_NUMBER = "KEY_PAGE_ORDER_NUMBER";

    public static final Companion Companion = new Companion();

    /**
     * One animation instance is reused each time the hand is shown; a scroll or an out-of-range
     * check index clears it.
     */
    public final ScaleAnimation handAnimation = AnimationFactory.INSTANCE.createHandAnimation();
    /**
     * Thumbnails in index order, filled in initClickListener: position 0 is the first image and 1
     * the second, matching the integers posted by the check-result LiveData. While the list is
     * empty, every index takes the hiding branch.
     */
    public final List<View> thumbnailViews = new ArrayList();

    public static final class Companion {
        public Companion() {
        }

        /**
         * A null id or number is stored as a null extra and read back as null, which handleIntent
         * then turns into an empty string.
         */
        public final void start(Context context, String orderId, String orderNumber) {
            Intent intent = new Intent(context, UploadPayPictureActivity.class);
            intent.putExtra(KEY_PAGE_ORDER_ID, orderId);
            intent.putExtra(KEY_PAGE_ORDER_NUMBER, orderNumber);

            context.startActivity(intent);
        }

        public final String getOrderId(Intent intent) {
            return intent.getStringExtra(KEY_PAGE_ORDER_ID);
        }

        public final String getOrderNumber(Intent intent) {
            return intent.getStringExtra(KEY_PAGE_ORDER_NUMBER);
        }
    }

    @Override
    public void observeData() {
        super.observeData();
        // Fills the order header from the MarketListBean and ignores a null value. When info is
        // missing, the shop and date fields print the word null, e.g. "Shop: null".
        getViewModel().getLiveData().observe(this, new LiveDataObserverWrapper((Function1<MarketListBean, Unit>) data -> {
            if (data == null) return Unit.INSTANCE;

            MarketListBean listBean = data;
            LayoutOrderBinding infoBean = getContentBinding().layoutOrder;
            TextView tvShop = infoBean.shopNameText;
            MarketListBean.InfoBean info = listBean.getInfo();
            tvShop.setText("Shop: " + (info != null ? info.getShopName() : null));
            infoBean.customerNameText.setText("Customer: " + listBean.getCustomer());
            MarketListBean.InfoBean dateInfo = listBean.getInfo();
            infoBean.dateText.setText(String.valueOf(dateInfo != null ? dateInfo.getDate() : null));

            TextView tvQuantity = infoBean.quantityText;
            MarketListBean.InfoBean billInfo = listBean.getInfo();
            MarketListBean.InfoBean freeInfo = listBean.getInfo();
            // Builds a line of the form "<bill> pcs + <free> pcs for Free" from bill_qty and
            // free_qty; with no info, both numbers are formatted from null.
            tvQuantity.setText(new StringBuilder().append(NumberFormatter.instance.formatNumber(billInfo != null ? Integer.valueOf(billInfo.bill_qty) : null)).append(" pcs + ").append(NumberFormatter.instance.formatNumber(freeInfo != null ? Integer.valueOf(freeInfo.free_qty) : null)).append(" pcs for Free").toString());

            // The view model's check state is updated each time order data is rendered, the same
            // call a scroll makes.
            getViewModel().updateCheckState();
            return Unit.INSTANCE;
        }));

        getViewModel().getCheckResultLiveData().observe(this, new LiveDataObserverWrapper((Function1<Integer, Unit>) integer -> {
            // A null emission throws here instead of hiding the hand.
            Intrinsics.checkNotNull(integer);
            // An index inside the list shows the hand over that thumbnail; anything else, e.g. -1,
            // or 2 with two thumbnails, stops the animation and hides the hand.
            if (integer >= 0 && integer < thumbnailViews.size()) {
                View view = CollectionsKt.getOrNull(thumbnailViews, integer);
                if (view == null) return Unit.INSTANCE;

                // Posted to the view's queue, so the location is read after this observer returns
                // and pending layout has run, not during the LiveData dispatch.
                view.post(() -> {
                    Point point = ViewLocationHelper.INSTANCE.getLocation(view);
                    // Shift into content coordinates below the status bar and the title bar
                    point.y -= (StatusBarUtils.INSTANCE.getStatusBarHeight() + getBinding().topContainer.getHeight());
                    AnimationFactory.INSTANCE.moveViewTo(getContentBinding().ivHand, point.x, point.y);

                    getContentBinding().ivHand.startAnimation(handAnimation);
                    getContentBinding().ivHand.setVisibility(View.VISIBLE);
                });

            } else {
                getContentBinding().ivHand.clearAnimation();
                getContentBinding().ivHand.setVisibility(View.GONE);
            }
            return Unit.INSTANCE;
        }));

        // The Boolean is not inspected: any emission shows the success toast and, 2000 ms later on
        // the main thread, leaves for the upload manager.
        getViewModel().getSubmitResultLiveData().observe(this, new LiveDataObserverWrapper((Function1<Boolean, Unit>) success -> {
            ToastHelper.show$default(ToastHelper.INSTANCE, getSelf(), "Upload Success", 0, false, 12, null);
            MainThreadHandler.instance.postDelayed(2000L, () -> {
                navigateToUploadManager();
            });
            return Unit.INSTANCE;
        }));
    }

    @Override
    public UploadPayPictureViewModel createViewModel() {
        // NewInstanceFactory builds the view model with its no-argument constructor, and the
        // provider keeps one instance per activity across configuration changes.
        return new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(UploadPayPictureViewModel.class);
    }

    /**
     * Finishing right after the start removes this screen, so going back from the upload manager
     * does not return here.
     */
    public final void navigateToUploadManager() {
        UploadManagerActivity.UploadManagerLauncher.start$default(UploadManagerActivity.launcher, getSelf(), 0, 2, null);
        finish();
    }

    @Override
    public void initClickListener() {
        super.initClickListener();
        // The add order fixes the indexes that the check-result observer maps to thumbnails.
        thumbnailViews.add(getContentBinding().ivFirstImage);
        thumbnailViews.add(getContentBinding().ivSecondImage);

        // The static handlers receive the activity explicitly, so the lambdas only forward this
        // and the clicked view.
        getContentBinding().ivFirstImage.setOnClickListener(view -> onFirstPictureClick(this, view));
        getContentBinding().ivSecondImage.setOnClickListener(view -> onSecondPictureClick(this, view));

        getContentBinding().tvSubmit.setOnClickListener(view -> onConfirmClick(this, view));
        getContentBinding().layoutOrder.containerLayout.setOnClickListener(view -> onShopInfoClick(this, view));

        // Every scroll event, even a one-pixel move, clears the hand animation and asks the view
        // model to re-check; the check observer then decides whether to show the hand again.
        getContentBinding().scrollView.setOnScrollChangeListener((View.OnScrollChangeListener) (view, scrollX, scrollY, oldScrollX, oldScrollY) -> onThumbnailScrolled(this, view, scrollX, scrollY, oldScrollX, oldScrollY));
    }

    public static final void onFirstPictureClick(UploadPayPictureActivity activity, View view) {
        // From API 29 the picker opens at once; below that, WRITE_EXTERNAL_STORAGE is requested
        // first and the permission callback opens the same picker only on a full grant. Both
        // routes store the pick in the first slot.
        if (Build.VERSION.SDK_INT >= 29) {
            PictureSelector.create(activity).openGallery(SelectMimeType.ofAll()).setImageEngine(PictureImageEngine.create()).setCompressEngine(new ImageCompressor()).setMaxSelectNum(1).forResult(new FirstPictureResultCallback(activity));
        } else {
            PermissionX.init(activity).permissions("android.permission.WRITE_EXTERNAL_STORAGE").request(new FirstPicturePermissionCallback(activity, activity));
        }
    }

    public static final void onSecondPictureClick(UploadPayPictureActivity activity, View view) {
        // Mirrors the first-slot handler, but both routes write to the second picture path and
        // thumbnail.
        if (Build.VERSION.SDK_INT >= 29) {
            PictureSelector.create(activity).openGallery(SelectMimeType.ofAll()).setImageEngine(PictureImageEngine.create()).setCompressEngine(new ImageCompressor()).setMaxSelectNum(1).forResult(new SecondPictureResultCallback(activity));
        } else {
            PermissionX.init(activity).permissions("android.permission.WRITE_EXTERNAL_STORAGE").request(new SecondPicturePermissionCallback(activity, activity));
        }
    }

    public static final void onConfirmClick(UploadPayPictureActivity activity, View view) {
        // Submission is left to the view model; its outcome comes back through the submit-result
        // observer.
        activity.getViewModel().submitPictures();
    }

    public static final void onShopInfoClick(UploadPayPictureActivity activity, View view) {
        // When the view model reports a query keyword, which handleIntent sets from the order id
        // extra, the order detail screen opens. Otherwise the loaded order is converted for the
        // print screen, and nothing happens if no order has loaded yet.
        if (activity.getViewModel().hasQueryKeyword()) {
            OrderDetailActivity.start(activity.getSelf(), activity.getViewModel().getQueryKeyword(), activity.getViewModel().getShopRelation());
            return;
        }

        MarketListBean marketListBean = activity.getViewModel().getLiveData().getValue();
        if (marketListBean == null) return;

        ScanSotreBean scanStoreBean = ScanSotreBean.convert(marketListBean);
        SellCartDetailBean sellCartBean = SellCartDetailBean.convert(marketListBean);

        OrderPrintActivity.OrderPrintArgs printArgs = OrderPrintActivity.args;
        BaseActivity baseActivity = activity.getSelf();
        // Only the cart conversion is checked; a null result throws here before the print screen
        // starts.
        Intrinsics.checkNotNull(sellCartBean);
        OrderPrintActivity.OrderPrintArgs.startWithDefaults(printArgs, baseActivity, sellCartBean, scanStoreBean, null, false, 0, false, false, 64, null);
    }

    public static final void onThumbnailScrolled(UploadPayPictureActivity activity, View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        activity.getContentBinding().ivHand.clearAnimation();
        activity.getViewModel().updateCheckState();
    }

    /**
     * These static accessors let the picker callbacks in this package reach the view model and the
     * content binding.
     */
    public static final UploadPayPictureViewModel viewModelOf(UploadPayPictureActivity activity) {
        return activity.getViewModel();
    }

    public static final ZeroBuyUploadPayBinding bindingOf(UploadPayPictureActivity activity) {
        return activity.getContentBinding();
    }

    @Override
    public void handleIntent(Intent intent) {
        super.handleIntent(intent);

        // Missing extras become empty strings, so the view model never receives null for the
        // keyword or the filter.
        UploadPayPictureViewModel viewModel = getViewModel();
        String orderId = Companion.getOrderId(intent);
        if (orderId == null) orderId = "";
        viewModel.setQueryKeyword(orderId);

        UploadPayPictureViewModel viewModel2 = getViewModel();
        String orderNumber = Companion.getOrderNumber(intent);
        if (orderNumber == null) orderNumber = "";
        viewModel2.setQueryFilter(orderNumber);
    }

    @Override
    public ZeroBuyUploadPayBinding createContentBinding() {
        ZeroBuyUploadPayBinding inflate = ZeroBuyUploadPayBinding.inflate(getLayoutInflater());
        return inflate;
    }

    @Override
    public View getHeaderView() {
        // The title bar back button runs through BackClickAction to the same navigation as system
        // back.
        return new TitleBarView(getSelf(), null, 2, null).setTitle("Upload Goods & Payment Pictures").setOnBackClick(new BackClickAction());
    }

    /**
     * Function0 wrapper for the title bar back click; invoke returns Unit, as Kotlin callers of a
     * Function0 returning Unit expect.
     */
    private final class BackClickAction extends Lambda implements Function0 {
        BackClickAction() {
            super(0);
        }

        @Override
        public Object invoke() {
            onBackClick();
            return Unit.INSTANCE;
        }

        private final void onBackClick() {
            navigateToUploadManager();
        }
    }

    @Override
    public void onBackPressed() {
        // super is never called, so system back always opens the upload manager and finishes this
        // screen instead of simply closing it.
        navigateToUploadManager();
    }
}
