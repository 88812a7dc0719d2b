/*
 * Rounds dp times the system density to the nearest pixel: 10dp at density 2.75 gives 27.5 + 0.5,
 * cast to 28.
 */
package app.dimen;

import android.content.res.Resources;

/**
 * dp to pixel conversion with the display metrics of the device.
 */
public final class DimenUtils {

    private DimenUtils() {
    }

    public static int dpToPx(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
