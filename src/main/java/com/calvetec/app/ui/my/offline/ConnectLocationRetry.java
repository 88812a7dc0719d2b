/*
 * Runnable that opens the system location settings for the connect flow. ConnectScanCallback posts
 * it 3000 ms after its toast saying location services are off.
 */
package com.calvetec.app.ui.my.offline;

import com.calvetec.app.util.BluetoothScanner;

public final class ConnectLocationRetry implements Runnable {
    public final OrderPrintActivity activity;

    public ConnectLocationRetry(OrderPrintActivity orderPrintActivity) {
        this.activity = orderPrintActivity;
    }

    @Override
    public final void run() {
        BluetoothScanner.Companion.openLocationSettings(OrderPrintActivity.baseActivityOf(this.activity));
    }
}
