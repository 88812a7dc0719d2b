/*
 * Runs the screen where a user attaches a first and a second picture to an order, sees a summary
 * of that order, and submits both. The order id and number come in as intent extras and are stored
 * on the view model by handleIntent; three LiveData streams then drive the page: order data fills
 * the order card, an Integer validation state moves an animated hand hint onto one of the two
 * image views, and a Boolean submit result closes the page. Each picture tap opens a single-image
 * gallery picker, asking for storage permission first below API 29, and the chosen file path goes
 * to the view model and the preview. The hand hint depends on imageViews being filled in
 * initClickListener, because the validation index is looked up in that list. Back, the title-bar
 * back button and a successful submit all end in navigateToUploadManager.
 */
package com.calvetec.app.ui.pointgift.task.order;

import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.animation.ScaleAnimation;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.calvetec.app.ui.my.offline.OrderPrintActivity;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.taldefen.batteryhappy.bean.MarketListBean;
import com.taldefen.batteryhappy.bean.ScanSotreBean;
import com.taldefen.batteryhappy.bean.SellCartDetailBean;
import com.taldefen.batteryhappy.ui.OrderDetailActivity;

import app.databinding.OrderItemBinding;
import databinding.LayoutOrderBinding;
import app.databinding.ZeroBuyUploadPayBinding;

import dorvezo.app.lib.view.TitleBarView;

import com.calvetec.app.util.StatusBarUtils;
import dalvito.base2.BaseActivity;
import dalvito.base2.mvvm.page.BasePageMvvmActivity;

import app.util.MainThreadHandler;
import app.util.NumberFormatter;

import app.media.ImageCompressor;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.permissionx.guolindev.PermissionX;

import com.luck.picture.lib.basic.PictureSelector;

import com.luck.picture.lib.config.SelectMimeType;

import databinding.BaseTitleBarBinding;

import j8.ToastHelper;

import ce.PictureImageEngine;

import app.guide.AnimationFactory;
import app.guide.ViewLocationHelper;
import app.media.ImageLoader;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.utils.PictureFileUtils;
import com.permissionx.guolindev.callback.RequestCallback;
import dalvito.base.util.LogUtil;
import kotlin.Function;
import kotlin.jvm.internal.FunctionAdapter;
import tips.ToastUtil;

/**
 * The page is typed on its content binding and its view model; the base class supplies
 * getContentBinding, getPageViewModel, getSelf and the lifecycle hooks overridden below.
 */
public final class UploadPayPictureActivity extends BasePageMvvmActivity<ZeroBuyUploadPayBinding, UploadPayPictureViewModel> {
    /**
     * Single shared holder for the launch helper and the intent-extra readers, so the extra keys
     * are written and read in one place.
     */
    public static final Companion companion = new Companion(null);
    /**
     * One animation instance is created with the page and reused each time the hand is shown;
     * scrolling and out-of-range indexes clear it from the hand view.
     */
    public final ScaleAnimation handAnimation = AnimationFactory.INSTANCE.createShrinkAnimation();
    /**
     * Position in this list is the index the validation state refers to: the first image view is
     * added at index 0 and the second at index 1.
     */
    public final List imageViews = new ArrayList();

    public static final class Companion {
        public Companion() {
        }

        /**
         * Delegates to the no-argument constructor; the marker argument is ignored.
         */
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Puts both strings into an explicit intent under the two keys that getOrderId and
         * getOrderNumber read back; a null argument fails the Intrinsics check before any intent
         * is built.
         */
        public final void start(Context context, String orderId, String orderNumber) {
            Intrinsics.checkNotNullParameter((Object) context, "context");
            Intrinsics.checkNotNullParameter((Object) orderId, "orderId");
            Intrinsics.checkNotNullParameter((Object) orderNumber, "orderNumber");
            Intent intent = new Intent(context, UploadPayPictureActivity.class);
            intent.putExtra("KEY_PAGE_ORDER_ID", orderId);
            intent.putExtra("KEY_PAGE_ORDER_NUMBER", orderNumber);
            context.startActivity(intent);
        }

        /**
         * Returns null when the extra is absent; handleIntent turns that null into an empty
         * string.
         */
        public final String getOrderId(Intent intent) {
            Intrinsics.checkNotNullParameter((Object) intent, "intent");
            return intent.getStringExtra("KEY_PAGE_ORDER_ID");
        }

        public final String getOrderNumber(Intent intent) {
            Intrinsics.checkNotNullParameter((Object) intent, "intent");
            return intent.getStringExtra("KEY_PAGE_ORDER_NUMBER");
        }
    }

