/*
 * Inserts the bitmap into MediaStore through the context's content resolver. Any exception is
 * printed and turned into a null result, so callers only need to check for null.
 */
package app.guide;

import android.content.Context;
import android.graphics.Bitmap;
import android.provider.MediaStore;

/**
 * Saves a bitmap into the device gallery under the given name.
 */
public final class ImageSaver {

    private ImageSaver() {
    }

    /**
     * The name is used as the image's title and description; returns the new image's uri text,
     * or null when the gallery refuses it.
     */
    public static String saveBitmap(Context context, Bitmap bitmap, String name) {
        try {
            return MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, name, name);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
