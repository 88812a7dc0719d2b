/*
 * Keeps each fragment's bar settings in ConfigStore and paints them onto the host activity's
 * window. applyPrimary and applySecondary copy the config into the store, set the bar color, and
 * toggle the light-icons flag where the API allows it. initActivity has to run before either,
 * because the window ignores bar colors while the translucent flags are set. The update and
 * complete methods then request new insets or a layout so views adjust to the changed bars.
 */
package app.helper;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import app.statusbar.BarBackground;
import app.statusbar.BarConfig;
import app.store.ConfigStore;

/**
 * Applies a fragment's bar configs to its activity's window. The primary config is the status
 * bar, the secondary one the navigation bar. A config that asks for light bars on a system without
 * them (below API 23) shows its lvLightBackground instead, so dark icons stay readable.
 */
public final class BarHelper {

    private BarHelper() {
    }

    /** Lets the window draw the bar backgrounds itself instead of the translucent system ones. */
    public static void initActivity(Activity activity) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
    }

    /** Makes sure the store holds both configs of the fragment before they are applied. */
    public static void initFragment(Fragment fragment) {
        ConfigStore store = ConfigStore.Companion.getInstance();
        store.getPrimaryConfig(fragment);
        store.getSecondaryConfig(fragment);
    }

    public static void applyPrimary(Fragment fragment, BarConfig config) {
        // The stored config is overwritten with this one before painting, so the store always
        // reflects the last config applied to this fragment.
        ConfigStore.Companion.getInstance().getPrimaryConfig(fragment).copyFrom(config);
        Activity activity = fragment.requireActivity();
        activity.getWindow().setStatusBarColor(resolveColor(activity, config));
        // The light status bar flag exists from API 23; below that only the color changes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            setLightFlag(activity, View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, config.getLight());
        }
    }

    public static void applySecondary(Fragment fragment, BarConfig config) {
        ConfigStore.Companion.getInstance().getSecondaryConfig(fragment).copyFrom(config);
        Activity activity = fragment.requireActivity();
        activity.getWindow().setNavigationBarColor(resolveColor(activity, config));
        // The light navigation bar flag exists from API 26.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            setLightFlag(activity, View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR, config.getLight());
        }
    }

    /** Asks the window to hand out its insets again, so a changed status bar takes effect. */
    public static void updatePrimaryView(Activity activity) {
        activity.getWindow().getDecorView().requestApplyInsets();
    }

    /** Asks the window to hand out its insets again, so a changed navigation bar takes effect. */
    public static void updateSecondaryView(Activity activity) {
        activity.getWindow().getDecorView().requestApplyInsets();
    }

    /** Lays the fragment's view out again for the new bars; nothing happens before it has a view. */
    public static void completeFragment(Fragment fragment) {
        View view = fragment.getView();
        if (view != null) {
            view.requestApplyInsets();
            view.requestLayout();
        }
    }

    public static void completeActivity(Activity activity) {
        activity.getWindow().getDecorView().requestLayout();
    }

    private static void setLightFlag(Activity activity, int flag, boolean light) {
        View decorView = activity.getWindow().getDecorView();
        int flags = decorView.getSystemUiVisibility();
        // Only this one flag is set or cleared; all other system UI flags keep their current bits.
        decorView.setSystemUiVisibility(light ? (flags | flag) : (flags & ~flag));
    }

    /** The color resource wins over the color value; an unset background is transparent. */
    private static int resolveColor(Activity activity, BarConfig config) {
        BarBackground background = config.getBackground();
        // The fallback applies only when all three conditions hold; on API 23 and above a light
        // config keeps its own background.
        if (config.getLight() && Build.VERSION.SDK_INT < Build.VERSION_CODES.M && config.getLvLightBackground() != null) {
            background = config.getLvLightBackground();
        }
        if (background == null) {
            return Color.TRANSPARENT;
        }
        // For example, colorRes 0 with color 0xFF000000 paints black, while colorRes 0 with
        // Integer.MIN_VALUE, the unset marker, falls through to transparent.
        if (background.getColorRes() > 0) {
            return ContextCompat.getColor(activity, background.getColorRes());
        }
        if (background.getColor() != Integer.MIN_VALUE) {
            return background.getColor();
        }
        return Color.TRANSPARENT;
    }
}
