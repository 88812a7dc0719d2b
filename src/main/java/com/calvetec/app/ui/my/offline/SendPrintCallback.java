/*
 * Permission callback for connecting to a known printer address. With all permissions granted, it
 * requires Bluetooth and then location to be on, and asks the view model to connect to its stored
 * address. Refusal shows the check-printer prompt. printToSavedAddress creates it with the address
 * to use.
 */
package com.calvetec.app.ui.my.offline;

import com.calvetec.app.ui.my.offline.OrderPrintActivity.OrderPrintActions;
import com.calvetec.app.util.BluetoothScanner;

import j8.ToastHelper;

import java.util.List;

import app.util.MainThreadHandler;

import com.permissionx.guolindev.callback.RequestCallback;

public final class SendPrintCallback implements RequestCallback {
    public final OrderPrintActivity activity;
    public final String address;
    public final OrderPrintActivity printActivity;
    public final OrderPrintActions promptActions;

    /**
     * The address is fixed at construction, so the connection targets the address given to
     * printToSavedAddress even if the cache changes meanwhile.
     */
    public SendPrintCallback(OrderPrintActivity orderPrintActivity, OrderPrintActions orderPrintActions, OrderPrintActivity orderPrintActivity2, String str) {
        this.activity = orderPrintActivity;
        this.printActivity = orderPrintActivity2;
        this.address = str;
        this.promptActions = orderPrintActions;
    }

    @Override
    public final void onResult(boolean z, List granted, List denied) {
        if (z) {
            BluetoothScanner.Companion helper = BluetoothScanner.Companion;
            if (!helper.isBluetoothEnabled(OrderPrintActivity.baseActivityOf(this.activity))) {
                // Bluetooth off ends this attempt after the enable request, and no connection
                // starts.
                helper.requestEnable(OrderPrintActivity.baseActivityOf(this.activity));
                return;
            } else if (!helper.isLocationEnabled(OrderPrintActivity.baseActivityOf(this.activity))) {
                ToastHelper.show$default(ToastHelper.INSTANCE, OrderPrintActivity.baseActivityOf(this.activity), "Connect to printer request to turn on the location services", 0, false, 4, null);
                MainThreadHandler.INSTANCE.postDelayed(3000L, new SendLocationRetry(this.activity));
                return;
            } else {
                OrderPrintActivity.viewModelOf(this.printActivity).connectToAddress(this.address);
                return;
            }
        }
        this.promptActions.showCheckPrintPrompt();
    }
}
