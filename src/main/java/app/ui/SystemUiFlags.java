/*
 * Starts from the decor view's current flags and switches only the two layout bits. LAYOUT_STABLE
 * is always added so the content's insets stay the same when the bars show or hide.
 */
package app.ui;

import android.app.Activity;
import android.view.View;

/**
 * Sets the window's layout flags from the fit-window state of the two bars: a bar that does not
 * fit the window lets the content draw behind it. Light-bar flags already set are kept.
 */
public final class SystemUiFlags {

    private SystemUiFlags() {
    }

    public static void applyFlags(Activity activity, boolean primaryFitWindow, boolean secondaryFitWindow) {
        View decorView = activity.getWindow().getDecorView();
        int flags = decorView.getSystemUiVisibility();
        flags |= View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        if (primaryFitWindow) {
            // Fitting the status bar clears LAYOUT_FULLSCREEN so the content starts below that
            // bar; the navigation bar works the same way with LAYOUT_HIDE_NAVIGATION.
            flags &= ~View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        } else {
            flags |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        }
        if (secondaryFitWindow) {
            flags &= ~View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
        } else {
            flags |= View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
        }
        decorView.setSystemUiVisibility(flags);
    }
}
