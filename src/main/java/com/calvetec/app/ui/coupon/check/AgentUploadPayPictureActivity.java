/*
 * Lets a user attach two pictures to an order, view the order summary, print it and submit the
 * pictures through AgentUploadPayPictureViewModel. Companion.start packs an order id, an order
 * number and a submit flag into the Intent. handleIntent copies the first two into the view model
 * and shows or hides the submit button from the flag. Tapping either picture slot opens a
 * one-image gallery picker, directly on API 29 and later or after a storage permission request
 * below that, and the picker callbacks store the chosen path in the view model and show the image.
 * The view model's order LiveData fills the header, and its result LiveData triggers a toast and,
 * two seconds later, the same return to the order list that back presses use.
 */
package com.calvetec.app.ui.coupon.check;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import ce.PictureImageEngine;

import kotlin.Unit;

import com.calvetec.app.ui.my.offline.OrderPrintActivity;
import com.taldefen.batteryhappy.R;
import com.taldefen.batteryhappy.bean.MarketListBean;
import com.taldefen.batteryhappy.bean.ScanSotreBean;
import com.taldefen.batteryhappy.bean.SellCartDetailBean;

import dorvezo.app.lib.view.TitleBarView;

import dalvito.base.BaseActivity;
import dalvito.base.mvvm.page.BasePageMvvmActivity;

import app.media.ImageCompressor;

import j8.ToastHelper;

import app.util.MainThreadHandler;

import com.permissionx.guolindev.PermissionX;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.luck.picture.lib.basic.PictureSelector;

import app.databinding.ImageItemBaseBinding;
import app.databinding.OrderSummaryItemBinding;

import com.luck.picture.lib.config.SelectMimeType;

public final class AgentUploadPayPictureActivity extends BasePageMvvmActivity<ImageItemBaseBinding, AgentUploadPayPictureViewModel> {
    /**
     * Shared holder of the Intent keys and of the helpers that build and read this screen's launch
     * Intent; handleIntent reads the extras through it.
     */
    public static final Companion Launcher = new Companion((DefaultConstructorMarker) null);
    public final int layoutResId = R.layout.activity_agent_upload_pay_picture;

    @Override
    public void setBindingViewModel(AgentUploadPayPictureViewModel agentUploadPayPictureViewModel) {
        Intrinsics.checkNotNullParameter(agentUploadPayPictureViewModel, "viewModel");
    }

    @Override
    public void observeViewModel() {
        super.observeViewModel();
        // Both observers are tied to this activity's lifecycle, so LiveData delivers values only
        // while the activity is at least started and removes the observers on destroy. Each
        // Function1 is wrapped in FunctionObserver to fit the Observer interface.
        LiveData liveData = getViewModel().getLiveData();
        ShowOrderInfo showOrderInfo = new ShowOrderInfo(this);
        liveData.observe(this, new FunctionObserver(showOrderInfo));
        LiveData resultData = getViewModel().getResultData();
        // Any value that arrives on the result LiveData is treated as an upload result and starts
        // the delayed return.
        OnUploadSuccess onUploadSuccess = new OnUploadSuccess(this);
        resultData.observe(this, new FunctionObserver(onUploadSuccess));
    }

    @Override
    public AgentUploadPayPictureViewModel createViewModel() {
        // NewInstanceFactory builds the view model with its no-argument constructor, and the
        // provider keeps one instance per activity across configuration changes. Paths and order
        // data set earlier therefore survive a rotation.
        return new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(AgentUploadPayPictureViewModel.class);
    }

    /**
     * Shared exit used by the system back key, the title bar back button and the post-upload
     * timer. It opens the order manager, passing 0, and then finishes this page so it is not left
     * underneath.
     */
    public final void returnToOrderList() {
        AgentCouponOrderManagerActivity.factory.startWithDefault(getActivity(), 0);
        finish();
    }

    @Override
    public void initClickListener() {
        super.initClickListener();
        // The two picture slots start the same picker flow, but they feed different view model
        // paths and image views.
        getContentBinding().iv1.setOnClickListener(new FirstPictureClick(this));
        getContentBinding().iv2.setOnClickListener(new SecondPictureClick(this));
        getContentBinding().tvSubmit.setOnClickListener(new SubmitClick(this));
        // Tapping the order summary header opens the print screen for the loaded order.
        getContentBinding().header.rootView.setOnClickListener(new PrintClick(this));
    }

