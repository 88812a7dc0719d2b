/*
 * Places a popup below its anchor through PopupWindowCompat, which also applies the gravity
 * argument on platform levels whose PopupWindow lacks that overload; showPopup makes the very same
 * call.
 */
package popup;

import android.view.View;
import android.widget.PopupWindow;

import androidx.core.widget.PopupWindowCompat;

/**
 * Shows a popup as a drop-down of its anchor, offset by x, y and aligned by gravity.
 */
public final class PopupLocator {

    private PopupLocator() {
    }

    public static void showAsDropDown(PopupWindow popup, View anchor, int x, int y, int gravity) {
        PopupWindowCompat.showAsDropDown(popup, anchor, x, y, gravity);
    }

    public static void showPopup(PopupWindow popup, View anchor, int x, int y, int gravity) {
        showAsDropDown(popup, anchor, x, y, gravity);
    }
}
