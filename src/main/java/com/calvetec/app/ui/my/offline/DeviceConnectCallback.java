/*
 * Callback that OrderPrintViewModel.connectDevice receives for each device the scan finds. When
 * invoked with a device, it adds that device to the activity's device picker unless the picker
 * already lists it. Nothing is added while the picker field is still null.
 */
package com.calvetec.app.ui.my.offline;

import android.bluetooth.BluetoothDevice;

import kotlin.Unit;

import app.dialog.BluetoothDeviceDialog;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DeviceConnectCallback extends Lambda<Unit> implements Function1<BluetoothDevice, Unit> {
    public final OrderPrintActivity activity;

    public DeviceConnectCallback(OrderPrintActivity orderPrintActivity) {
        super(1);
        this.activity = orderPrintActivity;
    }

    @Override
    public Unit invoke(BluetoothDevice bluetoothDevice) {
        addDevice(bluetoothDevice);
        return Unit.INSTANCE;
    }

    public final void addDevice(BluetoothDevice bluetoothDevice) {
        // Throws if the device is null, before the picker is touched.
        Intrinsics.checkNotNullParameter(bluetoothDevice, "it");
        BluetoothDeviceDialog bluetoothDeviceDialog = OrderPrintActivity.printerOf(this.activity);
        if (bluetoothDeviceDialog != null) {
            bluetoothDeviceDialog.addDeviceIfAbsent(bluetoothDevice);
        }
    }
}
