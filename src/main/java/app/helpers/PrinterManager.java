/*
 * Keeps at most one Bluetooth printer socket, stored in SocketHolder, plus a state that listeners
 * hear about on the main thread. connect opens an RFCOMM socket on a new thread. A generation
 * counter, raised by every connect and disconnect, lets a connect that finishes late see that it
 * is stale and close its socket instead of installing it. A write error in print counts as a lost
 * connection.
 */
package app.helpers;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import app.bluetooth.SocketHolder;

/**
 * The one Bluetooth receipt printer connection of the app. It connects over the serial port
 * profile to a printer address, keeps the socket in SocketHolder, reports every state change to
 * its listeners on the main thread and prints bitmaps as ESC/POS raster images.
 */
public final class PrinterManager {
    public static final PrinterManager INSTANCE = new PrinterManager();

    private static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

    public enum PrinterState {
        STATE_CLOSE,
        STATE_CONNECTING,
        STATE_SUCCESS,
        STATE_FAILURE
    }

    public interface StateListener {
        void onStateChanged(PrinterState state);
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<StateListener> listeners = new ArrayList<>();
    /**
     * volatile, so getState and isPrinterAvailable see the last value set on any thread, even
     * before listeners have been told.
     */
    private volatile PrinterState state = PrinterState.STATE_CLOSE;
    private volatile String address;
    /**
     * Changed only under the lock on this object. Each connect thread compares its own copy with
     * it.
     */
    private int connectGeneration;

    private PrinterManager() {
    }

    public PrinterState getState() {
        return state;
    }

    public void addStateListener(StateListener listener) {
        synchronized (listeners) {
            if (!listeners.contains(listener)) {
                listeners.add(listener);
            }
        }
    }

    public void removeStateListener(StateListener listener) {
        synchronized (listeners) {
            listeners.remove(listener);
        }
    }

    /**
     * True when the printer at this address is the one connected now.
     */
    public boolean isPrinterAvailable(String address) {
        SocketHolder holder = SocketHolder.getInstance();
        // All four checks are needed, because address stays set after disconnect while closeSocket
        // clears only the holder fields.
        return state == PrinterState.STATE_SUCCESS && address != null && address.equals(this.address)
                && holder.socket != null && holder.connected;
    }

    /**
     * Connects to the printer at this address on a background thread, closing any other
     * connection first.
     */
    public void connect(final String address) {
        if (isPrinterAvailable(address)) {
            // Already connected to this printer: no new socket is made, but listeners get SUCCESS
            // again.
            setState(PrinterState.STATE_SUCCESS);
            return;
        }
        final int generation;
        synchronized (this) {
            generation = ++connectGeneration;
        }
        // The old socket is closed before the new address is stored and CONNECTING is announced,
        // so no old socket stays open while the new one is made.
        closeSocket();
        this.address = address;
        setState(PrinterState.STATE_CONNECTING);
        new Thread(() -> {
            BluetoothSocket socket = null;
            try {
                BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
                if (adapter == null) {
                    throw new IOException("no bluetooth adapter");
                }
                adapter.cancelDiscovery();
                BluetoothDevice device = adapter.getRemoteDevice(address);
                socket = device.createRfcommSocketToServiceRecord(SPP_UUID);
                // connect() blocks until the link is up or throws. The catch below turns a throw
                // into FAILURE.
                socket.connect();
                synchronized (PrinterManager.this) {
                    // A connect or disconnect started after this thread began has raised the
                    // counter, so this socket is closed and no state is reported.
                    if (generation != connectGeneration) {
                        socket.close();
                        return;
                    }
                    SocketHolder holder = SocketHolder.getInstance();
                    holder.socket = socket;
                    holder.connected = true;
                    setState(PrinterState.STATE_SUCCESS);
                }
            } catch (Exception e) {
                if (socket != null) {
                    try {
                        socket.close();
                    } catch (IOException ignored) {
                    }
                }
                synchronized (PrinterManager.this) {
                    // Only the newest attempt may report FAILURE. A stale one fails silently.
                    if (generation == connectGeneration) {
                        setState(PrinterState.STATE_FAILURE);
                    }
                }
            }
        }).start();
    }

    public void disconnect() {
        synchronized (this) {
            // Raising the counter makes any connect still in progress drop its socket when it
            // finishes.
            connectGeneration++;
        }
        closeSocket();
        setState(PrinterState.STATE_CLOSE);
    }

    /**
     * Sends the bitmap to the connected printer; returns false when no printer is connected or
     * writing fails (the connection then counts as closed).
     */
    public boolean print(Bitmap bitmap) {
        SocketHolder holder = SocketHolder.getInstance();
        if (holder.socket == null || !holder.connected || bitmap == null) {
            return false;
        }
        try {
            OutputStream out = holder.socket.getOutputStream();
            out.write(new byte[]{0x1B, 0x40});
            out.write(toRaster(bitmap));
            out.write(new byte[]{0x0A, 0x0A, 0x0A, 0x0A});
            out.flush();
            return true;
        } catch (IOException e) {
            // A failed write closes the socket and reports CLOSE, so every later print returns
            // false until connect succeeds again.
            disconnect();
            return false;
        }
    }

    /**
     * ESC/POS "GS v 0" raster image: one bit per pixel, dark pixels printed.
     */
    private static byte[] toRaster(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // Rows are padded to whole bytes. Width 385 needs 49 bytes per row, with only the top bit
        // of the last byte used.
        int bytesPerRow = (width + 7) / 8;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(0x1D);
        out.write(0x76);
        out.write(0x30);
        out.write(0x00);
        // Width in bytes and height follow as two bytes each, low byte first. A height of 300 is
        // written as 44, then 1.
        out.write(bytesPerRow & 0xFF);
        out.write((bytesPerRow >> 8) & 0xFF);
        out.write(height & 0xFF);
        out.write((height >> 8) & 0xFF);
        for (int y = 0; y < height; y++) {
            for (int xByte = 0; xByte < bytesPerRow; xByte++) {
                int b = 0;
                for (int bit = 0; bit < 8; bit++) {
                    int x = xByte * 8 + bit;
                    if (x < width) {
                        int pixel = bitmap.getPixel(x, y);
                        // Weighted gray from 0 to 255: pixel (200, 100, 50) gives (6000 + 5900 +
                        // 550) / 100 = 124, dark enough to print.
                        int gray = (Color.red(pixel) * 30 + Color.green(pixel) * 59 + Color.blue(pixel) * 11) / 100;
                        // Pixels more than half transparent stay blank whatever their color. The
                        // leftmost pixel of each group of eight goes in the top bit.
                        if (Color.alpha(pixel) > 127 && gray < 128) {
                            b |= 0x80 >> bit;
                        }
                    }
                }
                out.write(b);
            }
        }
        return out.toByteArray();
    }

    private void closeSocket() {
        SocketHolder holder = SocketHolder.getInstance();
        if (holder.socket != null) {
            try {
                holder.socket.close();
            } catch (IOException ignored) {
            }
        }
        // The holder is cleared even when close() throws, so the next connect starts from no
        // socket.
        holder.socket = null;
        holder.connected = false;
    }

    private void setState(final PrinterState newState) {
        state = newState;
        // Listeners run on the main thread in the order setState was called. Each run works on a
        // copy of the list, so a listener may add or remove listeners while being told.
        mainHandler.post(() -> {
            List<StateListener> copy;
            synchronized (listeners) {
                copy = new ArrayList<>(listeners);
            }
            for (StateListener listener : copy) {
                listener.onStateChanged(newState);
            }
        });
    }
}
