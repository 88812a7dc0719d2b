/*
 * Continues the connect-printer flow once PermissionX returns. When all permissions are granted,
 * it requires Bluetooth and then location to be on. It then builds a BluetoothScanner around a
 * DeviceScanListener, stores the scanner on the activity, registers it as a lifecycle observer and
 * starts scanning. When any permission is refused, it shows the check-printer prompt instead.
 * OrderPrintActions.connectPrinter creates it and passes the same activity and the same actions
 * object twice.
 */
package com.calvetec.app.ui.my.offline;

import com.calvetec.app.ui.my.offline.OrderPrintActivity.OrderPrintActions;
import com.calvetec.app.util.BluetoothScanner;

import j8.ToastHelper;

import java.util.List;

import app.util.MainThreadHandler;

import com.permissionx.guolindev.callback.RequestCallback;

public final class ConnectScanCallback implements RequestCallback {
    public final OrderPrintActivity activity;
    public final OrderPrintActions actions;
    public final boolean printAfterConnect;
    public final OrderPrintActivity printActivity;
    public final OrderPrintActions promptActions;

    /**
     * The argument order does not follow the field order. The first actions argument becomes
     * promptActions, used only on refusal, and the last becomes actions, which is handed to
     * DeviceScanListener. printAfterConnect travels on to that listener and from there to
     * DevicePickerListener.
     */
    public ConnectScanCallback(OrderPrintActivity orderPrintActivity, OrderPrintActions orderPrintActions, OrderPrintActivity orderPrintActivity2, boolean z, OrderPrintActions orderPrintActions2) {
        this.activity = orderPrintActivity;
        this.actions = orderPrintActions2;
        this.printActivity = orderPrintActivity2;
        this.printAfterConnect = z;
        this.promptActions = orderPrintActions;
    }

    @Override
    public final void onResult(boolean z, List granted, List denied) {
        if (z) {
            BluetoothScanner.Companion helper = BluetoothScanner.Companion;
            if (!helper.isBluetoothEnabled(OrderPrintActivity.baseActivityOf(this.activity))) {
                // With Bluetooth off, this attempt ends after the enable request and no scan
                // starts.
                helper.requestEnable(OrderPrintActivity.baseActivityOf(this.activity));
                return;
            } else if (!helper.isLocationEnabled(OrderPrintActivity.baseActivityOf(this.activity))) {
                ToastHelper.show$default(ToastHelper.INSTANCE, OrderPrintActivity.baseActivityOf(this.activity), "Connect to printer request to turn on the location services", 0, false, 4, null);
                // The 3000 ms delay leaves the toast visible before the location settings screen
                // replaces the view.
                MainThreadHandler.INSTANCE.postDelayed(3000L, new ConnectLocationRetry(this.activity));
                return;
            } else {
                DeviceScanListener deviceScanListener = new DeviceScanListener(this.printActivity, this.printAfterConnect, this.actions);
                // Each attempt that gets this far creates a new scanner and overwrites the
                // activity's field. The accessor reads below therefore reach this new scanner.
                OrderPrintActivity.setBluetoothScanner(this.printActivity, new BluetoothScanner(OrderPrintActivity.baseActivityOf(this.printActivity), deviceScanListener));
                BluetoothScanner scanner = OrderPrintActivity.bluetoothScannerOf(this.printActivity);
                if (scanner != null) {
                    // Registering the scanner as an observer lets it follow the activity
                    // lifecycle.
                    this.printActivity.getLifecycle().addObserver(scanner);
                }
                BluetoothScanner scanner2 = OrderPrintActivity.bluetoothScannerOf(this.printActivity);
                if (scanner2 != null) {
                    scanner2.startScan();
                    return;
                }
                return;
            }
        }
        // Reached only when the permission request did not grant everything.
        this.promptActions.showCheckPrintPrompt();
    }
}
