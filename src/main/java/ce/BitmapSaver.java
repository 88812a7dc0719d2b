/*
 * Offers two static steps used in order: createBitmap draws a view into a new ARGB bitmap, and
 * saveToGallery inserts a bitmap through MediaStore. capture and save are aliases of them.
 */
package ce;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.provider.MediaStore;
import android.view.View;

/**
 * Snapshots a laid-out view into a bitmap and saves bitmaps to the device gallery.
 */
public final class BitmapSaver {

    private BitmapSaver() {
    }

    /**
     * Draws the view on a white background at its current size; null when it has no size yet.
     */
    public static Bitmap createBitmap(View view) {
        // Bitmap.createBitmap throws for a zero width or height, so a view that has not been laid
        // out gives null instead.
        if (view == null || view.getWidth() <= 0 || view.getHeight() <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // A new ARGB_8888 bitmap starts transparent; painting it white first keeps see-through
        // parts of the view white in the saved image.
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        return bitmap;
    }

    public static Bitmap capture(View view) {
        return createBitmap(view);
    }

    /**
     * Inserts the bitmap into the gallery; returns the new image's uri text, null on failure.
     */
    public static String saveToGallery(Context context, Bitmap bitmap) {
        if (context == null || bitmap == null) {
            return null;
        }
        try {
            // Title and description are the current time in milliseconds with a suffix, so two
            // saves made in different milliseconds get different titles.
            return MediaStore.Images.Media.insertImage(
                    context.getContentResolver(),
                    bitmap,
                    System.currentTimeMillis() + "-Title",
                    System.currentTimeMillis() + "-Description");
        } catch (Exception e) {
            return null;
        }
    }

    public static String save(Context context, Bitmap bitmap) {
        return saveToGallery(context, bitmap);
    }
}
