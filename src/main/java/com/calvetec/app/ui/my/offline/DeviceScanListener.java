/*
 * Drives the device picker during a Bluetooth scan. On scan start it builds and shows a
 * BluetoothDeviceDialog, stores it on the activity and marks the view model as scanning. Each
 * found device goes to the view model's connectDevice together with a DeviceConnectCallback that
 * lists the device in that dialog. When the scan ends, it marks the view model idle and, if the
 * list is empty, swaps the dialog for a no-devices prompt. Found devices can reach the list only
 * after onScanStart has stored the dialog.
 */
package com.calvetec.app.ui.my.offline;

import android.app.Dialog;
import android.bluetooth.BluetoothDevice;
import android.util.Log;

import com.calvetec.app.ui.my.offline.OrderPrintActivity.DialogController;
import com.calvetec.app.ui.my.offline.OrderPrintActivity.OrderPrintActions;
import com.calvetec.app.util.BluetoothScanner;
import com.calvetec.lib.cache.PrintAddressCache;
import com.taldefen.batteryhappy.R;

import app.dialog.BluetoothDeviceDialog;

import dalvito.base.util.LogUtil;

import app.helpers.PrinterManager;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class DeviceScanListener implements BluetoothScanner.ScanListener {
    public final OrderPrintActivity activity;
    public final boolean printAfterConnect;
    public final OrderPrintActions actions;

    public DeviceScanListener(OrderPrintActivity orderPrintActivity, boolean z, OrderPrintActions orderPrintActions) {
        this.activity = orderPrintActivity;
        this.printAfterConnect = z;
        this.actions = orderPrintActions;
    }

    @Override
    public void onScanStart() {
        final OrderPrintActivity orderPrintActivity = this.activity;
        BluetoothDeviceDialog bluetoothDeviceDialog = new BluetoothDeviceDialog(OrderPrintActivity.baseActivityOf(this.activity));
        final OrderPrintActivity orderPrintActivity2 = this.activity;
        final boolean z = this.printAfterConnect;
        final OrderPrintActions orderPrintActions = this.actions;
        // Picker choices reuse this listener's printAfterConnect flag and actions. Closing the
        // picker in any way stops the scan through PickerDismissListener.
        bluetoothDeviceDialog.setListener(new DevicePickerListener(orderPrintActivity2, z, orderPrintActions));
        bluetoothDeviceDialog.setOnDismissListener(new PickerDismissListener(orderPrintActivity2));
        // The filter gets the saved printer address and whether the printer manager currently
        // reports a successful connection.
        bluetoothDeviceDialog.setFilter(PrintAddressCache.INSTANCE.getSavedAddress(), PrinterManager.INSTANCE.getState() == PrinterManager.PrinterState.STATE_SUCCESS);
        // The generate button uses the same confirm label as the connect dialog of
        // DialogController.
        bluetoothDeviceDialog.setGenerateLabel(OrderPrintActivity.viewModelOf(orderPrintActivity2).getConfirmLabel());
        // The new dialog overwrites the activity's printer field before it is shown, so the
        // printerOf reads in the other callbacks reach this instance.
        OrderPrintActivity.setPrinter(orderPrintActivity, bluetoothDeviceDialog);
        Dialog dialog = OrderPrintActivity.printerOf(this.activity);
        if (dialog != null) {
            dialog.show();
        }
        OrderPrintActivity.viewModelOf(this.activity).setScanState(OrderPrintViewModel.ScanState.STATE_SCANNING);
        if (LogUtil.INSTANCE.isDebugEnabled()) {
            Log.d("appLog", "开始扫描");
        }
    }

    @Override
    public void onDeviceFound(BluetoothDevice device) {
        Intrinsics.checkNotNullParameter(device, "device");
        // The device reaches the picker only when the view model invokes the callback it is given
        // here.
        OrderPrintActivity.viewModelOf(this.activity).connectDevice(device, new DeviceConnectCallback(this.activity));
    }

    @Override
    public void onScanFinished(List devices) {
        Intrinsics.checkNotNullParameter(devices, "devices");
        OrderPrintActivity.viewModelOf(this.activity).setScanState(OrderPrintViewModel.ScanState.STATE_IDLE);
        BluetoothDeviceDialog bluetoothDeviceDialog = OrderPrintActivity.printerOf(this.activity);
        // With no listed devices, the picker is closed, which also stops the scan, and the
        // no-devices prompt is shown. With one or more listed devices, the picker stays open.
        if (bluetoothDeviceDialog != null && bluetoothDeviceDialog.isDeviceListEmpty()) {
            Dialog dialog = OrderPrintActivity.printerOf(this.activity);
            if (dialog != null) {
                dialog.dismiss();
            }
            DialogController dialogController = OrderPrintActivity.dialogsOf(this.activity);
            String string = this.activity.getString(R.string.not_devices_check);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            dialogController.showPrompt(string);
        }
    }
}
