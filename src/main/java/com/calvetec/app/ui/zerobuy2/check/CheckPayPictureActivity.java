/*
 * Shows one zero-buy order for checking. The order id and order number from the intent go into the
 * view model. The view model's live order, status, accept result and refuse result then drive the
 * order card, the four pictures, each side's buttons and two success toasts. Taps preview a
 * picture, accept a side, open a reject dialog whose chosen reason refuses that side, or open the
 * order.
 */
package com.calvetec.app.ui.zerobuy2.check;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.calvetec.app.ui.coupon.check.ChinaRejectCouponOrderDialog;
import com.calvetec.app.ui.my.offline.OrderPrintActivity;
import com.calvetec.app.ui.order.OnlineOrderDetailActivity;
import com.calvetec.lib.network.bean.ZeroBuyOrderStatusBean;
import com.taldefen.batteryhappy.R;
import com.taldefen.batteryhappy.bean.MarketListBean;
import com.taldefen.batteryhappy.bean.SellCartDetailBean;

import app.databinding.OrderItemBinding;
import app.databinding.ZeroBuyCheckPictureBinding;
import app.helpers.RouteHelper;
import app.media.ImageLoader;
import app.util.NumberFormatter;

import dalvito.base2.mvvm.page.BasePageMvvmActivity;

import dorvezo.app.lib.view.TitleBarView;

import j8.ToastHelper;

import kotlin.Unit;

/**
 * The checker's page for one order: the order card, the seller's and the customer's send and pay
 * pictures, and for each side the accept and reject buttons while its pictures wait for a check
 * (status "2"); a checked side shows done ("3") or rejected ("4"). The seller side is sent with
 * is_buy "0", the customer (buying) side with "1".
 */
public final class CheckPayPictureActivity extends BasePageMvvmActivity<ZeroBuyCheckPictureBinding, CheckPayPictureViewModel> {

    /**
     * Holds no fields; one instance builds and reads the intent for every caller.
     */
    public static final Launcher launcher = new Launcher();

    public static final class Launcher {

        /**
         * Both extras are read back by getOrderId and getOrderNumber under the same keys.
         */
        public final void start(Context context, String orderId, String orderNumber) {
            Intent intent = new Intent(context, CheckPayPictureActivity.class);
            intent.putExtra("KEY_PAGE_ORDER_ID", orderId);
            intent.putExtra("KEY_PAGE_ORDER_NUMBER", orderNumber);
            context.startActivity(intent);
        }

        public final String getOrderId(Intent intent) {
            // This is null when the extra is absent, and handleIntent turns that into "".
            return intent.getStringExtra("KEY_PAGE_ORDER_ID");
        }

        public final String getOrderNumber(Intent intent) {
            return intent.getStringExtra("KEY_PAGE_ORDER_NUMBER");
        }
    }

    @Override
    public ZeroBuyCheckPictureBinding createContentBinding() {
        return ZeroBuyCheckPictureBinding.inflate(getLayoutInflater());
    }

    @Override
    public CheckPayPictureViewModel createViewModel() {
        // The view model is scoped to this activity, so it is kept across a configuration change
        // such as rotation.
        return new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(CheckPayPictureViewModel.class);
    }

    @Override
    public View getHeaderView() {
        return new TitleBarView(getActivity(), null, 2, null).setTitle("Check Goods & Payment Pictures");
    }

    /**
     * The view model keeps the order number in shopId: the check requests take the order id and
     * the order number.
     */
    @Override
    public void handleIntent(Intent intent) {
        super.handleIntent(intent);
        String orderId = launcher.getOrderId(intent);
        // A missing id becomes "", so the view model never receives null from here; the order
        // number below is handled the same way.
        getViewModel().setOrderId(orderId == null ? "" : orderId);
        String orderNumber = launcher.getOrderNumber(intent);
        getViewModel().setShopId(orderNumber == null ? "" : orderNumber);
    }

    @Override
    public void observeData() {
        super.observeData();
        // Each live value is cast to the type that its bind method expects.
        getViewModel().getLiveData().observe(this, new PictureChangeObserver(data -> {
            bindOrder((MarketListBean) data);
            return Unit.INSTANCE;
        }));
        getViewModel().getOrderStatus().observe(this, new PictureChangeObserver(status -> {
            bindStatus((ZeroBuyOrderStatusBean) status);
            return Unit.INSTANCE;
        }));
        getViewModel().getActionDone().observe(this, new PictureChangeObserver(done -> {
            // Accept and refuse both end in the same "Success" toast, and these observers reload
            // nothing on this page.
            ToastHelper.show$default(ToastHelper.INSTANCE, getActivity(), "Success", 0, false, 12, null);
            return Unit.INSTANCE;
        }));
        getViewModel().getRefuseDone().observe(this, new PictureChangeObserver(done -> {
            ToastHelper.show$default(ToastHelper.INSTANCE, getActivity(), "Success", 0, false, 12, null);
            return Unit.INSTANCE;
        }));
    }

