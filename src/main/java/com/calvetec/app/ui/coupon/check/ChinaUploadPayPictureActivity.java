/*
 * Shows one order's summary and its two uploaded pictures, lets the user preview either picture,
 * approve or reject the order, and print it. The companion's start puts three string extras and a
 * submit flag into the Intent, and handleIntent reads them back, hands the strings to the view
 * model and shows or hides the approve and reject buttons. observeViewModel binds four LiveData
 * streams: order info fills the included header, the picture record loads both image views, and a
 * submit or refuse result shows a toast and closes the page two seconds later. Clicks either go to
 * the view model (submit, or refuse through the reason dialog) or open other screens (image
 * preview, order print).
 */
package com.calvetec.app.ui.coupon.check;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.calvetec.app.ui.my.offline.OrderPrintActivity;
import com.calvetec.lib.network.bean.CheckPicture;
import com.calvetec.lib.network.bean.RejectMenu;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.taldefen.batteryhappy.R;
import com.taldefen.batteryhappy.bean.MarketListBean;
import com.taldefen.batteryhappy.bean.ScanSotreBean;
import com.taldefen.batteryhappy.bean.SellCartDetailBean;

import app.databinding.RadiusImagesBinding;

import dorvezo.app.lib.view.TitleBarView;

import dalvito.base.BaseActivity;
import dalvito.base.mvvm.page.BasePageMvvmActivity;

import app.helpers.RouteHelper;

import java.util.ArrayList;
import java.util.List;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.media.ImageLoader;

import j8.ToastHelper;

import app.util.MainThreadHandler;

/**
 * 折扣上送交货和付款图
 */
