/*
 * Shows an order's summary card and two pictures, one of goods sent and one of payment, for the
 * order named by the id and number extras in the launching intent. handleIntent copies those
 * extras into the view model as cache key and sub key, and the view model then publishes market
 * info and picture LiveData. Two observers bind these into the order card and the two image views,
 * skipping null values. Tapping an image opens a preview of the view model's picture paths at
 * index 0 or 1. Tapping the detail area opens order details when a cache key exists, and otherwise
 * the print screen built from cached sell-cart data.
 */
package com.calvetec.app.ui.zerobuy2.check;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.calvetec.app.ui.my.offline.OrderPrintActivity;
import com.calvetec.lib.network.bean.CheckPicture;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.taldefen.batteryhappy.R;
import com.taldefen.batteryhappy.bean.MarketListBean;
import com.taldefen.batteryhappy.bean.ScanSotreBean;
import com.taldefen.batteryhappy.bean.SellCartDetailBean;
import com.taldefen.batteryhappy.ui.OrderDetailActivity;

import app.databinding.OrderItemBinding;
import app.databinding.ZeroBuyPictureBinding;

import dorvezo.app.lib.view.TitleBarView;

import dalvito.base2.mvvm.page.BasePageMvvmActivity;

import app.util.NumberFormatter;

import app.media.ImageLoader;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.helpers.RouteHelper;

public final class ViewPictureActivity extends BasePageMvvmActivity<ZeroBuyPictureBinding, ViewPictureViewModel> {

    /**
     * Shared launcher used by callers to open this screen and by handleIntent to read its extras
     * back.
     */
    public static final ViewPictureLauncher launcher = new ViewPictureLauncher(null);

    public static final class ViewPictureLauncher {
        public ViewPictureLauncher() {
        }

        public ViewPictureLauncher(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * All three arguments must be non-null, and the id and number travel as string extras
         * under the keys the getters read.
         */
        public final void start(Context context, String orderId, String orderNumber) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(orderId, "orderId");
            Intrinsics.checkNotNullParameter(orderNumber, "orderNumber");
            Intent intent = new Intent(context, ViewPictureActivity.class);
            intent.putExtra("KEY_PAGE_ORDER_ID", orderId);
            intent.putExtra("KEY_PAGE_ORDER_NUMBER", orderNumber);
            context.startActivity(intent);
        }

        /**
         * Yields null when the extra is absent; handleIntent turns that into an empty string.
         */
        public final String getOrderId(Intent intent) {
            Intrinsics.checkNotNullParameter(intent, "intent");
            return intent.getStringExtra("KEY_PAGE_ORDER_ID");
        }

        public final String getOrderNumber(Intent intent) {
            Intrinsics.checkNotNullParameter(intent, "intent");
            return intent.getStringExtra("KEY_PAGE_ORDER_NUMBER");
        }
    }

    @Override
    public void observeData() {
        super.observeData();
        // Fills the order card from each market info value the view model emits.
        final class MarketInfoObserver extends Lambda implements Function1 {
            public MarketInfoObserver() {
                super(1);
            }

            @Override
            public Object invoke(Object obj) {
                bindMarketInfo((MarketListBean) obj);
                return Unit.INSTANCE;
            }

            public final void bindMarketInfo(MarketListBean data) {
                // A null value returns early, leaving whatever the card showed before.
                if (data == null) {
                    return;
                }
                OrderItemBinding orderItemBinding = ViewPictureActivity.this.getContentBinding().orderInfo;
                TextView textView = orderItemBinding.shopNameText;
                StringBuilder sb = new StringBuilder();
                sb.append("Shop: ");
                MarketListBean.InfoBean info = data.getInfo();
                sb.append(info != null ? info.getShopName() : null);
                textView.setText(sb.toString());
                orderItemBinding.customerNameText.setText("Customer: " + data.getCustomer());
                TextView textView2 = orderItemBinding.dateText;
                MarketListBean.InfoBean info2 = data.getInfo();
                textView2.setText(String.valueOf(info2 != null ? info2.getDate() : null));
                TextView textView3 = orderItemBinding.priceText;
                StringBuilder sb2 = new StringBuilder();
                NumberFormatter numberFormatter = NumberFormatter.instance;
                MarketListBean.InfoBean info3 = data.getInfo();
                // The price line reads as the formatted bill quantity, " pcs + ", the formatted
                // free quantity, then " pcs for Free". For example, bill_qty 10 and free_qty 2
                // give the formatted 10, then " pcs + ", the formatted 2, then " pcs for Free".
                sb2.append(numberFormatter.formatNumber(info3 != null ? Integer.valueOf(info3.bill_qty) : null));
                sb2.append(" pcs + ");
                MarketListBean.InfoBean info4 = data.getInfo();
                sb2.append(numberFormatter.formatNumber(info4 != null ? Integer.valueOf(info4.free_qty) : null));
                sb2.append(" pcs for Free");
                textView3.setText(sb2.toString());
            }
        }
        // Registered with the activity as lifecycle owner, so updates arrive only while it is
        // active.
        getViewModel().getLiveData().observe(this, new PictureChangeObserver(new MarketInfoObserver()));
        // Loads the two pictures into the image views whenever the view model emits a
        // CheckPicture.
        final class PictureObserver extends Lambda implements Function1 {
            public PictureObserver() {
                super(1);
            }

            @Override
            public Object invoke(Object obj) {
                bindPictures((CheckPicture) obj);
                return Unit.INSTANCE;
            }

            public final void bindPictures(CheckPicture pictures) {
                // No pictures yet means the image views keep their current content.
                if (pictures == null) {
                    return;
                }
                QMUIRadiusImageView qMUIRadiusImageView = ViewPictureActivity.this.getContentBinding().iv1;
                Intrinsics.checkNotNullExpressionValue(qMUIRadiusImageView, "iv1");
                // The first image view takes the send picture and the second the pay picture, each
                // with app_place_bg as the placeholder drawable. This pairing matches the preview
                // indexes 0 and 1 used by the click handlers.
                ImageLoader.loadImage$default(qMUIRadiusImageView, pictures.getSend_pic(), null, R.drawable.app_place_bg, 2, null);
                QMUIRadiusImageView qMUIRadiusImageView2 = ViewPictureActivity.this.getContentBinding().iv2;
                Intrinsics.checkNotNullExpressionValue(qMUIRadiusImageView2, "iv2");
                ImageLoader.loadImage$default(qMUIRadiusImageView2, pictures.getPay_pic(), null, R.drawable.app_place_bg, 2, null);
            }
        }
        getViewModel().getPictures().observe(this, new PictureChangeObserver(new PictureObserver()));
    }