    @Override
    public void handleIntent(Intent intent) {
        Intrinsics.checkNotNullParameter(intent, "intent");
        // The base class handles the Intent first, then the view model receives the launch values
        // before any picture or submit action can use them.
        super.handleIntent(intent);
        AgentUploadPayPictureViewModel viewModel = getViewModel();
        Companion launcher = Launcher;
        // A missing extra yields null, which is replaced with an empty string so the view model
        // never receives null.
        String orderId = launcher.getOrderId(intent);
        if (orderId == null) {
            orderId = "";
        }
        viewModel.setCouponCode(orderId);
        AgentUploadPayPictureViewModel viewModel2 = getViewModel();
        // The order number extra is what the view model receives as its return data id, while the
        // order id went to setCouponCode.
        String orderNumber = launcher.getOrderNumber(intent);
        if (orderNumber == null) {
            orderNumber = "";
        }
        viewModel2.setReturnDataId(orderNumber);
        View view = getContentBinding().tvSubmit;
        Intrinsics.checkNotNullExpressionValue(view, "tvSubmit");
        // getEnableSubmit falls back to true, so the button is hidden only when the launcher
        // explicitly passed false; GONE also removes the button's layout space.
        view.setVisibility(launcher.getEnableSubmit(intent) ? View.VISIBLE : View.GONE);
    }

    /**
     * On API 29 and later the gallery opens at once and FirstPicturePickCallback receives the
     * pick. Below that, WRITE_EXTERNAL_STORAGE is requested first, and
     * FirstPicturePermissionCallback opens the same picker only when the permission is granted.
     * Either way at most one image is picked, and ImageCompressor compresses it before the
     * callback sees it.
     */
    public static final void pickFirstPicture(AgentUploadPayPictureActivity agentUploadPayPictureActivity, View view) {
        Intrinsics.checkNotNullParameter(agentUploadPayPictureActivity, "agentUploadPayPictureActivity");
        if (Build.VERSION.SDK_INT >= 29) {
            PictureSelector.create((FragmentActivity) agentUploadPayPictureActivity).openGallery(SelectMimeType.ofImage()).setImageEngine(PictureImageEngine.getInstance()).setCompressEngine(new ImageCompressor()).setMaxSelectNum(1).forResult(new FirstPicturePickCallback(agentUploadPayPictureActivity));
        } else {
            PermissionX.init((FragmentActivity) agentUploadPayPictureActivity).permissions("android.permission.WRITE_EXTERNAL_STORAGE").request(new FirstPicturePermissionCallback(agentUploadPayPictureActivity, agentUploadPayPictureActivity));
        }
    }

    /**
     * Same flow as pickFirstPicture, but its callbacks write the back picture path and show the
     * result in iv2 instead of iv1.
     */
    public static final void pickSecondPicture(AgentUploadPayPictureActivity agentUploadPayPictureActivity, View view) {
        Intrinsics.checkNotNullParameter(agentUploadPayPictureActivity, "agentUploadPayPictureActivity");
        if (Build.VERSION.SDK_INT >= 29) {
            PictureSelector.create((FragmentActivity) agentUploadPayPictureActivity).openGallery(SelectMimeType.ofImage()).setImageEngine(PictureImageEngine.getInstance()).setCompressEngine(new ImageCompressor()).setMaxSelectNum(1).forResult(new SecondPicturePickCallback(agentUploadPayPictureActivity));
        } else {
            PermissionX.init((FragmentActivity) agentUploadPayPictureActivity).permissions("android.permission.WRITE_EXTERNAL_STORAGE").request(new SecondPicturePermissionCallback(agentUploadPayPictureActivity, agentUploadPayPictureActivity));
        }
    }

    /**
     * Starts the upload. The outcome comes back through getResultData, which observeViewModel
     * watches, rather than as a return value.
     */
    public static final void submitPictures(AgentUploadPayPictureActivity agentUploadPayPictureActivity, View view) {
        Intrinsics.checkNotNullParameter(agentUploadPayPictureActivity, "agentUploadPayPictureActivity");
        agentUploadPayPictureActivity.getViewModel().submitPayPicture();
    }

    /**
     * Does nothing until the order LiveData holds a value, so taps before the order loads are
     * ignored. The same order is converted into a cart detail bean and a store bean for
     * OrderPrintActivity. checkNotNull throws NullPointerException if the cart conversion yields
     * null.
     */
    public static final void printOrder(AgentUploadPayPictureActivity agentUploadPayPictureActivity, View view) {
        Intrinsics.checkNotNullParameter(agentUploadPayPictureActivity, "agentUploadPayPictureActivity");
        MarketListBean value = agentUploadPayPictureActivity.getViewModel().getLiveData().getValue();
        if (value != null) {
            SellCartDetailBean convert = SellCartDetailBean.convert(value);
            ScanSotreBean convert2 = ScanSotreBean.convert(value);
            BaseActivity activity = agentUploadPayPictureActivity.getActivity();
            Intrinsics.checkNotNull(convert);
            OrderPrintActivity.OrderPrintArgs.startWithDefaults(OrderPrintActivity.args, activity, convert, convert2, null, false, 0, false, false, 64, null);
        }
    }

