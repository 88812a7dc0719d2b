/*
 * Carries the print flow on after PermissionX returns. With all permissions granted, it requires
 * Bluetooth and location to be on, then reads the saved printer address. No address starts
 * scanning with print-after-connect. An address the printer manager does not report as available
 * is connected to. An available address is printed to with a capture of the QR container. Refusal
 * shows the check-printer prompt.
 */
package com.calvetec.app.ui.my.offline;

import android.graphics.Bitmap;

import com.calvetec.app.ui.my.offline.OrderPrintActivity.OrderPrintActions;
import com.calvetec.app.util.BluetoothScanner;
import com.calvetec.lib.cache.PrintAddressCache;

import ce.BitmapSaver;

import dalvito.base.BaseActivity;

import app.helpers.PrinterManager;

import j8.ToastHelper;

import java.util.List;

import app.util.MainThreadHandler;

import com.permissionx.guolindev.callback.RequestCallback;

import kotlin.jvm.internal.Intrinsics;

public final class PrintScanCallback implements RequestCallback {
    public final OrderPrintActivity activity;
    public final OrderPrintActions actions;
    public final OrderPrintActivity printActivity;
    public final OrderPrintActions promptActions;

    /**
     * The argument order does not follow the field names: the first actions argument becomes
     * promptActions and the second becomes actions. printViaBluetooth passes the same object for
     * both.
     */
    public PrintScanCallback(OrderPrintActivity orderPrintActivity, OrderPrintActions orderPrintActions, OrderPrintActions orderPrintActions2, OrderPrintActivity orderPrintActivity2) {
        this.activity = orderPrintActivity;
        this.actions = orderPrintActions2;
        this.printActivity = orderPrintActivity2;
        this.promptActions = orderPrintActions;
    }

    @Override
    public final void onResult(boolean z, List granted, List denied) {
        if (z) {
            BluetoothScanner.Companion helper = BluetoothScanner.Companion;
            if (!helper.isBluetoothEnabled(OrderPrintActivity.baseActivityOf(this.activity))) {
                helper.requestEnable(OrderPrintActivity.baseActivityOf(this.activity));
                return;
            } else if (!helper.isLocationEnabled(OrderPrintActivity.baseActivityOf(this.activity))) {
                ToastHelper.show$default(ToastHelper.INSTANCE, OrderPrintActivity.baseActivityOf(this.activity), "Connect to printer request to turn on the location services", 0, false, 4, null);
                MainThreadHandler.INSTANCE.postDelayed(3000L, new PrintLocationRetry(this.activity));
                return;
            } else {
                String address = PrintAddressCache.INSTANCE.getSavedAddress();
                // An empty address means no printer has been chosen. The connect flow then runs
                // with printAfterConnect true, so DevicePickerListener goes on to print after a
                // choice.
                if (address.length() == 0) {
                    this.actions.connectPrinter(true);
                    return;
                } else if (!PrinterManager.INSTANCE.isPrinterAvailable(address)) {
                    // Sets the awaiting-print flag before connecting through printToAddress.
                    // DevicePickerListener clears the same flag on its direct-connect path.
                    OrderPrintActivity.viewModelOf(this.printActivity).setAwaitingPrint(true);
                    OrderPrintActions.printToAddress(this.actions, address);
                    return;
                } else {
                    // The bitmap is captured from the layout at this moment, so it holds what the
                    // receipt shows now.
                    Bitmap bitmapCreateBitmap = BitmapSaver.createBitmap(OrderPrintActivity.bindingOf(this.printActivity).qrContainer);
                    OrderPrintViewModel orderPrintViewModel = OrderPrintActivity.viewModelOf(this.printActivity);
                    BaseActivity baseActivity = OrderPrintActivity.baseActivityOf(this.printActivity);
                    Intrinsics.checkNotNull(bitmapCreateBitmap);
                    orderPrintViewModel.printSavedAddress(baseActivity, address, bitmapCreateBitmap);
                    return;
                }
            }
        }
        this.promptActions.showCheckPrintPrompt();
    }
}
