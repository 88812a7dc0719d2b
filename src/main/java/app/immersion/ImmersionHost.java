/*
 * Holds one window's immersion state and offers two static checks for when the keyboard opens.
 * getOffsetHeight gives the overlap that still counts as no keyboard, and checkContentView decides
 * whether the content adjusts by itself. Callers write the public padding fields directly and read
 * them back through the getters, so the values stay as set until the next write.
 */
package app.immersion;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

/**
 * The immersion settings of one window: its config and the padding its content had before the
 * keyboard moved it.
 */
public class ImmersionHost {

    public ImmersionConfig config;
    public int paddingLeft;
    public int paddingTop;
    public int paddingRight;
    public int paddingBottom;

    public ImmersionConfig getConfig() {
        return config;
    }

    public int getPaddingLeft() {
        return paddingLeft;
    }

    public int getPaddingTop() {
        return paddingTop;
    }

    public int getPaddingRight() {
        return paddingRight;
    }

    public int getPaddingBottom() {
        return paddingBottom;
    }

    /**
     * The part of the window bottom that is covered without a keyboard: the navigation bar. An
     * overlap up to this height means the keyboard is closed.
     */
    public static int getOffsetHeight(Activity activity) {
        // A new BarConfig is built on each call, so the height is read from resources every time.
        return new BarConfig(activity).getNavigationBarHeight();
    }

    /**
     * Whether the content fits the system windows itself (the view or one of its direct
     * children), in which case the window moves it for the keyboard and no padding is needed.
     */
    public static boolean checkContentView(View view) {
        if (view == null) {
            return false;
        }
        if (view.getFitsSystemWindows()) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Only one level down is searched. A root whose grandchild fits system windows, but no
            // direct child, gives false.
            for (int i = 0; i < group.getChildCount(); i++) {
                if (group.getChildAt(i).getFitsSystemWindows()) {
                    return true;
                }
            }
        }
        return false;
    }
}