    @Override
    public ViewPictureViewModel createViewModel() {
        return new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(ViewPictureViewModel.class);
    }

    @Override
    public void initClickListener() {
        super.initClickListener();
        // Each listener forwards to a static handler that takes the activity explicitly.
        getContentBinding().iv1.setOnClickListener(view -> ViewPictureActivity.onSendPicClicked(this, view));
        getContentBinding().iv2.setOnClickListener(view -> ViewPictureActivity.onPayPicClicked(this, view));
        getContentBinding().orderInfo.detailView.setOnClickListener(view -> ViewPictureActivity.onDetailClicked(this, view));
    }

    @Override
    public void handleIntent(Intent intent) {
        Intrinsics.checkNotNullParameter(intent, "intent");
        super.handleIntent(intent);
        ViewPictureViewModel viewModel = getViewModel();
        String orderId = launcher.getOrderId(intent);
        if (orderId == null) {
            orderId = "";
        }
        // An absent extra becomes an empty string, so the view model always receives a non-null
        // key.
        viewModel.setCacheKey(orderId);
        ViewPictureViewModel viewModel2 = getViewModel();
        String orderNumber = launcher.getOrderNumber(intent);
        if (orderNumber == null) {
            orderNumber = "";
        }
        // The order number goes in as the sub key, with the same empty-string fallback as the id.
        viewModel2.setCacheSubKey(orderNumber);
    }

    public static final void onSendPicClicked(ViewPictureActivity viewPictureActivity, View view) {
        Intrinsics.checkNotNullParameter(viewPictureActivity, "viewPictureActivity");
        // Opens the image preview at position 0 of the list from getPicturePaths, the position
        // tied to the first image view.
        RouteHelper.instance.previewImages(viewPictureActivity.getActivity(), 0, viewPictureActivity.getViewModel().getPicturePaths());
    }

    public static final void onPayPicClicked(ViewPictureActivity viewPictureActivity, View view) {
        Intrinsics.checkNotNullParameter(viewPictureActivity, "viewPictureActivity");
        // Same preview, but starting at position 1 for the second image view.
        RouteHelper.instance.previewImages(viewPictureActivity.getActivity(), 1, viewPictureActivity.getViewModel().getPicturePaths());
    }

    public static final void onDetailClicked(ViewPictureActivity viewPictureActivity, View view) {
        Intrinsics.checkNotNullParameter(viewPictureActivity, "viewPictureActivity");
        // With a cache key, the detail screen opens using that key and the view model's shop
        // state, and the print path below is not reached.
        if (viewPictureActivity.getViewModel().hasCacheKey()) {
            OrderDetailActivity.start(viewPictureActivity.getActivity(), viewPictureActivity.getViewModel().getCacheKey(), viewPictureActivity.getViewModel().getShopState());
            return;
        }
        SellCartDetailBean sellCartDetail = viewPictureActivity.getViewModel().getSellCartDetail();
        // Without a key and without cached sell-cart detail, the tap does nothing.
        if (sellCartDetail == null) {
            return;
        }
        ScanSotreBean scanSotreBean = viewPictureActivity.getViewModel().getScanStore();
        // The scan store value is passed as returned and may be null; the remaining arguments and
        // mask 64 are fixed for every call.
        OrderPrintActivity.OrderPrintArgs.startWithDefaults(OrderPrintActivity.args, viewPictureActivity.getActivity(), sellCartDetail, scanSotreBean, null, false, 0, false, false, 64, null);
    }

    @Override
    public ZeroBuyPictureBinding createContentBinding() {
        // Supplies only the content area; BasePageMvvmActivity places it below the header from
        // getHeaderView.
        ZeroBuyPictureBinding binding = ZeroBuyPictureBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        return binding;
    }

    @Override
    public View getHeaderView() {
        // Builds a fresh title bar for the header each time it is called.
        return new TitleBarView(getActivity(), null, 2, null).setTitle("Upload Goods & Payment Pictures");
    }
}