    /**
     * Static accessors that let the nested listeners and the separate picker callback classes
     * reach the activity, its view model and its binding, and trigger the exit to the order list.
     */
    public static final BaseActivity getBaseActivity(AgentUploadPayPictureActivity agentUploadPayPictureActivity) {
        return agentUploadPayPictureActivity.getActivity();
    }

    public static final AgentUploadPayPictureViewModel getPictureViewModel(AgentUploadPayPictureActivity agentUploadPayPictureActivity) {
        return agentUploadPayPictureActivity.getViewModel();
    }

    public static final void backToOrderList(AgentUploadPayPictureActivity agentUploadPayPictureActivity) {
        agentUploadPayPictureActivity.returnToOrderList();
    }

    public static final ImageItemBaseBinding getBinding(AgentUploadPayPictureActivity agentUploadPayPictureActivity) {
        return agentUploadPayPictureActivity.getContentBinding();
    }

    @Override
    public View createTopView() {
        // The title bar's back button goes through TitleBackClick to the same order-list exit as
        // the system back key.
        return new TitleBarView(getActivity(), (AttributeSet) null, 2, (DefaultConstructorMarker) null).setTitle("Upload Goods & Payment Pictures").setOnBackClick(new TitleBackClick(this));
    }

    @Override
    public int getContentLayoutId() {
        return this.layoutResId;
    }

    /**
     * Overridden without calling super, so back never just pops this page; it always opens the
     * order list and finishes.
     */
    @Override
    public void onBackPressed() {
        returnToOrderList();
    }

    /**
     * Fills the header from the order, and a null order leaves the header untouched. Missing info
     * shows as the text "null", because String.valueOf and StringBuilder.append both render null
     * that way. For example, a total of "120.50" with currency "USD" shows as "120.50 USD", while
     * an order with no info shows the price as "null null".
     */
    static final class ShowOrderInfo extends Lambda implements Function1 {
        final AgentUploadPayPictureActivity activity;

        ShowOrderInfo(AgentUploadPayPictureActivity agentUploadPayPictureActivity) {
            super(1);
            this.activity = agentUploadPayPictureActivity;
        }

        public final void showInfo(MarketListBean marketListBean) {
            if (marketListBean != null) {
                OrderSummaryItemBinding orderSummaryItemBinding = AgentUploadPayPictureActivity.getBinding(this.activity).header;
                orderSummaryItemBinding.tvShopName.setText(marketListBean.getCustomer());
                TextView textView = orderSummaryItemBinding.tvDate;
                MarketListBean.InfoBean info = marketListBean.getInfo();
                textView.setText(String.valueOf(info != null ? info.getDate() : null));
                TextView textView2 = orderSummaryItemBinding.tvPrice;
                StringBuilder sb = new StringBuilder();
                MarketListBean.InfoBean info2 = marketListBean.getInfo();
                sb.append(info2 != null ? info2.getWlw_total_price_k() : null);
                sb.append(' ');
                MarketListBean.InfoBean info3 = marketListBean.getInfo();
                sb.append(info3 != null ? info3.getCurrency() : null);
                textView2.setText(sb.toString());
            }
        }

        @Override
        public Object invoke(Object o) {
            showInfo((MarketListBean) o);
            return Unit.INSTANCE;
        }
    }

    /**
     * Reacts to the upload result by showing the "Upload Success" toast and scheduling the exit.
     * The Boolean is not inspected, so any posted value, false included, takes this path.
     */
    static final class OnUploadSuccess extends Lambda implements Function1 {
        final AgentUploadPayPictureActivity owner;

        OnUploadSuccess(AgentUploadPayPictureActivity agentUploadPayPictureActivity) {
            super(1);
            this.owner = agentUploadPayPictureActivity;
        }

        /**
         * Static, so the delayed Runnable holds only the activity reference it is given.
         */
        public static final void returnAfterUpload(AgentUploadPayPictureActivity agentUploadPayPictureActivity) {
            Intrinsics.checkNotNullParameter(agentUploadPayPictureActivity, "agentUploadPayPictureActivity");
            AgentUploadPayPictureActivity.backToOrderList(agentUploadPayPictureActivity);
        }

        public final void onUploaded(Boolean bool) {
            ToastHelper.show$default(ToastHelper.INSTANCE, AgentUploadPayPictureActivity.getBaseActivity(this.owner), "Upload Success", 0, false, 12, null);
            // The activity is copied into a local so the lambda captures it rather than this
            // observer. The return to the order list runs on the main thread 2000 ms later.
            AgentUploadPayPictureActivity activity = this.owner;
            // leave the page once the toast has been visible for a while
            MainThreadHandler.INSTANCE.postDelayed(2000L, () -> returnAfterUpload(activity));
        }

