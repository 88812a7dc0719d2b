/*
 * Reads both bar heights once, in the constructor, from the Resources of the given activity. The
 * getters return those cached pixel values, so a change in resources needs a new BarConfig.
 */
package app.immersion;

import android.app.Activity;
import android.content.res.Resources;

/**
 * Heights of the system bars of an activity's display, read from the system dimensions; 0 where
 * the system defines none.
 */
public class BarConfig {

    private final int statusBarHeight;
    private final int navigationBarHeight;

    public BarConfig(Activity activity) {
        Resources resources = activity.getResources();
        statusBarHeight = dimension(resources, "status_bar_height");
        navigationBarHeight = dimension(resources, "navigation_bar_height");
    }

    /**
     * getIdentifier returns 0 when the android package has no dimension of that name. That case
     * gives a height of 0 rather than a failed lookup.
     */
    private static int dimension(Resources resources, String name) {
        int id = resources.getIdentifier(name, "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }

    public int getStatusBarHeight() {
        return statusBarHeight;
    }

    public int getNavigationBarHeight() {
        return navigationBarHeight;
    }
}
