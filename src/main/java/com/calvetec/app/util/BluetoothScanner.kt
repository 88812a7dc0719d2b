/*
 * Wraps classic Bluetooth device discovery. Companion helpers check runtime permissions, the
 * adapter and location providers, and open the system screens for enabling Bluetooth or location.
 * An instance registers a broadcast receiver in startScan, collects each found device, hands the
 * full list to the listener when discovery finishes, and then unregisters the receiver. stopScan
 * cancels an active scan and unregisters the receiver, and it runs on the lifecycle owner's
 * destroy.
 */
package com.calvetec.app.util

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.location.LocationManager
import android.os.Build
import android.provider.Settings
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.DefaultLifecycleObserver
import com.permissionx.guolindev.PermissionX

class BluetoothScanner(
    private val context: Context,
    private val listener: ScanListener
) : DefaultLifecycleObserver {

    interface ScanListener {
        fun onScanStart()
        fun onDeviceFound(device: BluetoothDevice)
        fun onScanFinished(devices: List<BluetoothDevice>)
    }

    companion object {
        fun hasPermissions(context: Context): Boolean {
            return getRequiredPermissions().all { PermissionX.isGranted(context, it) }
        }

        /**
         * Fine location is always required; from Android 12 onward three Bluetooth runtime
         * permissions are added, so hasPermissions checks four permissions there and one below it.
         */
        fun getRequiredPermissions(): List<String> {
            val permissions = mutableListOf<String>()
            permissions.add(Manifest.permission.ACCESS_FINE_LOCATION)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                permissions.addAll(
                    listOf(
                        Manifest.permission.BLUETOOTH_SCAN,
                        Manifest.permission.BLUETOOTH_CONNECT,
                        Manifest.permission.BLUETOOTH_ADVERTISE
                    )
                )
            }
            return permissions
        }

        /**
         * Any exception from the service lookup or the cast yields null, so callers treat it the
         * same as a device without an adapter.
         */
        fun getAdapter(context: Context): BluetoothAdapter? = try {
            val bluetoothManager = context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
            bluetoothManager.adapter
        } catch (e: Exception) {
            null
        }

        fun isBluetoothEnabled(context: Context): Boolean {
            val adapter = getAdapter(context)
            return adapter?.isEnabled == true
        }

        fun isLocationEnabled(context: Context): Boolean {
            val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            val gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
            val networkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
            // Returns true when either the GPS or the network provider is on.
            return gpsEnabled || networkEnabled
        }

        fun requestEnable(context: Context) {
            // With no adapter there is nothing to enable, so the request intent is never sent.
            if (!hasAdapter(context)) {
                return
            }
            if (!isBluetoothEnabled(context)) {
                val intent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
                context.startActivity(intent)
            }
        }

        fun openLocationSettings(context: Context) {
            val settingsIntent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
            context.startActivity(settingsIntent)
        }

        fun hasAdapter(context: Context): Boolean = getAdapter(context) != null
    }

    /**
     * Resolved once at construction; when null, startScan and stopScan return at once.
     */
    private val adapter: BluetoothAdapter? = getAdapter(context)

    /**
     * Holds the devices found in the current scan and is cleared at each start. There is no
     * duplicate check, so a device reported twice is listed twice.
     */
    private val devices = mutableListOf<BluetoothDevice>()


    fun startScan() {
        if (adapter == null) return
        if (!hasPermissions(context)) return
        // When Bluetooth is off, the user is only asked to enable it and no scan starts, so
        // startScan must be called again once it is on.
        if (adapter.isEnabled) {
            devices.clear()
            listener.onScanStart()
            val filter = IntentFilter().apply {
                addAction(BluetoothDevice.ACTION_FOUND)
                addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED)
            }
            // The receiver is registered before discovery starts so that no early ACTION_FOUND
            // broadcast is missed.
            context.registerReceiver(receiver, filter)
            adapter.startDiscovery()
        } else {
            val intent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
            context.startActivity(intent)
        }
    }


    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                BluetoothDevice.ACTION_FOUND -> {
                    val device = intent.getParcelableExtra<BluetoothDevice>(BluetoothDevice.EXTRA_DEVICE)
                    device?.let {
                        devices.add(it)
                        listener.onDeviceFound(it)
                    }
                }
                BluetoothAdapter.ACTION_DISCOVERY_FINISHED -> {
                    // A copy is passed, so clearing devices at the next startScan does not change
                    // the list the listener received.
                    listener.onScanFinished(devices.toList())
                    // The receiver unregisters itself once discovery ends, so each registration in
                    // startScan is matched by one unregistration.
                    context.unregisterReceiver(this)
                }
            }
        }
    }

    fun stopScan() {
        if (adapter == null) return
        if (!hasPermissions(context)) return
        // Guarded by isDiscovering because after the finished broadcast the receiver has already
        // unregistered itself, and unregistering it again would throw.
        if (adapter.isDiscovering) {
            adapter.cancelDiscovery()
            context.unregisterReceiver(receiver)
        }
    }

    /**
     * An active scan is stopped when the owner is destroyed; this runs only if the scanner was
     * added as an observer of that owner's lifecycle.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        stopScan()
    }
}
