/*
 * Reacts to the device picker dialog. Choosing a device stores its address in PrintAddressCache
 * and closes the dialog. It then either runs the full Bluetooth print flow or connects straight to
 * that address. The generate button closes the dialog and carries the order on. DeviceScanListener
 * creates one listener per scan with the printAfterConnect flag and actions of the connect
 * request.
 */
package com.calvetec.app.ui.my.offline;

import android.app.Dialog;
import android.bluetooth.BluetoothDevice;

import com.calvetec.app.ui.my.offline.OrderPrintActivity.OrderPrintActions;
import com.calvetec.lib.cache.PrintAddressCache;

import app.dialog.BluetoothDeviceDialog;

import rf.AddressStore;

import kotlin.jvm.internal.Intrinsics;

public final class DevicePickerListener implements BluetoothDeviceDialog.DeviceListener {
    public final OrderPrintActivity activity;
    public final boolean printAfterConnect;
    public final OrderPrintActions actions;

    public DevicePickerListener(OrderPrintActivity orderPrintActivity, boolean z, OrderPrintActions orderPrintActions) {
        this.activity = orderPrintActivity;
        this.printAfterConnect = z;
        this.actions = orderPrintActions;
    }

    @Override
    public void onDeviceSelected(BluetoothDevice device) {
        // A null selection is ignored, so neither the cache nor the dialog changes.
        if (device == null) {
            return;
        }
        AddressStore addressStore = PrintAddressCache.INSTANCE;
        String address = device.getAddress();
        Intrinsics.checkNotNullExpressionValue(address, "getAddress(...)");
        // Storing the address first lets PrintScanCallback find this printer through the cache on
        // the print path below.
        addressStore.setValue(address);
        Dialog dialog = OrderPrintActivity.printerOf(this.activity);
        if (dialog != null) {
            dialog.dismiss();
        }
        // When connecting began from a print request, printViaBluetooth now finds the stored
        // address and goes on toward printing.
        if (this.printAfterConnect) {
            this.actions.printViaBluetooth();
            return;
        }
        // Otherwise the awaiting-print flag is cleared. printToAddress then requests permissions,
        // and SendPrintCallback connects the view model to this address.
        OrderPrintActivity.viewModelOf(this.activity).setAwaitingPrint(false);
        OrderPrintActions orderPrintActions = this.actions;
        String address2 = device.getAddress();
        Intrinsics.checkNotNullExpressionValue(address2, "getAddress(...)");
        OrderPrintActions.printToAddress(orderPrintActions, address2);
    }

    @Override
    public void onGenerate() {
        Dialog dialog = OrderPrintActivity.printerOf(this.activity);
        if (dialog != null) {
            dialog.dismiss();
        }
        // Edit mode clears the waiting flag and resumes the pending print in the view model. Other
        // modes call startPrint, which opens the sell order screen.
        if (OrderPrintActivity.viewModelOf(this.activity).isEditMode()) {
            OrderPrintActivity.viewModelOf(this.activity).setWaitingForPrint(false);
            OrderPrintActivity.viewModelOf(this.activity).resumePrint();
        } else {
            OrderPrintActions presenter = OrderPrintActivity.bindingOf(this.activity).getPresenter();
            if (presenter != null) {
                presenter.startPrint();
            }
        }
    }
}
