// Stand-in for the phone's camera (a device that cannot be had here): the capture screen opens it
// while it shows, and each picture held before the lens reaches the open preview as one frame.
package com.uuzuche.lib_zxing.camera;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

public final class CameraManager {

    /** Where the open camera hands its preview frames. */
    public interface PreviewCallback {
        void onPreviewFrame(Bitmap frame);
    }

    private static final CameraManager INSTANCE = new CameraManager();

    private PreviewCallback preview;

    public static CameraManager get() {
        return INSTANCE;
    }

    /**
     * The library's openDriver opens the hardware camera on a SurfaceHolder and can throw
     * IOException; here it only stores the callback, replacing any earlier one.
     */
    public synchronized void openDriver(PreviewCallback callback) {
        preview = callback;
    }

    public synchronized void closeDriver() {
        preview = null;
    }

    /**
     * A picture held before the lens: the open preview gets it as a frame on the main thread, as
     * the camera's frames arrive. False when no screen has the camera open.
     */
    public boolean showPicture(final Bitmap picture) {
        final PreviewCallback callback;
        synchronized (this) {
            callback = preview;
        }
        if (callback == null) {
            return false;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onPreviewFrame(picture);
            }
        });
        return true;
    }
}