    /**
     * Launches UploadManagerActivity and then finishes this page, so every exit path leaves it off
     * the back stack instead of returning to it later.
     */
    public final void navigateToUploadManager() {
        UploadManagerActivity.Launcher.start$default(UploadManagerActivity.launcher, getSelf(), 0, 2, null);
        finish();
    }

    /**
     * Each observer is bound to this activity's lifecycle, so callbacks stop when the page is
     * destroyed and the latest value is delivered again after it restarts.
     */
    @Override
    public void observeData() {
        super.observeData();
        // The order data stream feeds OrderInfoCallback, which fills the order card and then asks
        // the view model to validate again.
        LiveData marketListData = getPageViewModel().getLiveData();
        final OrderInfoCallback orderInfoCallback = new OrderInfoCallback();
        marketListData.observe(this, new FunctionObserver(orderInfoCallback));
        // The validation stream carries the index of the image view the hand should point at; any
        // index outside the list hides the hand.
        LiveData validationStateData = getPageViewModel().getValidationStateData();
        final HandGuideCallback handGuideCallback = new HandGuideCallback();
        validationStateData.observe(this, new FunctionObserver(handGuideCallback));
        // The submit stream carries the outcome of uploadAndSubmit; only a true value leads to the
        // success toast and leaving the page.
        LiveData submitResultData = getPageViewModel().getSubmitResultData();
        final SubmitResultCallback submitResultCallback = new SubmitResultCallback();
        submitResultData.observe(this, new FunctionObserver(submitResultCallback));
    }

