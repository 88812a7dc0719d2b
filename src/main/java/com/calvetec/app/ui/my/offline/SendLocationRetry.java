/*
 * Runnable that opens the system location settings. SendPrintCallback posts it 3000 ms after
 * warning that location services are off.
 */
package com.calvetec.app.ui.my.offline;

import com.calvetec.app.util.BluetoothScanner;

public final class SendLocationRetry implements Runnable {
    public final OrderPrintActivity activity;

    public SendLocationRetry(OrderPrintActivity orderPrintActivity) {
        this.activity = orderPrintActivity;
    }

    @Override
    public final void run() {
        BluetoothScanner.Companion.openLocationSettings(OrderPrintActivity.baseActivityOf(this.activity));
    }
}
