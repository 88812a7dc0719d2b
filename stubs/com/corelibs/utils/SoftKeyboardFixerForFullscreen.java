// Stand-in for the corelibs library (not served): keeps input fields above the soft keyboard on
// full-screen activities, where adjustResize does not resize the window.
package com.corelibs.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public final class SoftKeyboardFixerForFullscreen {
    private final View content;
    private final ViewGroup.LayoutParams contentParams;
    private int lastUsableHeight;

    private SoftKeyboardFixerForFullscreen(Activity activity) {
        FrameLayout root = activity.findViewById(android.R.id.content);
        content = root.getChildAt(0);
        contentParams = content.getLayoutParams();
        content.getViewTreeObserver().addOnGlobalLayoutListener(this::resizeToVisibleArea);
    }

    /** Must be called after setContentView. */
    public static void assistActivity(Activity activity) {
        FrameLayout root = activity.findViewById(android.R.id.content);
        if (root != null && root.getChildCount() > 0) {
            new SoftKeyboardFixerForFullscreen(activity);
        }
    }

    /**
     * When the visible area shrinks by more than a quarter of the screen the keyboard is taken to
     * be open, and the content is made as tall as the visible area; otherwise it fills the screen.
     */
    private void resizeToVisibleArea() {
        Rect visible = new Rect();
        content.getWindowVisibleDisplayFrame(visible);
        int usableHeight = visible.bottom;
        if (usableHeight == lastUsableHeight) {
            return;
        }
        int fullHeight = content.getRootView().getHeight();
        int hidden = fullHeight - usableHeight;
        if (hidden > fullHeight / 4) {
            contentParams.height = usableHeight;
        } else {
            contentParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        content.requestLayout();
        lastUsableHeight = usableHeight;
    }
}