    @Override
    public void initClickListener() {
        super.initClickListener();
        // The image views are registered before any listener is set, so a validation state
        // delivered afterwards can find both views by index.
        List list = this.imageViews;
        QMUIRadiusImageView iv1 = getContentBinding().ivFirstImage;
        Intrinsics.checkNotNullExpressionValue(iv1, "iv1");
        list.add(iv1);
        List list2 = this.imageViews;
        QMUIRadiusImageView iv2 = getContentBinding().ivSecondImage;
        Intrinsics.checkNotNullExpressionValue(iv2, "iv2");
        list2.add(iv2);
        final UploadPayPictureActivity uploadPayPictureActivity = this;
        // The listeners forward to static methods that take the activity explicitly, which the
        // permission and picker callbacks also rely on.
        getContentBinding().ivFirstImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                UploadPayPictureActivity.pickFirstImage(uploadPayPictureActivity, view);
            }
        });
        getContentBinding().ivSecondImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                UploadPayPictureActivity.pickSecondImage(uploadPayPictureActivity, view);
            }
        });
        getContentBinding().tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                UploadPayPictureActivity.onSubmitClick(uploadPayPictureActivity, view);
            }
        });
        // Tapping the order card either opens the order detail or the print page, depending on
        // whether an order number is known.
        getContentBinding().layoutOrder.containerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                UploadPayPictureActivity.onPrintOrderClick(uploadPayPictureActivity, view);
            }
        });
        // The hand is placed from the target view's on-screen position, so after any scroll that
        // position is stale; the listener clears the animation and runs validation again.
        getContentBinding().scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public final void onScrollChange(View view, int i, int i2, int i3, int i4) {
                UploadPayPictureActivity.onImageScrollChanged(uploadPayPictureActivity, view, i, i2, i3, i4);
            }
        });
    }

    /**
     * Handles a tap on the first image view; the view argument is not used.
     */
    public static final void pickFirstImage(UploadPayPictureActivity uploadPayPictureActivity, View view) {
        Intrinsics.checkNotNullParameter((Object) uploadPayPictureActivity, "uploadPayPictureActivity");
        // Below API 29 the storage permission is requested before the picker opens
        if (Build.VERSION.SDK_INT >= 29) {
            // Allows one image with compression; the selection callback stores the chosen path as
            // the first picture and shows it in the first image view.
            PictureSelector.create(uploadPayPictureActivity).openGallery(SelectMimeType.ofImage()).setImageEngine(PictureImageEngine.create()).setCompressEngine(new ImageCompressor()).setMaxSelectNum(1).forResult(new FirstImageSelectCallback(uploadPayPictureActivity));
            return;
        }
        // The activity is passed twice: once as the FragmentActivity that opens the picker after
        // permission is granted, and once as the page whose view model and views receive the
        // result.
        PermissionX.init(uploadPayPictureActivity).permissions("android.permission.WRITE_EXTERNAL_STORAGE").request(new FirstImagePermissionCallback(uploadPayPictureActivity, uploadPayPictureActivity));
    }

    /**
     * Same flow as pickFirstImage, but the result is stored as the second picture and shown in the
     * second image view.
     */
    public static final void pickSecondImage(UploadPayPictureActivity activity, View view) {
        Intrinsics.checkNotNullParameter((Object) activity, "activity");
        // Below API 29 the storage permission is requested before the picker opens
        if (Build.VERSION.SDK_INT >= 29) {
            PictureSelector.create(activity).openGallery(SelectMimeType.ofImage()).setImageEngine(PictureImageEngine.create()).setCompressEngine(new ImageCompressor()).setMaxSelectNum(1).forResult(new SecondImageSelectCallback(activity));
            return;
        }
        PermissionX.init(activity).permissions("android.permission.WRITE_EXTERNAL_STORAGE").request(new SecondImagePermissionCallback(activity, activity));
    }

    /**
     * Only starts the work; the outcome comes back through the submit result stream observed in
     * observeData.
     */
    public static final void onSubmitClick(UploadPayPictureActivity activity, View view) {
        Intrinsics.checkNotNullParameter((Object) activity, "activity");
        activity.getPageViewModel().uploadAndSubmit();
    }

    /**
     * With an order number set, the order detail page opens using that number and the shop
     * relation from the view model. Otherwise the print page is built from the order data
     * currently held in LiveData, and nothing happens if none has arrived yet.
     */
    public static final void onPrintOrderClick(UploadPayPictureActivity activity, View view) {
        Intrinsics.checkNotNullParameter((Object) activity, "activity");
        if (activity.getPageViewModel().hasOrderNo()) {
            OrderDetailActivity.start(activity.getSelf(), activity.getPageViewModel().getOrderNo(), activity.getPageViewModel().getShopRelation());
            return;
        }
        MarketListBean bean = activity.getPageViewModel().getLiveData().getValue();
        if (bean == null) {
            return;
        }
        // Both the store data and the cart detail for printing are derived from the same order
        // bean.
        ScanSotreBean storeData = ScanSotreBean.convert(bean);
        SellCartDetailBean orderData = SellCartDetailBean.convert(bean);
        OrderPrintActivity.OrderPrintArgs orderPrintArgs = OrderPrintActivity.args;
        BaseActivity baseActivity = activity.getSelf();
        // A null conversion result stops here with an exception rather than reaching the print
        // page.
        Intrinsics.checkNotNull(orderData);
        OrderPrintActivity.OrderPrintArgs.startWithDefaults(orderPrintArgs, baseActivity, orderData, storeData, null, false, 0, false, false, 64, null);
    }

    /**
     * The scroll offsets are ignored; any scroll movement triggers the same reset and
     * revalidation.
     */
    public static final void onImageScrollChanged(UploadPayPictureActivity activity, View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        Intrinsics.checkNotNullParameter((Object) activity, "activity");
        activity.getContentBinding().ivHand.clearAnimation();
        activity.getPageViewModel().validateInputs();
    }

    /**
     * Observer body for the order data stream; it fills the order card views of the content
     * binding.
     */
    public final class OrderInfoCallback extends Lambda<Unit> implements Function1<MarketListBean, Unit> {
        OrderInfoCallback() {
            super(1);
        }

        @Override
        public Unit invoke(MarketListBean marketListBean) {
            showOrderInfo(marketListBean);
            return Unit.INSTANCE;
        }

        /**
         * A null bean leaves the card unchanged. For a bean without info, the shop line reads
         * "Shop: null" and the date line "null", because StringBuilder.append and String.valueOf
         * turn a null value into that text; a null customer likewise gives "Customer: null".
         */
        public final void showOrderInfo(MarketListBean marketListBean) {
            if (marketListBean == null) {
                return;
            }
            LayoutOrderBinding layoutOrder = UploadPayPictureActivity.getBinding(UploadPayPictureActivity.this).layoutOrder;
            TextView textView2 = layoutOrder.shopNameText;
            StringBuilder append = new StringBuilder().append("Shop: ");
            MarketListBean.InfoBean info = marketListBean.getInfo();
            textView2.setText(append.append(info != null ? info.getShopName() : null).toString());
            layoutOrder.customerNameText.setText("Customer: " + marketListBean.getCustomer());
            TextView textView3 = layoutOrder.dateText;
            MarketListBean.InfoBean info2 = marketListBean.getInfo();
            textView3.setText(String.valueOf(info2 != null ? info2.getDate() : null));
            TextView textView4 = layoutOrder.quantityText;
            StringBuilder sb2 = new StringBuilder();
            NumberFormatter numberFormatter = NumberFormatter.instance;
            MarketListBean.InfoBean info3 = marketListBean.getInfo();
            // The quantity view shows bill_qty followed by " pcs". A null info passes
            // null to formatNumber.
            textView4.setText(sb2.append(numberFormatter.formatNumber(info3 != null ? Integer.valueOf(info3.bill_qty) : null)).append(" pcs").toString());
            // Validation runs after the card is filled, so a validation state can follow each
            // order data update.
            UploadPayPictureActivity.getViewModel(UploadPayPictureActivity.this).validateInputs();
        }
    }

    // Moves the hand hint onto the image view at the given index, or hides it for any other index
    public final class HandGuideCallback extends Lambda<Unit> implements Function1<Integer, Unit> {
        /**
         * Built once per observeData call and used only as the observer for the validation stream.
         */
        HandGuideCallback() {
            super(1);
        }

        @Override
        public Unit invoke(Integer num) {
            moveHand(num);
            return Unit.INSTANCE;
        }

        /**
         * A null index fails the check with an exception. With two image views, indexes 0 and 1
         * place the hand on a view, while -1 or 2 clear its animation and hide it.
         */
        public final void moveHand(Integer index) {
            Intrinsics.checkNotNull(index);
            if (index.intValue() < 0 || index.intValue() >= UploadPayPictureActivity.getImageViews(UploadPayPictureActivity.this).size()) {
                UploadPayPictureActivity.getBinding(UploadPayPictureActivity.this).ivHand.clearAnimation();
                View ivHand = UploadPayPictureActivity.getBinding(UploadPayPictureActivity.this).ivHand;
                Intrinsics.checkNotNullExpressionValue(ivHand, "ivHand");
                // Clearing the animation first stops it from running on a hidden view.
                ivHand.setVisibility(View.GONE);
                return;
            }
            // getOrNull returns null instead of throwing, and a null result leaves the hand as it
            // was.
            final View targetImageView = (View) CollectionsKt.getOrNull(UploadPayPictureActivity.getImageViews(UploadPayPictureActivity.this), index.intValue());
            if (targetImageView == null) {
                return;
            }
            final UploadPayPictureActivity uploadPayPictureActivity = UploadPayPictureActivity.this;
            // Posting defers placement until the target view's queued work, including pending
            // layout, has run, so its center point is read from its laid-out position.
            targetImageView.post(new Runnable() {
                @Override
                public final void run() {
                    HandGuideCallback.showHandAt(targetImageView, uploadPayPictureActivity);
                }
            });
        }

        /**
         * Moves the hand to the target view's center, starts the shared animation and makes the
         * hand visible.
         */
        public static final void showHandAt(View targetImageView, UploadPayPictureActivity activity) {
            Intrinsics.checkNotNullParameter((Object) targetImageView, "$view");
            Intrinsics.checkNotNullParameter((Object) activity, "activity");
            Point centerPoint = ViewLocationHelper.INSTANCE.getCenterPoint(targetImageView);
            // The center point is shifted up by the status bar height and the title bar height so
            // the margin is measured from the top of the content area. Example: a center y of 900
            // with a 60-pixel status bar and a 120-pixel title bar gives a top margin of 720.
            centerPoint.y = centerPoint.y - StatusBarUtils.INSTANCE.getStatusBarHeight()
                    - UploadPayPictureActivity.getTitleBarBinding(activity).topContainer.getHeight();
            AnimationFactory animationFactory = AnimationFactory.INSTANCE;
            AppCompatImageView handImage = UploadPayPictureActivity.getBinding(activity).ivHand;
            Intrinsics.checkNotNullExpressionValue(handImage, "ivHand");
            // Margins are set before the animation starts and before the view is made visible, so
            // the hand appears at its new spot instead of the old one.
            animationFactory.setMargins(handImage, centerPoint.x, centerPoint.y);
            UploadPayPictureActivity.getBinding(activity).ivHand.startAnimation(UploadPayPictureActivity.getHandAnimation(activity));
            View ivHand = UploadPayPictureActivity.getBinding(activity).ivHand;
            Intrinsics.checkNotNullExpressionValue(ivHand, "ivHand");
            ivHand.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Observer body for the submit result stream.
     */
    public final class SubmitResultCallback extends Lambda<Unit> implements Function1<Boolean, Unit> {
        SubmitResultCallback() {
            super(1);
        }

        @Override
        public Unit invoke(Boolean bool) {
            onSubmitResult(bool);
            return Unit.INSTANCE;
        }

        /**
         * The toast is shown and the page closed only when the submit succeeded.
         */
        public final void onSubmitResult(Boolean success) {
            // Boolean.TRUE.equals treats both null and false as failure without unboxing, so
            // neither shows the toast nor closes the page.
            if (!Boolean.TRUE.equals(success)) {
                return;
            }
            // The toast is shown through the base activity returned by getSelf.
            ToastHelper.show$default(ToastHelper.INSTANCE, UploadPayPictureActivity.getBaseActivity(UploadPayPictureActivity.this), "Upload Success", 0, false, 12, null);
            final UploadPayPictureActivity uploadPayPictureActivity = UploadPayPictureActivity.this;
            // Waiting two seconds lets the success toast be seen before the page is replaced by
            // the upload manager.
            MainThreadHandler.instance.postDelayed(2000L, new Runnable() {
                @Override
                public final void run() {
                    SubmitResultCallback.goBack(uploadPayPictureActivity);
                }
            });
        }

        /**
         * Leaves through backToUploadManager, the same path used by system back and the title-bar
         * back button.
         */
        public static final void goBack(UploadPayPictureActivity activity) {
            Intrinsics.checkNotNullParameter((Object) activity, "activity");
            UploadPayPictureActivity.backToUploadManager(activity);
        }
    }

    @Override
    public ZeroBuyUploadPayBinding createContentBinding() {
        // The content layout is inflated from this activity's layout inflater; the base class owns
        // attaching it.
        ZeroBuyUploadPayBinding inflate = ZeroBuyUploadPayBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        return inflate;
    }

    @Override
    public View getHeaderView() {
        // Adapts the title bar's no-argument back callback to the shared navigation method.
        final class BackClickCallback extends Lambda<Unit> implements Function0<Unit> {
            BackClickCallback() {
                super(0);
            }

            @Override
            public Unit invoke() {
                onBack();
                return Unit.INSTANCE;
            }

            public final void onBack() {
                UploadPayPictureActivity.backToUploadManager(UploadPayPictureActivity.this);
            }
        }
        // The title bar's back button leads to the upload manager, not to the previous screen.
        return new TitleBarView(getSelf(), null, 2, null).setTitle("Upload Goods & Payment Pictures").setOnBackClick(new BackClickCallback());
    }

    @Override
    public void handleIntent(Intent intent) {
        Intrinsics.checkNotNullParameter((Object) intent, "intent");
        // The base class handles the intent first, then the two extras are copied onto the view
        // model.
        super.handleIntent(intent);
        UploadPayPictureViewModel viewModel = getPageViewModel();
        Companion intentCompanion = UploadPayPictureActivity.companion;
        String orderId = intentCompanion.getOrderId(intent);
        // A missing KEY_PAGE_ORDER_ID extra is stored as an empty string, so the view model
        // receives no null order number; the print-or-detail choice in onPrintOrderClick depends
        // on hasOrderNo.
        viewModel.setOrderNo(orderId == null ? "" : orderId);
        UploadPayPictureViewModel viewModel2 = getPageViewModel();
        String orderNumber = intentCompanion.getOrderNumber(intent);
        // The value read from KEY_PAGE_ORDER_NUMBER is passed to setOrderSource, also with an
        // empty string when the extra is absent.
        viewModel2.setOrderSource(orderNumber != null ? orderNumber : "");
    }

    @Override
    public void onBackPressed() {
        navigateToUploadManager();
    }

    @Override
    public UploadPayPictureViewModel createViewModel() {
        // NewInstanceFactory builds the view model with its no-argument constructor, scoped to
        // this activity so it survives configuration changes.
        return new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(UploadPayPictureViewModel.class);
    }

    /**
     * These static accessors let the inner callbacks reach the animation, bindings, view model and
     * image views of a given activity.
     */
    public static final ScaleAnimation getHandAnimation(UploadPayPictureActivity activity) {
        return activity.handAnimation;
    }

    /**
     * Returns the base class binding, which holds the title bar; getBinding below returns the
     * content binding instead, despite its name.
     */
    public static final BaseTitleBarBinding getTitleBarBinding(UploadPayPictureActivity activity) {
        return activity.getBinding();
    }

    public static final ZeroBuyUploadPayBinding getBinding(UploadPayPictureActivity activity) {
        return activity.getContentBinding();
    }

    public static final BaseActivity getBaseActivity(UploadPayPictureActivity activity) {
        return activity.getSelf();
    }

    public static final UploadPayPictureViewModel getViewModel(UploadPayPictureActivity activity) {
        return activity.getPageViewModel();
    }

    public static final List getImageViews(UploadPayPictureActivity activity) {
        return activity.imageViews;
    }

    /**
     * Static entry to navigateToUploadManager, used by the submit result callback and the
     * title-bar back callback.
     */
    public static final void backToUploadManager(UploadPayPictureActivity activity) {
        activity.navigateToUploadManager();
    }

    /**
     * Handles the picker result for the first image when no permission request was needed (API 29
     * and above).
     */
    public static final class FirstImageSelectCallback implements OnResultCallbackListener {
        public final UploadPayPictureActivity activity;

        @Override
        public void onCancel() {
        }

        public FirstImageSelectCallback(UploadPayPictureActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onResult(ArrayList result) {
            // A null or empty result list stores nothing; only the first entry is used, matching
            // the one-image limit.
            if (result != null) {
                LocalMedia f = (LocalMedia) CollectionsKt.firstOrNull(result);
                if (f != null) {
                    // The compressed file is preferred; the original is used when there is none
                    CharSequence compressPath = f.isCompressed() ? f.getCompressPath() : null;
                    // The compressed path counts only when the media reports compression and the
                    // path is non-empty. If both the compressed and the real path are empty, no
                    // path is stored and the preview is not changed.
                    if (compressPath != null && compressPath.length() != 0) {
                        String path = f.getCompressPath();
                        Intrinsics.checkNotNullExpressionValue(path, "getCompressPath(...)");
                        UploadPayPictureActivity.getViewModel(this.activity).setFirstPicturePath(path);
                        QMUIRadiusImageView qMUIRadiusImageView = UploadPayPictureActivity.getBinding(this.activity).ivFirstImage;
                        Intrinsics.checkNotNullExpressionValue(qMUIRadiusImageView, "iv1");
                        // The preview is loaded from the same local path that was just stored on
                        // the view model.
                        ImageLoader.loadImage$default(qMUIRadiusImageView, path, "", 0, 4, null);
                    } else {
                        CharSequence realPath = f.getRealPath();
                        if (realPath != null && realPath.length() != 0) {
                            String path = f.getRealPath();
                            Intrinsics.checkNotNullExpressionValue(path, "getRealPath(...)");
                            UploadPayPictureActivity.getViewModel(this.activity).setFirstPicturePath(path);
                            QMUIRadiusImageView qMUIRadiusImageView = UploadPayPictureActivity.getBinding(this.activity).ivFirstImage;
                            Intrinsics.checkNotNullExpressionValue(qMUIRadiusImageView, "iv1");
                            ImageLoader.loadImage$default(qMUIRadiusImageView, path, "", 0, 4, null);
                        }
                    }
                    // The file size is logged only when debug logging is on, whichever path was
                    // used.
                    if (LogUtil.INSTANCE.isDebugEnabled()) {
                        Log.d("appLog", "文件大小原图：" + PictureFileUtils.formatFileSize(f.getSize()));
                    }
                }
            }
        }
    }

    /**
     * Runs after the storage permission request below API 29: a refusal shows a toast and the
     * picker is not opened.
     */
    public static final class FirstImagePermissionCallback implements RequestCallback {
        public final FragmentActivity fragmentActivity;
        public final UploadPayPictureActivity activity;

        @Override
        public final void onResult(boolean allGranted, List grantResults, List permissionsToRequest) {
            if (!allGranted) {
                ToastUtil.show$default(ToastUtil.INSTANCE, null, "Please grant permission to use this feature", 0, false, 0, 29, null);
                return;
            }
            // Opens the same single-image picker as pickFirstImage, with the nested result
            // callback below.
            PictureSelector.create(this.fragmentActivity).openGallery(SelectMimeType.ofImage()).setImageEngine(PictureImageEngine.create()).setCompressEngine(new ImageCompressor()).setMaxSelectNum(1).forResult(new FirstImagePermissionCallback.FirstImageResultCallback(this.activity));
        }

        public FirstImagePermissionCallback(FragmentActivity fragmentActivity, UploadPayPictureActivity activity) {
            this.fragmentActivity = fragmentActivity;
            this.activity = activity;
        }

        /**
         * Same result handling as FirstImageSelectCallback, used when the picker was opened after
         * a permission request.
         */
        public static final class FirstImageResultCallback implements OnResultCallbackListener {
            public final UploadPayPictureActivity activity;

            @Override
            public void onCancel() {
            }

            public FirstImageResultCallback(UploadPayPictureActivity activity) {
                this.activity = activity;
            }

            @Override
            public void onResult(ArrayList result) {
                // A null or empty result changes nothing; otherwise the first entry is used.
                if (result != null) {
                    LocalMedia f = (LocalMedia) CollectionsKt.firstOrNull(result);
                    if (f != null) {
                        // The compressed file is preferred; the original is used when there is none
                        CharSequence compressPath = f.isCompressed() ? f.getCompressPath() : null;
                        // The compressed path is used when the media reports compression and the
                        // path is non-empty; otherwise a non-empty real path is used, and with
                        // neither nothing is stored.
                        if (compressPath != null && compressPath.length() != 0) {
                            String path = f.getCompressPath();
                            Intrinsics.checkNotNullExpressionValue(path, "getCompressPath(...)");
                            UploadPayPictureActivity.getViewModel(this.activity).setFirstPicturePath(path);
                            QMUIRadiusImageView qMUIRadiusImageView = UploadPayPictureActivity.getBinding(this.activity).ivFirstImage;
                            Intrinsics.checkNotNullExpressionValue(qMUIRadiusImageView, "iv1");
                            ImageLoader.loadImage$default(qMUIRadiusImageView, path, "", 0, 4, null);
                        } else {
                            CharSequence realPath = f.getRealPath();
                            if (realPath != null && realPath.length() != 0) {
                                String path = f.getRealPath();
                                Intrinsics.checkNotNullExpressionValue(path, "getRealPath(...)");
                                UploadPayPictureActivity.getViewModel(this.activity).setFirstPicturePath(path);
                                QMUIRadiusImageView qMUIRadiusImageView = UploadPayPictureActivity.getBinding(this.activity).ivFirstImage;
                                Intrinsics.checkNotNullExpressionValue(qMUIRadiusImageView, "iv1");
                                ImageLoader.loadImage$default(qMUIRadiusImageView, path, "", 0, 4, null);
                            }
                        }
                        // The size is logged only with debug logging enabled.
                        if (LogUtil.INSTANCE.isDebugEnabled()) {
                            Log.d("appLog", "文件大小原图：" + PictureFileUtils.formatFileSize(f.getSize()));
                        }
                    }
                }
            }
        }
    }

    /**
     * Wraps a Function1 so it can be passed to LiveData.observe; the wrapped function receives
     * every emitted value, null included.
     */
    public static final class FunctionObserver implements Observer, FunctionAdapter {
        public final Function1 function;

        public FunctionObserver(Function1 function) {
            Intrinsics.checkNotNullParameter(function, "function");
            this.function = function;
        }

        @Override
        public final Function getFunctionDelegate() {
            return this.function;
        }

        @Override
        public final boolean equals(Object obj) {
            // Two wrappers are equal when they wrap the same function, so observer lookups by
            // equality treat them as the same observer.
            if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
                return Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) obj).getFunctionDelegate());
            }
            return false;
        }

        @Override
        public final int hashCode() {
            // Kept consistent with equals by hashing the wrapped function.
            return getFunctionDelegate().hashCode();
        }

        @Override
        public final void onChanged(Object p0) {
            // The value is passed without a type check; each wrapped callback expects the element
            // type of the stream it observes.
            this.function.invoke(p0);
        }
    }

    /**
     * Second-image counterpart of FirstImagePermissionCallback: a refusal shows a toast, a grant
     * opens the single-image picker.
     */
    public static final class SecondImagePermissionCallback implements RequestCallback {
        public final FragmentActivity fragmentActivity;
        public final UploadPayPictureActivity activity;

        @Override
        public final void onResult(boolean allGranted, List grantResults, List permissionsToRequest) {
            if (!allGranted) {
                ToastUtil.show$default(ToastUtil.INSTANCE, null, "Please grant permission to use this feature", 0, false, 0, 29, null);
                return;
            }
            // The nested callback stores the result as the second picture.
            PictureSelector.create(this.fragmentActivity).openGallery(SelectMimeType.ofImage()).setImageEngine(PictureImageEngine.create()).setCompressEngine(new ImageCompressor()).setMaxSelectNum(1).forResult(new SecondImagePermissionCallback.SecondImageResultCallback(this.activity));
        }

        public SecondImagePermissionCallback(FragmentActivity fragmentActivity, UploadPayPictureActivity activity) {
            this.fragmentActivity = fragmentActivity;
            this.activity = activity;
        }

        /**
         * Same handling as SecondImageSelectCallback, reached only through the permission flow
         * below API 29.
         */
        public static final class SecondImageResultCallback implements OnResultCallbackListener {
            public final UploadPayPictureActivity activity;

            @Override
            public void onCancel() {
            }

            public SecondImageResultCallback(UploadPayPictureActivity activity) {
                this.activity = activity;
            }

            @Override
            public void onResult(ArrayList result) {
                if (result != null) {
                    LocalMedia f = (LocalMedia) CollectionsKt.firstOrNull(result);
                    if (f != null) {
                        // The compressed file is preferred; the original is used when there is none
                        CharSequence compressPath = f.isCompressed() ? f.getCompressPath() : null;
                        // The compressed path counts only when the media reports compression and
                        // the path is non-empty; otherwise a non-empty real path is used.
                        if (compressPath != null && compressPath.length() != 0) {
                            String path = f.getCompressPath();
                            Intrinsics.checkNotNullExpressionValue(path, "getCompressPath(...)");
                            // Stores the path as the second picture and loads it into the second
                            // image view.
                            UploadPayPictureActivity.getViewModel(this.activity).setSecondPicturePath(path);
                            QMUIRadiusImageView qMUIRadiusImageView = UploadPayPictureActivity.getBinding(this.activity).ivSecondImage;
                            Intrinsics.checkNotNullExpressionValue(qMUIRadiusImageView, "iv2");
                            ImageLoader.loadImage$default(qMUIRadiusImageView, path, "", 0, 4, null);
                        } else {
                            CharSequence realPath = f.getRealPath();
                            if (realPath != null && realPath.length() != 0) {
                                String path = f.getRealPath();
                                Intrinsics.checkNotNullExpressionValue(path, "getRealPath(...)");
                                UploadPayPictureActivity.getViewModel(this.activity).setSecondPicturePath(path);
                                QMUIRadiusImageView qMUIRadiusImageView = UploadPayPictureActivity.getBinding(this.activity).ivSecondImage;
                                Intrinsics.checkNotNullExpressionValue(qMUIRadiusImageView, "iv2");
                                ImageLoader.loadImage$default(qMUIRadiusImageView, path, "", 0, 4, null);
                            }
                        }
                        // Logged only when debug logging is enabled.
                        if (LogUtil.INSTANCE.isDebugEnabled()) {
                            Log.d("appLog", "文件大小原图：" + PictureFileUtils.formatFileSize(f.getSize()));
                        }
                    }
                }
            }
        }
    }

    /**
     * Handles the second-image picker result on API 29 and above, where no permission request
     * comes first.
     */
    public static final class SecondImageSelectCallback implements OnResultCallbackListener {
        public final UploadPayPictureActivity activity;

        @Override
        public void onCancel() {
        }

        public SecondImageSelectCallback(UploadPayPictureActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onResult(ArrayList result) {
            // A null or empty list does nothing; only the first selected item is read.
            if (result != null) {
                LocalMedia f = (LocalMedia) CollectionsKt.firstOrNull(result);
                if (f != null) {
                    // The compressed file is preferred; the original is used when there is none
                    CharSequence compressPath = f.isCompressed() ? f.getCompressPath() : null;
                    // The compressed path takes priority when present and non-empty; otherwise a
                    // non-empty real path is used, and with neither the view model and preview are
                    // left unchanged.
                    if (compressPath != null && compressPath.length() != 0) {
                        String path = f.getCompressPath();
                        Intrinsics.checkNotNullExpressionValue(path, "getCompressPath(...)");
                        UploadPayPictureActivity.getViewModel(this.activity).setSecondPicturePath(path);
                        QMUIRadiusImageView qMUIRadiusImageView = UploadPayPictureActivity.getBinding(this.activity).ivSecondImage;
                        Intrinsics.checkNotNullExpressionValue(qMUIRadiusImageView, "iv2");
                        ImageLoader.loadImage$default(qMUIRadiusImageView, path, "", 0, 4, null);
                    } else {
                        CharSequence realPath = f.getRealPath();
                        if (realPath != null && realPath.length() != 0) {
                            String path = f.getRealPath();
                            Intrinsics.checkNotNullExpressionValue(path, "getRealPath(...)");
                            UploadPayPictureActivity.getViewModel(this.activity).setSecondPicturePath(path);
                            QMUIRadiusImageView qMUIRadiusImageView = UploadPayPictureActivity.getBinding(this.activity).ivSecondImage;
                            Intrinsics.checkNotNullExpressionValue(qMUIRadiusImageView, "iv2");
                            ImageLoader.loadImage$default(qMUIRadiusImageView, path, "", 0, 4, null);
                        }
                    }
                    // The size of the selected media is written to the debug log only when debug
                    // logging is on.
                    if (LogUtil.INSTANCE.isDebugEnabled()) {
                        Log.d("appLog", "文件大小原图：" + PictureFileUtils.formatFileSize(f.getSize()));
                    }
                }
            }
        }
    }
}
