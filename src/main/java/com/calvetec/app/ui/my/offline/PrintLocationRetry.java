/*
 * Runnable that opens the system location settings. PrintScanCallback posts it 3000 ms after its
 * toast that location services are off.
 */
package com.calvetec.app.ui.my.offline;

import com.calvetec.app.util.BluetoothScanner;

public final class PrintLocationRetry implements Runnable {
    public final OrderPrintActivity activity;

    public PrintLocationRetry(OrderPrintActivity orderPrintActivity) {
        this.activity = orderPrintActivity;
    }

    @Override
    public final void run() {
        BluetoothScanner.Companion.openLocationSettings(OrderPrintActivity.baseActivityOf(this.activity));
    }
}
