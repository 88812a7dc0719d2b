/*
 * A screen with no content of its own that sends a zero-buy order to the right follow-up screen.
 * The launch intent carries the order id, order number and shop id. handleIntent passes the first
 * two to the view model, which loads the order's status. When the result arrives, openTarget picks
 * the next screen from the user's office and from the status's two pictures. It reads the shop id
 * straight from the intent again and then finishes. Every extra is read through the companion's
 * getters, so a missing value becomes "".
 */
package com.calvetec.app.ui.zerobuy2.check;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.lifecycle.ViewModelProvider;

import com.calvetec.lib.network.bean.ZeroBuyOrderStatusBean;
import com.corelibs.utils.UserHelper;

import app.databinding.TransferStationBinding;

import dalvito.base2.mvvm.BaseMvvmActivity;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Blank stop between a zero-buy order message and the screen that handles the order: it asks the
 * view model for the order's check status and opens the matching screen, then closes itself. The
 * China office goes to the check manager of the order's shop; everyone else to the picture upload
 * while the shop's send or pay picture is missing, or to the picture view once both are in.
 */
public final class TransferStationActivity extends BaseMvvmActivity<TransferStationBinding, TransferStationViewModel> {
    /**
     * This single instance holds the launcher and the extra readers for this screen.
     */
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion() {
        }

        /**
         * This constructor only delegates to the no-argument one.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * A null argument is stored as a null extra. The getters below read it back as "".
         */
        public final void start(Context context, String orderId, String orderNumber, String shopId) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intent intent = new Intent(context, TransferStationActivity.class);
            intent.putExtra("KEY_PAGE_ORDER_ID", orderId);
            intent.putExtra("KEY_PAGE_ORDER_NUMBER", orderNumber);
            intent.putExtra("KEY_PAGE_SHOP_ID", shopId);
            context.startActivity(intent);
        }

        /**
         * Missing extras read as empty strings, so the view model never receives null.
         */
        public final String getOrderId(Intent intent) {
            String orderId = intent.getStringExtra("KEY_PAGE_ORDER_ID");
            return orderId == null ? "" : orderId;
        }

        public final String getOrderNumber(Intent intent) {
            String orderNumber = intent.getStringExtra("KEY_PAGE_ORDER_NUMBER");
            return orderNumber == null ? "" : orderNumber;
        }

        public final String getShopId(Intent intent) {
            String shopId = intent.getStringExtra("KEY_PAGE_SHOP_ID");
            return shopId == null ? "" : shopId;
        }
    }

    @Override
    public TransferStationBinding createBinding() {
        TransferStationBinding binding = TransferStationBinding.inflate(getLayoutInflater());
        // This throws at once if inflate returned null, so the base class never receives a null
        // binding.
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        return binding;
    }

    @Override
    public TransferStationViewModel createViewModel() {
        // The provider keeps one view model per activity across configuration changes.
        return new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(TransferStationViewModel.class);
    }

    /**
     * Runs before initData, so the first load already uses the order id and number.
     */
    @Override
    public void handleIntent(Intent intent) {
        Intrinsics.checkNotNullParameter(intent, "intent");
        super.handleIntent(intent);
        // The order id goes to setOrderNo and the order number to setShopCode. The shop id is not
        // given to the view model; openTarget reads it from the intent.
        getViewModel().setOrderNo(Companion.getOrderId(intent));
        getViewModel().setShopCode(Companion.getOrderNumber(intent));
    }

    @Override
    public void observeData() {
        super.observeData();
        // The observer follows this activity's lifecycle, so no further results are delivered once
        // the activity is destroyed after openTarget calls finish.
        getViewModel().getResult().observe(this, data -> openTarget(data));
    }

    /**
     * A null status opens nothing; the station closes in every case.
     */
    public final void openTarget(Object data) {
        // Any value that is not a ZeroBuyOrderStatusBean skips navigation and only closes the
        // screen. This includes null.
        if (data instanceof ZeroBuyOrderStatusBean) {
            ZeroBuyOrderStatusBean status = (ZeroBuyOrderStatusBean) data;
            Intent intent = getIntent();
            String orderId = Companion.getOrderId(intent);
            String orderNumber = Companion.getOrderNumber(intent);
            // The office check comes first, so an office user goes to the check manager even when
            // pictures are missing.
            if (UserHelper.isChinaOffice()) {
                CheckManagerActivity.launcher.start(this, Companion.getShopId(intent), 0);
            } else if (TextUtils.isEmpty(status.getShop_send_pic()) || TextUtils.isEmpty(status.getShop_pay_pic())) {
                UploadPayPictureActivity.Companion.start(this, orderId, orderNumber);
            } else {
                ViewPictureActivity.launcher.start(this, orderId, orderNumber);
            }
        }
        // finish runs after the next screen starts, so pressing back from that screen skips this
        // blank one.
        finish();
    }
}
