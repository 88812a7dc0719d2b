/*
 * Runs when the "Scan a Discount QR" button of the error-message dialog is pressed: it closes that
 * dialog and starts the camera-permission request of the bound OrderActions, which leads to a
 * coupon scan.
 */
package com.calvetec.app.ui.coupon;

import android.app.Dialog;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class OrderDetailActivity$ShowDiscountDialog$OnScanDiscountClick extends Lambda implements Function1 {
    public final OrderDetailActivity activity;

    public final void onDiscountScan(Dialog dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        dialog.dismiss();
        OrderDetailActivity.OrderActions onDiscountScan = OrderDetailActivity.bindingOf(this.activity).getListener();
        // With no listener bound, the dialog still closes but no scan starts.
        if (onDiscountScan != null) {
            onDiscountScan.requestCameraPermission();
        }
    }

    public OrderDetailActivity$ShowDiscountDialog$OnScanDiscountClick(OrderDetailActivity orderDetailActivity) {
        super(1);
        this.activity = orderDetailActivity;
    }

    @Override
    public Object invoke(Object o) {
        onDiscountScan((Dialog) o);
        return Unit.INSTANCE;
    }
}
