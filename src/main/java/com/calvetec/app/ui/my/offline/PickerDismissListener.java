/*
 * Stops the current Bluetooth scan whenever the device picker closes, whether by selection, the
 * generate button or a no-devices result. Nothing happens when no scanner has been created.
 */
package com.calvetec.app.ui.my.offline;

import android.content.DialogInterface;

import com.calvetec.app.util.BluetoothScanner;

public final class PickerDismissListener implements DialogInterface.OnDismissListener {
    public final OrderPrintActivity activity;

    public PickerDismissListener(OrderPrintActivity orderPrintActivity) {
        this.activity = orderPrintActivity;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        BluetoothScanner scanner = OrderPrintActivity.bluetoothScannerOf(this.activity);
        if (scanner != null) {
            scanner.stopScan();
        }
    }
}