        @Override
        public Object invoke(Object o) {
            onUploaded((Boolean) o);
            return Unit.INSTANCE;
        }
    }

    /**
     * This listener and the three below only forward the click and its view to the matching static
     * method on the activity.
     */
    static final class FirstPictureClick implements View.OnClickListener {
        final AgentUploadPayPictureActivity activity;

        FirstPictureClick(AgentUploadPayPictureActivity agentUploadPayPictureActivity) {
            this.activity = agentUploadPayPictureActivity;
        }

        @Override
        public final void onClick(View view) {
            AgentUploadPayPictureActivity.pickFirstPicture(this.activity, view);
        }
    }

    static final class SecondPictureClick implements View.OnClickListener {
        final AgentUploadPayPictureActivity activity;

        SecondPictureClick(AgentUploadPayPictureActivity agentUploadPayPictureActivity) {
            this.activity = agentUploadPayPictureActivity;
        }

        @Override
        public final void onClick(View view) {
            AgentUploadPayPictureActivity.pickSecondPicture(this.activity, view);
        }
    }

    static final class SubmitClick implements View.OnClickListener {
        final AgentUploadPayPictureActivity activity;

        SubmitClick(AgentUploadPayPictureActivity agentUploadPayPictureActivity) {
            this.activity = agentUploadPayPictureActivity;
        }

        @Override
        public final void onClick(View view) {
            AgentUploadPayPictureActivity.submitPictures(this.activity, view);
        }
    }

    static final class PrintClick implements View.OnClickListener {
        final AgentUploadPayPictureActivity activity;

        PrintClick(AgentUploadPayPictureActivity agentUploadPayPictureActivity) {
            this.activity = agentUploadPayPictureActivity;
        }

        @Override
        public final void onClick(View view) {
            AgentUploadPayPictureActivity.printOrder(this.activity, view);
        }
    }

    /**
     * Function0 handed to TitleBarView as its back action; it returns Unit per the Kotlin function
     * contract.
     */
    static final class TitleBackClick extends Lambda implements Function0 {
        final AgentUploadPayPictureActivity activity;

        TitleBackClick(AgentUploadPayPictureActivity agentUploadPayPictureActivity) {
            super(0);
            this.activity = agentUploadPayPictureActivity;
        }

        @Override
        public Object invoke() {
            AgentUploadPayPictureActivity.backToOrderList(this.activity);
            return Unit.INSTANCE;
        }
    }

    /**
     * The keys are private, so start and the getters are the only way to write and read these
     * extras consistently.
     */
    public static final class Companion {

        private static final String KEY_ORDER_NUMBER = "KEY_ORDER_NUMBER";

        private static final String KEY_ENABLE_SUBMIT = "KEY_ENABLE_SUBMIT";

        private static final String KEY_ORDER_ID = "KEY_ORDER_ID";

        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Kotlin default-argument bridge: bit 8 of the mask i marks the submit flag as omitted and
         * sets it to true. For example, i = 8 gives z = true, while i = 0 keeps the caller's z;
         * obj is ignored.
         */
        public static void startWithDefaults$default(Companion companion, Context context, String str, String str2, boolean z, int i, Object obj) {
            if ((i & 8) != 0) {
                z = true;
            }
            companion.start(context, str, str2, z);
        }

        /**
         * Requires a non-null context, order id and order number. The submit flag is always
         * written, so getEnableSubmit's default applies only to Intents not built here.
         */
        public final void start(Context context, String str, String str2, boolean z) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(str, "orderId");
            Intrinsics.checkNotNullParameter(str2, "orderNumber");
            Intent intent = new Intent(context, AgentUploadPayPictureActivity.class);
            intent.putExtra(KEY_ORDER_ID, str);
            intent.putExtra(KEY_ORDER_NUMBER, str2);
            intent.putExtra(KEY_ENABLE_SUBMIT, z);
            context.startActivity(intent);
        }

        /**
         * Returns null when the extra is absent; handleIntent turns that into an empty string.
         */
        public final String getOrderId(Intent intent) {
            Intrinsics.checkNotNullParameter(intent, "intent");
            return intent.getStringExtra(KEY_ORDER_ID);
        }

        public final String getOrderNumber(Intent intent) {
            Intrinsics.checkNotNullParameter(intent, "intent");
            return intent.getStringExtra(KEY_ORDER_NUMBER);
        }

        /**
         * Defaults to true when the extra is missing, matching the default in
         * startWithDefaults$default.
         */
        public final boolean getEnableSubmit(Intent intent) {
            Intrinsics.checkNotNullParameter(intent, "intent");
            return intent.getBooleanExtra(KEY_ENABLE_SUBMIT, true);
        }
    }
}
