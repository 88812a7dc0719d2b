/*
 * Shows one order's summary card and two pictures, and offers preview, detail and print actions.
 * start puts the order id and the order number into the Intent, and handleIntent copies them into
 * ViewPictureViewModel as the search key and the search value, with "" for a missing extra.
 * observeData fills the order card from the order-info LiveData and loads the two image views from
 * the picture LiveData. Tapping an image previews the view model's picture list from index 0 or 1.
 * Tapping the order card opens the order detail when a search key is present, and otherwise starts
 * printing from cart data.
 */
package com.calvetec.app.ui.pointgift.task.order;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import kotlin.Unit;

import com.calvetec.app.ui.my.offline.OrderPrintActivity;
import com.calvetec.lib.network.bean.CheckPicture;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.taldefen.batteryhappy.R;
import com.taldefen.batteryhappy.bean.MarketListBean;
import com.taldefen.batteryhappy.bean.ScanSotreBean;
import com.taldefen.batteryhappy.bean.SellCartDetailBean;
import com.taldefen.batteryhappy.ui.OrderDetailActivity;

import dorvezo.app.lib.view.TitleBarView;

import dalvito.base2.mvvm.page.BasePageMvvmActivity;

import app.media.ImageLoader;

import app.helpers.RouteHelper;

import app.util.NumberFormatter;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.databinding.OrderItemBinding;
import app.databinding.ZeroBuyPictureBinding;
import kotlin.Function;
import kotlin.jvm.internal.FunctionAdapter;

/**
 * A page activity whose generics bind getContentBinding() to ZeroBuyPictureBinding and
 * getViewModel() to ViewPictureViewModel.
 */
public final class ViewPictureActivity extends BasePageMvvmActivity<ZeroBuyPictureBinding, ViewPictureViewModel> {
    public static final Companion companion = new Companion(null);

    public static final class Companion {
        public Companion() {
        }

        /**
         * Returns null when the extra is missing; handleIntent turns that null into "".
         */
        public final String getOrderId(Intent intent) {
            Intrinsics.checkNotNullParameter(intent, "intent");
            return intent.getStringExtra("KEY_PAGE_ORDER_ID");
        }

        public final String getOrderNumber(Intent intent) {
            Intrinsics.checkNotNullParameter(intent, "intent");
            return intent.getStringExtra("KEY_PAGE_ORDER_NUMBER");
        }

        /**
         * Throws if any argument is null, so callers must replace null ids first. The extra keys
         * must match the ones that getOrderId and getOrderNumber read.
         */
        public final void start(Context context, String orderId, String orderNumber) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(orderId, "orderId");
            Intrinsics.checkNotNullParameter(orderNumber, "orderNumber");
            Intent intent = new Intent(context, (Class<?>) ViewPictureActivity.class);
            intent.putExtra("KEY_PAGE_ORDER_ID", orderId);
            intent.putExtra("KEY_PAGE_ORDER_NUMBER", orderNumber);
            context.startActivity(intent);
        }

        /**
         * Ignores the marker; the static field passes null for it.
         */
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    @Override
    public ViewPictureViewModel createViewModel() {
        // Bound to this activity, so the search key and value set in handleIntent stay for the
        // activity's whole lifetime.
        return new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(ViewPictureViewModel.class);
    }

    @Override
    public ZeroBuyPictureBinding createContentBinding() {
        ZeroBuyPictureBinding inflate = ZeroBuyPictureBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        return inflate;
    }

