/*
 * Finds a view's on-screen center as its screen position plus half its size. For example, a 200 ×
 * 81 view at (100, 300) gives (200, 340) because the halves truncate. Before layout the size is
 * zero, so the top-left corner comes back.
 */
package app.guide;

import android.graphics.Point;
import android.view.View;

/**
 * Screen positions of views, used to place the guide hand over a target view.
 */
public final class ViewLocationHelper {
    public static final ViewLocationHelper INSTANCE = new ViewLocationHelper();

    private ViewLocationHelper() {
    }

    /**
     * Center of the view in screen coordinates; read it after layout.
     */
    public final Point getCenterPoint(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return new Point(location[0] + view.getWidth() / 2, location[1] + view.getHeight() / 2);
    }

    public final Point getLocation(View view) {
        return getCenterPoint(view);
    }
}
