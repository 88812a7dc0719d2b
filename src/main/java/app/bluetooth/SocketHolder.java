/*
 * Process-wide holder for one Bluetooth socket and its connected flag; getInstance returns the
 * same object every time, created when the nested Holder class is first loaded.
 */
package app.bluetooth;

import android.bluetooth.BluetoothSocket;

public class SocketHolder {

    public BluetoothSocket socket;
    public boolean connected = false;

    public static SocketHolder getInstance() {
        return Holder.getInstance();
    }

    public BluetoothSocket getSocket() {
        return this.socket;
    }

    public abstract static class Holder {
        public static final SocketHolder instance = new SocketHolder();

        public static SocketHolder getInstance() {
            return instance;
        }
    }
}