public final class ChinaUploadPayPictureActivity
        extends BasePageMvvmActivity<RadiusImagesBinding, ChinaUploadPayPictureViewModel> {

    /**
     * Shared static holder for the launch helper and the extra readers; start writes the same key
     * strings that the getters read, so a key changed on one side must be changed on the other.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * Returned by getContentLayoutId, so the base page inflates this layout as its content.
     */
    public final int layoutId = R.layout.activity_china_upload_pay_picture;

    /**
     * Adapts a one-argument Kotlin function to a LiveData Observer; equality and hash follow the
     * wrapped function, so two wrappers around the same function compare equal.
     */
    private static final class FunctionObserver implements Observer<Object>, FunctionAdapter {
        private final Function1 function;

        public FunctionObserver(Function1 function) {
            Intrinsics.checkNotNullParameter(function, "function");
            this.function = function;
        }

        @Override
        public final Function<?> getFunctionDelegate() {
            return function;
        }

        @Override
        public final boolean equals(Object obj) {
            // Only an object that is both an Observer and a FunctionAdapter can be equal, and then
            // only if the wrapped functions are equal under null-safe comparison.
            return ((obj instanceof Observer) && (obj instanceof FunctionAdapter))
                    ? Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) obj).getFunctionDelegate())
                    : false;
        }

        @Override
        public final int hashCode() {
            return getFunctionDelegate().hashCode();
        }

        @Override
        public final void onChanged(Object obj) {
            // Forwards each emitted value unchanged, null included, to the wrapped function.
            function.invoke(obj);
        }
    }

    /**
     * Callback given to the reject dialog; the chosen reason text goes straight to the view
     * model's refuse call, and the page closes only later, when the refuse result stream emits.
     */
    private static final class RejectReasonListener extends Lambda<Unit> implements Function1<String, Unit> {
        private final ChinaUploadPayPictureActivity activity;

        public RejectReasonListener(ChinaUploadPayPictureActivity chinaUploadPayPictureActivity) {
            // Arity 1 tells the Kotlin Lambda base class that this function takes one argument.
            super(1);
            this.activity = chinaUploadPayPictureActivity;
        }

        public final void onReasonSelected(String str) {
            // A null reason throws here, before refuse is called.
            Intrinsics.checkNotNullParameter(str, "it");
            ChinaUploadPayPictureActivity.access$getViewModel(this.activity).refuse(str);
        }

        @Override
        public Unit invoke(String str) {
            onReasonSelected(str);
            return Unit.INSTANCE;
        }
    }

    @Override
    public int getContentLayoutId() {
        return layoutId;
    }

    @Override
    public View createTopView() {
        return new TitleBarView(getActivity(), null, 2, null).setTitle("Upload Goods & Payment Pictures");
    }

    @Override
    public ChinaUploadPayPictureViewModel createViewModel() {
        // NewInstanceFactory builds the view model with its no-argument constructor; scoping it to
        // this activity keeps the same instance across configuration changes, so the values set in
        // handleIntent stay with it.
        return new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(ChinaUploadPayPictureViewModel.class);
    }

    @Override
    public void setBindingViewModel(ChinaUploadPayPictureViewModel chinaUploadPayPictureViewModel) {
        // Only checks the argument; no binding variable is set, because all UI updates are done by
        // the observers in observeViewModel.
        Intrinsics.checkNotNullParameter(chinaUploadPayPictureViewModel, "viewModel");
    }

    @Override
    public void observeViewModel() {
        // The base observers are registered first, then this page's four, each tied to this
        // activity's lifecycle so it stops receiving values once the activity is destroyed.
        super.observeViewModel();
        LiveData liveData = getViewModel().getLiveData();
        final class InfoBinder extends Lambda<Unit> implements Function1<MarketListBean, Unit> {
            public InfoBinder() {
                super(1);
            }

            public final void bindInfo(MarketListBean marketListBean) {
                // A null value leaves the header as it was.
                if (marketListBean != null) {
                    ChinaUploadPayPictureActivity.access$getBinding(ChinaUploadPayPictureActivity.this).includedItem.tvShopName.setText(marketListBean.getCustomer());
                    TextView textView = ChinaUploadPayPictureActivity.access$getBinding(ChinaUploadPayPictureActivity.this).includedItem.tvDate;
                    MarketListBean.InfoBean info = marketListBean.getInfo();
                    // String.valueOf turns a missing info or date into the text "null" instead of
                    // clearing the view.
                    textView.setText(String.valueOf(info != null ? info.getDate() : null));
                    TextView textView2 = ChinaUploadPayPictureActivity.access$getBinding(ChinaUploadPayPictureActivity.this).includedItem.tvPrice;
                    StringBuilder sb = new StringBuilder();
                    MarketListBean.InfoBean info2 = marketListBean.getInfo();
                    // The price text is amount, one space, then currency; an amount of 120 with
                    // currency CNY reads "120 CNY", and a missing info part shows as "null" in its
                    // place.
                    StringBuilder append = sb.append(info2 != null ? info2.getWlw_total_price_k() : null).append(' ');
                    MarketListBean.InfoBean info3 = marketListBean.getInfo();
                    textView2.setText(append.append(info3 != null ? info3.getCurrency() : null).toString());
                }
            }

            @Override
            public Unit invoke(MarketListBean marketListBean) {
                bindInfo(marketListBean);
                return Unit.INSTANCE;
            }
        }
        liveData.observe(this, new FunctionObserver(new InfoBinder()));

        LiveData pictures = getViewModel().getPictures();
        final class PicturesBinder extends Lambda<Unit> implements Function1<CheckPicture, Unit> {
            public PicturesBinder() {
                super(1);
            }

            public final void bindPictures(CheckPicture checkPicture) {
                // Without a picture record, both image views keep what they showed before.
                if (checkPicture == null) {
                    return;
                }
                QMUIRadiusImageView qMUIRadiusImageView = ChinaUploadPayPictureActivity.access$getBinding(ChinaUploadPayPictureActivity.this).iv1;
                Intrinsics.checkNotNullExpressionValue(qMUIRadiusImageView, "iv1");
                // The send picture goes to the first view and the pay picture to the second, each
                // showing the app placeholder drawable until it loads.
                ImageLoader.loadImage$default(qMUIRadiusImageView, checkPicture.getSend_pic(), null, R.drawable.app_place_bg, 2, null);
                QMUIRadiusImageView qMUIRadiusImageView2 = ChinaUploadPayPictureActivity.access$getBinding(ChinaUploadPayPictureActivity.this).iv2;
                Intrinsics.checkNotNullExpressionValue(qMUIRadiusImageView2, "iv2");
                ImageLoader.loadImage$default(qMUIRadiusImageView2, checkPicture.getPay_pic(), null, R.drawable.app_place_bg, 2, null);
            }

            @Override
            public Unit invoke(CheckPicture checkPicture) {
                bindPictures(checkPicture);
                return Unit.INSTANCE;
            }
        }
        pictures.observe(this, new FunctionObserver(new PicturesBinder()));

        LiveData submitResult = getViewModel().getSubmitResult();
        final class SubmitResultHandler extends Lambda<Unit> implements Function1<Boolean, Unit> {
            public SubmitResultHandler() {
                super(1);
            }

            /**
             * The Boolean value is not read; every emission shows the success toast and schedules
             * the close.
             */
            public final void onPaymentSuccess(Boolean bool) {
                ToastHelper.show$default(ToastHelper.INSTANCE, ChinaUploadPayPictureActivity.access$getActivity(ChinaUploadPayPictureActivity.this), "Success", 0, false, 12, null);
                MainThreadHandler mainThreadHandler = MainThreadHandler.instance;
                // Captured for the delayed task, which calls finish on this instance on the main
                // thread after the delay.
                ChinaUploadPayPictureActivity activity = ChinaUploadPayPictureActivity.this;
                // Close the page two seconds after the success toast
                mainThreadHandler.postDelayed(2000L, () -> onPaymentSuccess$lambda$0(activity));
            }

            /**
             * Runs when the delay ends and closes the page, which returns the user to the screen
             * that launched it.
             */
            public static final void onPaymentSuccess$lambda$0(ChinaUploadPayPictureActivity chinaUploadPayPictureActivity) {
                Intrinsics.checkNotNullParameter(chinaUploadPayPictureActivity, "chinaUploadPayPictureActivity");
                chinaUploadPayPictureActivity.finish();
            }

            @Override
            public Unit invoke(Boolean bool) {
                onPaymentSuccess(bool);
                return Unit.INSTANCE;
            }
        }
        submitResult.observe(this, new FunctionObserver(new SubmitResultHandler()));

        LiveData refuseResult = getViewModel().getRefuseResult();
        final class RefuseResultHandler extends Lambda<Unit> implements Function1<Boolean, Unit> {
            public RefuseResultHandler() {
                super(1);
            }

            /**
             * Same steps as the submit handler: the value is not read, a toast shows, and the page
             * finishes 2000 ms later.
             */
            public final void onRejectSuccess(Boolean bool) {
                ToastHelper.show$default(ToastHelper.INSTANCE, ChinaUploadPayPictureActivity.access$getActivity(ChinaUploadPayPictureActivity.this), "Success", 0, false, 12, null);
                MainThreadHandler mainThreadHandler = MainThreadHandler.instance;
                ChinaUploadPayPictureActivity activity = ChinaUploadPayPictureActivity.this;
                mainThreadHandler.postDelayed(2000L, () -> onRejectSuccess$lambda$0(activity));
            }

            public static final void onRejectSuccess$lambda$0(ChinaUploadPayPictureActivity chinaUploadPayPictureActivity) {
                Intrinsics.checkNotNullParameter(chinaUploadPayPictureActivity, "chinaUploadPayPictureActivity");
                chinaUploadPayPictureActivity.finish();
            }

            @Override
            public Unit invoke(Boolean bool) {
                onRejectSuccess(bool);
                return Unit.INSTANCE;
            }
        }
        refuseResult.observe(this, new FunctionObserver(new RefuseResultHandler()));
    }

    /**
     * Static helpers through which the nested and local classes reach the binding, the host
     * activity and the view model; RejectReasonListener holds only the activity and reaches the
     * view model through access$getViewModel.
     */
    public static final RadiusImagesBinding access$getBinding(ChinaUploadPayPictureActivity activity) {
        return activity.getContentBinding();
    }

    public static final BaseActivity access$getActivity(ChinaUploadPayPictureActivity activity) {
        return activity.getActivity();
    }

    public static final ChinaUploadPayPictureViewModel access$getViewModel(ChinaUploadPayPictureActivity activity) {
        return activity.getViewModel();
    }

    @Override
    public void initClickListener() {
        // Listeners are attached after the base ones, and each lambda calls a static method with
        // this activity passed in explicitly.
        super.initClickListener();
        ChinaUploadPayPictureActivity activity = this;
        getContentBinding().iv1.setOnClickListener(view -> initClickListener$lambda$5(activity, view));
        getContentBinding().iv2.setOnClickListener(view -> initClickListener$lambda$6(activity, view));
        getContentBinding().tvSubmit.setOnClickListener(view -> initClickListener$lambda$7(activity, view));
        getContentBinding().tvReject.setOnClickListener(view -> initClickListener$lambda$9(activity, view));
        getContentBinding().includedItem.btnPrint.setOnClickListener(view -> initClickListener$lambda$11(activity, view));
    }

    public static final void initClickListener$lambda$5(ChinaUploadPayPictureActivity chinaUploadPayPictureActivity, View view) {
        Intrinsics.checkNotNullParameter(chinaUploadPayPictureActivity, "chinaUploadPayPictureActivity");
        // Opens the preview at index 0 of the view model's picture URL list, and the second image
        // view uses index 1, so each view opens at its own picture only while that list keeps the
        // same order as the two views.
        RouteHelper.instance.previewImages(chinaUploadPayPictureActivity.getActivity(), 0, chinaUploadPayPictureActivity.getViewModel().getPictureUrls());
    }

    public static final void initClickListener$lambda$6(ChinaUploadPayPictureActivity chinaUploadPayPictureActivity, View view) {
        Intrinsics.checkNotNullParameter(chinaUploadPayPictureActivity, "chinaUploadPayPictureActivity");
        RouteHelper.instance.previewImages(chinaUploadPayPictureActivity.getActivity(), 1, chinaUploadPayPictureActivity.getViewModel().getPictureUrls());
    }

    public static final void initClickListener$lambda$7(ChinaUploadPayPictureActivity chinaUploadPayPictureActivity, View view) {
        Intrinsics.checkNotNullParameter(chinaUploadPayPictureActivity, "chinaUploadPayPictureActivity");
        // Sending is left to the view model; the page reacts only when the submit result stream
        // emits.
        chinaUploadPayPictureActivity.getViewModel().submitPayPicture();
    }

    public static final void initClickListener$lambda$9(ChinaUploadPayPictureActivity chinaUploadPayPictureActivity, View view) {
        Intrinsics.checkNotNullParameter(chinaUploadPayPictureActivity, "chinaUploadPayPictureActivity");
        // The four fixed reasons are rebuilt on every click, and the first is checked so the
        // dialog opens with a selection already made.
        List arrayList = new ArrayList();
        RejectMenu rejectMenu = new RejectMenu("The payment picture's amount is different from the receipt amount.");
        rejectMenu.setChecked(true);
        arrayList.add(rejectMenu);
        arrayList.add(new RejectMenu("The goods picture is different from the the sales receipt."));
        arrayList.add(new RejectMenu("The payment picture's receiver account is not the shop's owner."));
        arrayList.add(new RejectMenu("The Payment picture's is not clear,  pls take a clear picture."));
        // The listener forwards the chosen reason to refuse; the tag names the dialog in the
        // fragment manager.
        ChinaRejectCouponOrderDialog.Companion.newInstance(arrayList, new RejectReasonListener(chinaUploadPayPictureActivity)).show(chinaUploadPayPictureActivity.getSupportFragmentManager(), "coupon_order_reject_dialog");
    }

    public static final void initClickListener$lambda$11(ChinaUploadPayPictureActivity chinaUploadPayPictureActivity, View view) {
        Intrinsics.checkNotNullParameter(chinaUploadPayPictureActivity, "chinaUploadPayPictureActivity");
        // Uses the last order info already delivered; before it has loaded, the value is null and
        // the click does nothing.
        MarketListBean marketListBean = chinaUploadPayPictureActivity.getViewModel().getLiveData().getValue();
        if (marketListBean != null) {
            // The same order record is converted into the cart detail and store objects that the
            // print screen takes.
            SellCartDetailBean sellCartDetailBean = SellCartDetailBean.convert(marketListBean);
            ScanSotreBean scanSotreBean = ScanSotreBean.convert(marketListBean);
            BaseActivity activity = chinaUploadPayPictureActivity.getActivity();
            // A null cart detail from convert throws here instead of opening the print page.
            Intrinsics.checkNotNull(sellCartDetailBean);
            OrderPrintActivity.OrderPrintArgs.startWithDefaults(OrderPrintActivity.args, activity, sellCartDetailBean, scanSotreBean, null, false, 0, false, false, 64, null);
        }
    }

    @Override
    public void handleIntent(Intent intent) {
        Intrinsics.checkNotNullParameter(intent, "intent");
        // Base handling runs first; then the three extras are copied into the view model, and a
        // missing extra becomes an empty string.
        super.handleIntent(intent);
        ChinaUploadPayPictureViewModel viewModel = getViewModel();
        String orderId = Companion.getOrderId(intent);
        if (orderId == null) {
            orderId = "";
        }
        // The order id extra is stored through setProductCode, the order number through
        // setProductType and the coupon id through setOrderId; keep this mapping in step with
        // whatever the view model reads from those setters.
        viewModel.setProductCode(orderId);

        ChinaUploadPayPictureViewModel viewModel2 = getViewModel();
        String orderNumber = Companion.getOrderNumber(intent);
        if (orderNumber == null) {
            orderNumber = "";
        }
        viewModel2.setProductType(orderNumber);
        ChinaUploadPayPictureViewModel viewModel3 = getViewModel();
        String couponId = Companion.getCouponId(intent);
        if (couponId == null) {
            couponId = "";
        }
        viewModel3.setOrderId(couponId);
        // Both action buttons follow one flag, which is true when the extra is absent; when it is
        // false they are GONE, leaving preview and print as the only actions on the page.
        boolean isSubmitEnabled = Companion.isSubmitEnabled(intent);
        View textView = getContentBinding().tvSubmit;
        Intrinsics.checkNotNullExpressionValue(textView, "tvSubmit");
        textView.setVisibility(isSubmitEnabled ? View.VISIBLE : View.GONE);
        View textView2 = getContentBinding().tvReject;
        Intrinsics.checkNotNullExpressionValue(textView2, "tvReject");
        textView2.setVisibility(isSubmitEnabled ? View.VISIBLE : View.GONE);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Every string argument must be non-null, and a null one throws before the Intent is
         * built.
         */
        public final void start(Context context, String orderId, String orderNumber, String coupon_id, boolean enableSubmit) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(orderId, "orderId");
            Intrinsics.checkNotNullParameter(orderNumber, "orderNumber");
            Intrinsics.checkNotNullParameter(coupon_id, "coupon_id");
            Intent intent = new Intent(context, ChinaUploadPayPictureActivity.class);
            intent.putExtra("KEY_PAGE_ORDER_ID", orderId);
            intent.putExtra("KEY_PAGE_ORDER_NUMBER", orderNumber);
            intent.putExtra("KEY_COUPON_ID", coupon_id);
            intent.putExtra("KEY_ENABLE_SUBMIT", enableSubmit);
            context.startActivity(intent);
        }

        /**
         * Bit 16 marks the fifth argument as omitted, and then submit is enabled; for example,
         * mask 16 with enableSubmit false still launches with true. No other bit is checked.
         */
        public static void start$default(Companion companion, Context context, String orderId, String orderNumber, String coupon_id, boolean enableSubmit, int mask, Object marker) {
            if ((mask & 16) != 0) {
                enableSubmit = true;
            }
            companion.start(context, orderId, orderNumber, coupon_id, enableSubmit);
        }

        public final String getCouponId(Intent intent) {
            Intrinsics.checkNotNullParameter(intent, "intent");
            return intent.getStringExtra("KEY_COUPON_ID");
        }

        public final String getOrderId(Intent intent) {
            Intrinsics.checkNotNullParameter(intent, "intent");
            return intent.getStringExtra("KEY_PAGE_ORDER_ID");
        }

        public final String getOrderNumber(Intent intent) {
            Intrinsics.checkNotNullParameter(intent, "intent");
            return intent.getStringExtra("KEY_PAGE_ORDER_NUMBER");
        }

        public final boolean isSubmitEnabled(Intent intent) {
            Intrinsics.checkNotNullParameter(intent, "intent");
            // An absent extra reads as true, the same default start$default applies.
            return intent.getBooleanExtra("KEY_ENABLE_SUBMIT", true);
        }
    }
}