    /**
     * A null order leaves the card as it was.
     */
    public final void bindOrder(MarketListBean data) {
        if (data == null) {
            return;
        }
        OrderItemBinding order = getContentBinding().layoutOrder;
        MarketListBean.InfoBean info = data.getInfo();
        order.shopNameText.setText("Shop: " + (info != null ? info.getShopName() : null));
        order.customerNameText.setText("Customer: " + data.getCustomer());
        order.dateText.setText(String.valueOf(info != null ? info.getDate() : null));
        // When info is missing, formatNumber receives null for both counts.
        NumberFormatter formatter = NumberFormatter.instance;
        // With info, bill_qty 10 and free_qty 2 give the formatter's text for 10, then " pcs + ",
        // then its text for 2, then " pcs for Free".
        order.priceText.setText(formatter.formatNumber(info != null ? Integer.valueOf(info.bill_qty) : null)
                + " pcs + " + formatter.formatNumber(info != null ? Integer.valueOf(info.free_qty) : null) + " pcs for Free");
    }

    /**
     * A null status leaves the pictures and buttons as they were.
     */
    public final void bindStatus(ZeroBuyOrderStatusBean status) {
        if (status == null) {
            return;
        }
        ZeroBuyCheckPictureBinding binding = getContentBinding();
        // Each picture falls back to the placeholder drawable, and mask 2 leaves the third
        // argument at its default.
        ImageLoader.loadImage$default(binding.ivSeller1, status.getShop_send_pic(), null, R.drawable.app_place_bg, 2, null);
        ImageLoader.loadImage$default(binding.ivSeller2, status.getShop_pay_pic(), null, R.drawable.app_place_bg, 2, null);
        ImageLoader.loadImage$default(binding.ivCustomer1, status.getCustomer_send_pic(), null, R.drawable.app_place_bg, 2, null);
        ImageLoader.loadImage$default(binding.ivCustomer2, status.getCustomer_pay_pic(), null, R.drawable.app_place_bg, 2, null);
        // The seller side is bound from the shop fields and the customer side from the customer
        // fields, each with its own four views.
        bindSide(status.getShop_order_status(), binding.tvSubmitSeller, binding.tvRejectSeller, binding.tvDoneSeller, binding.tvRejectedSeller);
        bindSide(status.getCustomer_order_status(), binding.tvSubmitCustomer, binding.tvRejectCustomer, binding.tvDoneCustomer, binding.tvRejectedCustomer);
    }

    private static void bindSide(String status, View submit, View reject, View done, View rejected) {
        // Status "2" shows accept and reject, "3" shows done and "4" shows rejected. Any other
        // value, null included, hides all four.
        boolean waiting = "2".equals(status);
        submit.setVisibility(waiting ? View.VISIBLE : View.GONE);
        reject.setVisibility(waiting ? View.VISIBLE : View.GONE);
        done.setVisibility("3".equals(status) ? View.VISIBLE : View.GONE);
        rejected.setVisibility("4".equals(status) ? View.VISIBLE : View.GONE);
    }

    @Override
    public void initClickListener() {
        super.initClickListener();
        ZeroBuyCheckPictureBinding binding = getContentBinding();
        // The preview list is seller send, seller pay, customer send, customer pay.
        binding.ivSeller1.setOnClickListener(view -> previewPicture(0));
        binding.ivSeller2.setOnClickListener(view -> previewPicture(1));
        binding.ivCustomer1.setOnClickListener(view -> previewPicture(2));
        binding.ivCustomer2.setOnClickListener(view -> previewPicture(3));
        binding.tvSubmitSeller.setOnClickListener(view -> getViewModel().accept("0"));
        binding.tvSubmitCustomer.setOnClickListener(view -> getViewModel().accept("1"));
        binding.tvRejectSeller.setOnClickListener(view -> showRejectDialog("0"));
        binding.tvRejectCustomer.setOnClickListener(view -> showRejectDialog("1"));
        binding.layoutOrder.detailView.setOnClickListener(view -> openOrder());
    }

    public final void previewPicture(int position) {
        RouteHelper.instance.previewImages(getActivity(), position, getViewModel().pictures());
    }

    /**
     * The reason picked in the dialog is sent with the side's is_buy value.
     */
    public final void showRejectDialog(String isBuy) {
        // The lambda keeps the tapped side's isBuy, so the reason goes to the same side whose
        // reject button opened the dialog.
        ChinaRejectCouponOrderDialog.Companion.newInstance(getViewModel().getMenus(), reason -> {
            getViewModel().refuse(isBuy, reason);
            return Unit.INSTANCE;
        }).show(getSupportFragmentManager(), "coupon_order_reject_dialog");
    }

    /**
     * An order with an id opens its online detail; otherwise the loaded order is printed. Before
     * the order has loaded the tap does nothing.
     */
    public final void openOrder() {
        // An order id takes priority, even when a sell-cart detail is also loaded.
        if (getViewModel().hasOrderId()) {
            OnlineOrderDetailActivity.navigator.start(getActivity(), getViewModel().getOrderId(), false);
            return;
        }
        SellCartDetailBean sellCartDetail = getViewModel().getSellCartDetail();
        if (sellCartDetail == null) {
            return;
        }
        OrderPrintActivity.OrderPrintArgs.startWithDefaults(OrderPrintActivity.args, getActivity(), sellCartDetail, getViewModel().getScanStore(), null, false, 0, false, false, 64, null);
    }
}
