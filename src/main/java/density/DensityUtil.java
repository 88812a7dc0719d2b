/*
 * Converts dp to whole pixels with the system display density, rounding to the nearest pixel.
 */
package density;

import android.content.res.Resources;

/**
 * dp to pixel conversion with the display metrics of the device.
 */
public final class DensityUtil {

    private DensityUtil() {
    }

    public static int dp2px(int dp) {
        // Example: 3 dp at density 1.5 is 4.5, plus 0.5 gives 5.0, which truncates to 5.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