    @Override
    public void initClickListener() {
        super.initClickListener();
        // The first image, the second image and the order card each forward to a static handler
        // below.
        getContentBinding().firstImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ViewPictureActivity.onUploadGoodsClick(ViewPictureActivity.this, view);
            }
        });
        getContentBinding().secondImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ViewPictureActivity.onUploadPayClick(ViewPictureActivity.this, view);
            }
        });
        getContentBinding().orderLayout.containerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ViewPictureActivity.onPrintClick(ViewPictureActivity.this, view);
            }
        });
    }

    @Override
    public void handleIntent(Intent intent) {
        Intrinsics.checkNotNullParameter(intent, "intent");
        // The view model gets its search key and value here, before any click handler reads them.
        super.handleIntent(intent);
        ViewPictureViewModel viewPictureViewModel = getViewModel();
        Companion companion2 = companion;
        String orderId = companion2.getOrderId(intent);
        if (orderId == null) {
            orderId = "";
        }
        viewPictureViewModel.setSearchKey(orderId);
        ViewPictureViewModel viewPictureViewModel2 = getViewModel();
        String orderNumber = companion2.getOrderNumber(intent);
        viewPictureViewModel2.setSearchValue(orderNumber != null ? orderNumber : "");
    }

    @Override
    public View getHeaderView() {
        // Builds the title bar from getSelf() and sets a fixed title; the other constructor
        // arguments are passed as they stand.
        return new TitleBarView(getSelf(), null, 2, null).setTitle("Upload Goods & Payment Pictures");
    }

    @Override
    public void observeData() {
        super.observeData();
        LiveData orderInfoData = getViewModel().getLiveData();
        final class OrderInfoCallback extends Lambda implements Function1 {
            public OrderInfoCallback() {
                super(1);
            }

            @Override
            public Object invoke(Object obj) {
                invoke2((MarketListBean) obj);
                return Unit.INSTANCE;
            }

            /**
             * Ignores a null bean. Missing sub-objects still produce text through Java string
             * conversion: if getInfo() returns null, the shop line reads "Shop: null" and the date
             * reads "null". A null customer gives "Customer: null".
             */
            public final void invoke2(MarketListBean marketListBean) {
                if (marketListBean == null) {
                    return;
                }
                OrderItemBinding orderItemBinding = ViewPictureActivity.access$getBinding(ViewPictureActivity.this).orderLayout;
                TextView textView = orderItemBinding.shopNameText;
                StringBuilder sb2 = new StringBuilder();
                sb2.append("Shop: ");
                MarketListBean.InfoBean info = marketListBean.getInfo();
                sb2.append(info != null ? info.getShopName() : null);
                textView.setText(sb2.toString());
                orderItemBinding.customerNameText.setText("Customer: " + marketListBean.getCustomer());
                TextView textView2 = orderItemBinding.dateText;
                MarketListBean.InfoBean info2 = marketListBean.getInfo();
                textView2.setText(String.valueOf(info2 != null ? info2.getDate() : null));
                TextView textView3 = orderItemBinding.priceText;
                StringBuilder sb3 = new StringBuilder();
                NumberFormatter numberFormatter = NumberFormatter.instance;
                MarketListBean.InfoBean info3 = marketListBean.getInfo();
                // The price field shows bill_qty after NumberFormatter has formatted it, followed
                // by " pcs". A null Integer is passed to the formatter when info is missing.
                sb3.append(numberFormatter.formatNumber(info3 != null ? Integer.valueOf(info3.bill_qty) : null));
                sb3.append(" pcs");
                textView3.setText(sb3.toString());
            }
        }
        OrderInfoCallback orderInfoCallback = new OrderInfoCallback();
        orderInfoData.observe(this, new FunctionObserver(orderInfoCallback));
        LiveData checkPictureData = getViewModel().getPictureData();
        final class CheckPictureCallback extends Lambda implements Function1 {
            public CheckPictureCallback() {
                super(1);
            }

            @Override
            public Object invoke(Object obj) {
                invoke2((CheckPicture) obj);
                return Unit.INSTANCE;
            }

            /**
             * Ignores a null value. send_pic goes into the first image and pay_pic into the
             * second, and both pass app_place_bg as a drawable to ImageLoader; the other arguments
             * are passed as they stand.
             */
            public final void invoke2(CheckPicture checkPicture) {
                if (checkPicture == null) {
                    return;
                }
                QMUIRadiusImageView qMUIRadiusImageView = ViewPictureActivity.access$getBinding(ViewPictureActivity.this).firstImage;
                Intrinsics.checkNotNullExpressionValue(qMUIRadiusImageView, "iv1");
                ImageLoader.loadImage$default(qMUIRadiusImageView, checkPicture.getSend_pic(), null, R.drawable.app_place_bg, 2, null);
                QMUIRadiusImageView qMUIRadiusImageView2 = ViewPictureActivity.access$getBinding(ViewPictureActivity.this).secondImage;
                Intrinsics.checkNotNullExpressionValue(qMUIRadiusImageView2, "iv2");
                ImageLoader.loadImage$default(qMUIRadiusImageView2, checkPicture.getPay_pic(), null, R.drawable.app_place_bg, 2, null);
            }
        }
        CheckPictureCallback checkPictureCallback = new CheckPictureCallback();
        checkPictureData.observe(this, new FunctionObserver(checkPictureCallback));
    }

    /**
     * When the view model has a search key, it opens OrderDetailActivity with that key, using the
     * result of checkShopOwnership as the mode. Otherwise it needs cart detail data, returns
     * quietly if there is none, and starts the print screen with the cart and store data.
     */
    public static final void onPrintClick(ViewPictureActivity viewPictureActivity, View view2) {
        Intrinsics.checkNotNullParameter(viewPictureActivity, "viewPictureActivity");
        // An existing order opens its detail page; otherwise the cart is sent to printing
        if (viewPictureActivity.getViewModel().hasSearchKey()) {
            OrderDetailActivity.start(viewPictureActivity.getSelf(), viewPictureActivity.getViewModel().getSearchKey(), viewPictureActivity.getViewModel().checkShopOwnership());
            return;
        }
        SellCartDetailBean sellCartDetailBean = viewPictureActivity.getViewModel().getSellCartDetail();
        if (sellCartDetailBean == null) {
            return;
        }
        ScanSotreBean scanStoreBean = viewPictureActivity.getViewModel().getScanStore();
        OrderPrintActivity.OrderPrintArgs orderPrintArgs = OrderPrintActivity.args;
        OrderPrintActivity.OrderPrintArgs.startWithDefaults(orderPrintArgs, viewPictureActivity.getSelf(), sellCartDetailBean, scanStoreBean, null, false, 0, false, false, 64, null);
    }

    /**
     * Both image handlers preview the same URL list from getPictureUrls, starting at index 0 here
     * and at index 1 for the second image. The tapped view is not used.
     */
    public static final void onUploadGoodsClick(ViewPictureActivity viewPictureActivity, View view2) {
        Intrinsics.checkNotNullParameter(viewPictureActivity, "viewPictureActivity");
        RouteHelper.instance.previewImages(viewPictureActivity.getSelf(), 0, viewPictureActivity.getViewModel().getPictureUrls());
    }

    public static final void onUploadPayClick(ViewPictureActivity viewPictureActivity, View view2) {
        Intrinsics.checkNotNullParameter(viewPictureActivity, "viewPictureActivity");
        RouteHelper.instance.previewImages(viewPictureActivity.getSelf(), 1, viewPictureActivity.getViewModel().getPictureUrls());
    }

    /**
     * Lets the local callback classes in observeData reach the content binding.
     */
    public static final ZeroBuyPictureBinding access$getBinding(ViewPictureActivity activity) {
        return activity.getContentBinding();
    }

    /**
     * Wraps a Function1 as a LiveData Observer. equals and hashCode compare the wrapped function,
     * and onChanged hands each value to it, discarding the Unit result.
     */
    public static final class FunctionObserver implements Observer, FunctionAdapter {
        public final Function1 function;

        public FunctionObserver(Function1 function1) {
            Intrinsics.checkNotNullParameter(function1, "function");
            this.function = function1;
        }

        @Override
        public final Function getFunctionDelegate() {
            return this.function;
        }

        @Override
        public final boolean equals(Object obj) {
            return obj instanceof Observer && obj instanceof FunctionAdapter ? Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) obj).getFunctionDelegate()) : false;
        }

        @Override
        public final int hashCode() {
            return getFunctionDelegate().hashCode();
        }

        @Override
        public final void onChanged(Object obj) {
            this.function.invoke(obj);
        }
    }
}
